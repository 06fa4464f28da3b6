import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.midlet.MIDlet;

import midp.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The menus from the launcher: options, help, about, links, save slots and unlockables. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenusTest {

    /** Closes the app as Android does and launches it again. */
    static Game restart(Game game) throws Exception {
        game.controller.pause().stop().destroy();
        return PlayTest.mainMenu();
    }

    static Game saveSlots(Game game) {
        return game.tap(170, 150).until(-3, 5000).run(1000);
    }

    /** The browser address that the last tap opened, or null. */
    static String opened(Game game) {
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        if (intent == null)
            return null;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void optionsStayChangedAndInForceAfterRestart() throws Exception {
        Game game = PlayTest.mainMenu().tap(310, 150).until(-4, 5000).run(1000);
        // sound, music, pad position, attack side, magic button, transparency; page 2: analytics
        game.tap(170, 70).tap(310, 70).tap(240, 110).tap(240, 150).tap(240, 190).tap(240, 230);
        game.tap(450, 200).run(500).tap(240, 110).tap(20, 300).until(0, 5000);

        NinjaCanvas c = restart(game).canvas();
        assertArrayEquals(new byte[] {0, 0, 1, 2, 3, 0},
                new byte[] {c.sound, c.music, c.controlPadState, c.magicPosIdx, c.buttonTranspLev, c.analytics});
        assertFalse(c.attackOnLeft);
        assertEquals(c.width - 70, c.swordBtn.x);
        assertEquals(c.width - 290, c.magicBtn.x);
    }

    @Test
    public void aboutShowsTheVersionAndHelpScrollsWithADrag() throws Exception {
        Game game = PlayTest.mainMenu().tap(310, 200).until(-6, 5000).run(1000);
        assertEquals("1.0", MIDlet.DEFAULT_MIDLET.getAppProperty("MIDlet-Version"));

        game.tap(20, 300).until(0, 5000).run(1000).tap(170, 250).until(-5, 5000).run(1000);
        long now = SystemClock.uptimeMillis();
        game.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 250, 0));
        for (int y = 245; y >= 100; y -= 5)
            game.run(30).activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 240, y, 0));
        game.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 240, 100, 0));
        game.run(60);
        assertTrue(game.canvas().textIndex > 0);
    }

    @Test
    public void linksAskThenOpenTheBrowser() throws Exception {
        Game game = PlayTest.mainMenu().run(2000);
        String[] websites = game.canvas().websites;
        game.tap(440, 230).run(200).tap(440, 300);
        assertEquals("http://" + websites[2], opened(game));
        game.tap(440, 100).run(200).tap(440, 300);
        assertEquals("http://" + Sfx.JOYPAD_PAGE, opened(game));

        game.tap(310, 250).until(-13, 5000).run(1000);
        int[] rows = {50, 95, 140, 215, 260};
        int[] links = {0, 2, 3, 1, 5};
        for (int i = 0; i < rows.length; i++) {
            game.tap(240, rows[i]);
            assertNull(opened(game));
            game.tap(460, 300);
            assertEquals("http://" + websites[links[i]], opened(game));
            game.tap(20, 300);
        }
    }

    @Test
    public void newGameTakesADifficultyAndBeatdownOnlyOnceUnlocked() throws Exception {
        Game game = saveSlots(PlayTest.mainMenu());
        NinjaCanvas c = game.canvas();
        game.tap(80, 130).tap(400, 130).tap(430, 295).run(2500);
        assertEquals(-3, c.gameState);

        c.unlockedEndingHard = true;
        game.tap(430, 295).until(-8, 2500);
        assertTrue(c.loadGame(0, false));
        assertEquals(1, c.curLevel);
        assertEquals(2, c.difficulty);
    }

    @Test
    public void savedSlotLoadsAtItsLevelAndDeletedSlotIsEmpty() throws Exception {
        Game game = saveSlots(PlayTest.mainMenu());
        NinjaCanvas c = game.canvas();
        game.tap(80, 130).tap(240, 130).tap(430, 295).until(-8, 2500);
        // play reached level 3 with some cash and saved there, in slots 1 and 2
        c.curLevel = 3;
        c.userCash = 250;
        c.saveGame(0);
        c.saveGame(1);

        game = saveSlots(restart(game));
        c = game.canvas();
        assertArrayEquals(new byte[] {3, 3, 0}, c.loadedLevels);
        game.tap(430, 295).tap(240, 130).tap(430, 295);
        assertArrayEquals(new byte[] {3, 0, 0}, c.loadedLevels);
        assertFalse(c.loadGame(1, false));

        game.tap(80, 130).until(6, 2500);
        assertEquals(3, c.curLevel);
        assertEquals(1, c.difficulty);
        assertEquals(250, c.userCash);
    }

    @Test
    public void unlockedCheatModeSwitchGivesANewGameItsPlenty() throws Exception {
        Game game = saveSlots(PlayTest.mainMenu());
        NinjaCanvas c = game.canvas();
        c.unLockItems[1] = true;
        game.tap(240, 295).run(1500).tap(240, 80);
        assertEquals(1, c.unLockItemsLink[1]);

        game.tap(20, 300).run(500).tap(80, 130).tap(430, 295).until(-8, 2500);
        assertEquals(999, c.userCash);
        assertEquals(999, c.ninjaStarCount);
    }

    /** A slot record cut short, as an interrupted write leaves it, still loads its level. */
    @Test
    public void truncatedSlotRecordLoadsItsLevel() throws Exception {
        NinjaCanvas c = PlayTest.mainMenu().canvas();
        c.dataPersistenceSaveToStore(1, new byte[] {5, 1});
        c.store[c.sfx.S_NinjaStarAngle].level = 0;
        assertTrue(c.loadGame(0, false));
        assertEquals(5, c.curLevel);
        assertEquals(1, c.difficulty);
        assertTrue(c.store[c.sfx.S_NinjaStarAngle].level >= 1);
    }

    /** A release queued as the eleventh event of one frame still ends the drag. */
    @Test
    public void releaseAfterTenQueuedEventsEndsTheDrag() throws Exception {
        Game game = saveSlots(PlayTest.mainMenu());
        long now = SystemClock.uptimeMillis();
        game.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 250, 0));
        for (int y = 245; y > 200; y -= 5)
            game.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 240, y, 0));
        game.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 240, 200, 0));
        game.run(200);
        assertFalse(game.canvas().fingerDragging);
    }
}
