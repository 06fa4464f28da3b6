package jg.platform.iphone.video;

import j2ab.android.media.AndroidPlayer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a video file from the class path.
 */
public class Player {

    private final AndroidPlayer player;

    private Player(AndroidPlayer player) {
        this.player = player;
    }

    /** Null when the file is absent or cannot be played. */
    public static Player createPlayer(String path) {
        InputStream in = Player.class.getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            return new Player(new AndroidPlayer(stream, path.substring(path.lastIndexOf('/') + 1)));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void play() {
        player.start();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void stop() {
        player.stop();
    }

    public void close() {
        player.deallocate();
    }
}
