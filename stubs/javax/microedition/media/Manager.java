/*
 * Stand-in for the MIDP runtime (javax.microedition.media.Manager), which no registry serves:
 * players are Android MediaPlayers (j2ab.android.media.AndroidPlayer).
 */
package javax.microedition.media;

import j2ab.android.media.AndroidPlayer;

import java.io.IOException;
import java.io.InputStream;

public class Manager {

    private Manager() {
    }

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        return new AndroidPlayer(stream, "media");
    }
}
