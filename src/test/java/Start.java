import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import midp.MidpTestRunner;

/**
 * Starts the program as a device would: resolves the launcher Activity from the manifest, runs it
 * for -Dseconds of game time on Robolectric's clock and writes its screen to -Dpng.
 * mvn -q test -Dtest=Start -Dseconds=12 -Dpng=target/screen.png
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Game game = new Game().run((int) (1000 * Double.parseDouble(System.getProperty("seconds", "12"))));

        View screen = ((ViewGroup) game.activity.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
