import static org.junit.Assert.assertEquals;

import midp.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class StartTest {

    /** The launcher shows the logo, the title and, on a tap, the main menu; its Start entry opens the save slots. */
    @Test
    public void launcherReachesMainMenuAndSaveSlots() throws Exception {
        Game game = new Game().until(-12, 1000).until(-1, 10000);
        game.tap(240, 160).until(0, 5000).run(1000);
        game.tap(170, 150).until(-3, 5000);
        assertEquals(3, game.canvas().loadedLevels.length);
    }
}
