import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import midp.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Play: loading, get ready, play, death and revive, and the pause menu. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PlayTest {

    /** Launches the game and waits in the main menu. */
    static Game mainMenu() throws Exception {
        Game game = new Game().until(-12, 1000).until(-1, 10000);
        return game.tap(240, 160).until(0, 5000).run(1000);
    }

    /** Saves slot 1 at the level and checkpoint through the game, then loads it from the menu into play. */
    static Game playSaved(Game game, int level, int checkPoint) {
        NinjaCanvas c = game.canvas();
        c.initializeNewGameVar();
        c.curLevel = (byte) level;
        c.userCheckPoint = (short) checkPoint;
        c.difficulty = 1;
        c.saveGame(0);
        c.loadGameData();
        return next(MenusTest.saveSlots(game).tap(80, 136).until(6, 5000));
    }

    /** Waits for the level to load, taps Next, skips a level's opening scene and waits through get ready. */
    static Game next(Game game) {
        if (game.run(300).tap(450, 300).canvas().gameState != 41)
            game.tap(30, 300);
        return game.until(41, 1000).until(40, 5000);
    }

    /** Presses the pad's right half for ms. */
    static Game runRight(Game game, int ms) {
        int y = game.canvas().pad.y + 60;
        return game.press(100, y).run(ms).release(100, y);
    }

    @Test
    public void newGameInEmptySlotPlaysLevel1() throws Exception {
        Game game = MenusTest.saveSlots(mainMenu());
        game.tap(80, 136).tap(80, 136).tap(430, 295).until(-8, 5000).run(500);
        next(game.tap(20, 300).until(6, 1000));
        NinjaCanvas c = game.canvas();
        assertTrue(c.level instanceof Level1);
        assertEquals(11, c.user.HP);

        int ground = c.user.pl.y;
        game.tap(c.jumpXtouch + 40, c.jumpYTop + 25);
        assertTrue(c.user.pl.y < ground);
        game.run(1500);
        assertEquals(ground, c.user.pl.y);

        for (int i = 0; i < 30 && c.userCheckPoint == 0; i++)
            runRight(game, 1000).tap(c.swordXtouch + 40, c.swordYTop + 25);
        assertEquals(1, c.userCheckPoint);
        assertTrue(c.score > 0);
        assertEquals(40, c.gameState);
    }

    @Test
    public void deathLeadsToReviveScreenAndRetry() throws Exception {
        Game game = playSaved(mainMenu(), 1, 1);
        NinjaCanvas c = game.canvas();
        int revives = c.hc.revivalItem;

        c.user.HP = 0;
        c.userHit(-1);
        game.until(44, 10000).run(500).tap(252, 69).until(41, 5000);
        assertEquals(revives - 1, c.hc.revivalItem);

        c.user.HP = 0;
        c.userHit(-1);
        game.until(44, 10000).run(500).tap(252, 220).until(41, 1000).until(40, 5000);
        assertEquals(6, c.user.HP);
        assertEquals(revives - 1, c.hc.revivalItem);
    }

    @Test
    public void pauseMenuResumesAndQuits() throws Exception {
        Game game = playSaved(mainMenu(), 1, 1);
        NinjaCanvas c = game.canvas();
        game.tap(20, 20).run(1000);
        assertTrue(c.pauseGame);
        game.tap(240, 32).run(1000);
        assertFalse(c.pauseGame);

        game.controller.pause().resume();
        game.run(1000);
        assertTrue(c.pauseGame);
        game.tap(240, 143);
        assertEquals(4, c.pauseState);
        game.run(500).tap(25, 300).tap(240, 179);
        assertEquals(3, c.pauseState);
        game.tap(25, c.buttonTopY + 25);
        assertEquals(0, c.pauseState);
        game.tap(240, 179).tap(455, c.buttonTopY + 25).until(0, 1000);
        assertFalse(c.pauseGame);
    }

    @Test
    public void savedSlotsStartTheirLevelAndPlay() throws Exception {
        Game game = mainMenu();
        NinjaCanvas c = game.canvas();
        for (int level = 2; level <= 8; level++) {
            playSaved(game, level, 0);
            assertEquals("Level" + level, c.level.getClass().getName());
            assertEquals(6, c.user.HP);
            int x = c.user.pl.x, map = c.xMainLayer + c.yMainLayer;
            runRight(game, 1000);
            assertEquals(40, c.gameState);
            assertTrue(c.user.pl.x != x || c.xMainLayer + c.yMainLayer != map);
            game.tap(20, 20).run(1000).tap(240, 179).tap(455, c.buttonTopY + 25).until(0, 1000).run(1000);
        }
    }
}
