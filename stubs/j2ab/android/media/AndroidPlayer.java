/*
 * Stand-in for the MIDP-on-Android runtime's player (j2ab.android.media.AndroidPlayer), which no
 * registry serves: plays a media stream through android.media.MediaPlayer.
 */
package j2ab.android.media;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class AndroidPlayer implements Player {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private int loopCount = 1;
    private int playsLeft;

    /**
     * MediaPlayer reads files, not streams, so the stream is copied to the app's cache under the
     * given name first.
     */
    public AndroidPlayer(InputStream in, String name) throws IOException {
        File file = new File(MIDlet.DEFAULT_MIDLET.getActivity().getCacheDir(), name.replace('/', '_'));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        mediaPlayer.setDataSource(file.getPath());
        mediaPlayer.prepare();
        mediaPlayer.setOnCompletionListener(player -> {
            if (--playsLeft > 0) {
                player.start();
            }
        });
    }

    /** -1 loops without end; n plays n times. */
    public void setLoopCount(int count) {
        mediaPlayer.setLooping(count == -1);
        loopCount = count;
    }

    public void start() {
        playsLeft = loopCount;
        mediaPlayer.start();
    }

    /** Pauses at the current position, as a MIDP player stops. */
    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void deallocate() {
        mediaPlayer.release();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }
}
