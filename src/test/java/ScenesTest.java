import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import midp.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Bosses, scenes and level transitions. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ScenesTest {

    /** Runs until menuSelIndex is the given step, failing after ms of game time. */
    static Game step(Game game, int step, int ms) {
        for (int t = 0; t < ms && game.canvas().menuSelIndex != step; t += 30)
            game.run(30);
        assertEquals(step, game.canvas().menuSelIndex);
        return game;
    }

    /** Taps Next (bottom right) until the game leaves the state. */
    static Game nextUntilLeft(Game game, int state) {
        for (int i = 0; i < 40 && game.canvas().gameState == state; i++)
            game.tap(450, 300).run(500);
        return game;
    }

    /** From the level win's start through the rows to the reward boxes; picks the one at x. */
    static Game pickBox(Game game, int x) {
        return step(game.until(13, 1000), -1, 5000).tap(x, 175);
    }

    /** Level 8 from the statue's checkpoint through the boss talk to the final choice (-3). */
    static Game finalChoice(Game game) {
        NinjaCanvas c = PlayTest.playSaved(game, 8, 4750).canvas();
        for (int i = 0; i < 10 && c.gameState == 40; i++)
            PlayTest.runRight(game, 1000);
        step(game.until(25, 1000), -1, 5000);
        nextUntilLeft(game, 25).until(40, 100);
        // The two fights take minutes: the dragon is sent to its last climb, which hands over
        // to the statue, and the statue is then dealt its last blow.
        c.bossAnim.state = -11;
        c.bossAnim.pl.y = 100;
        game.until(41, 15000).until(40, 5000);
        ((Level8) c.level).statue.state = 1;
        step(game.until(26, 1000), 3, 5000).tap(450, 300);
        return step(game, -3, 5000);
    }

    @Test
    public void levelOneBossOutroAndWinLeadToLevelTwo() throws Exception {
        Game game = PlayTest.playSaved(PlayTest.mainMenu(), 1, 4);
        NinjaCanvas c = game.canvas();
        c.gen.autoPostScore = 0;
        for (int i = 0; i < 10 && c.gameState == 40; i++)
            PlayTest.runRight(game, 1000);
        step(game.until(11, 1000), -1, 5000);
        nextUntilLeft(game, 11).until(40, 100);
        assertEquals(0, c.bossAnim.state);
        game.run(1000);
        assertEquals(40, c.gameState);
        assertTrue(c.bossAnim.state < 0); // its phases run

        // The fight takes minutes: the boss is dealt its last blow.
        c.setStateDeath(c.bossAnim);
        step(game.until(12, 1000), -4, 5000);
        assertFalse(c.userDoubleJump);
        nextUntilLeft(game, 12);

        pickBox(game, 240);
        assertTrue(c.unLockItems[c.LK_L1Boss3H]); // the level's achievement on Hard
        step(game, -2, 100).tap(450, 300);
        step(game, 5, 100).tap(450, 300).until(6, 100);
        PlayTest.next(game);
        assertTrue(c.level instanceof Level2);
    }

    @Test
    public void rewardBoxGrantsItsItemAndTheLevelEndSaveKeepsIt() throws Exception {
        Game game = PlayTest.playSaved(PlayTest.mainMenu(), 2, 0);
        NinjaCanvas c = game.canvas();
        // The spider boss's fight takes minutes: its defeat's step is taken here.
        c.setState((byte) 13);
        int[] before = stock(c);
        pickBox(game, 100);
        // What each reward (hc.gameWinSelected 0 to 9) adds to the stock below; 10 refills MP.
        int[][] gain = {{5, 0, 0, 0, 0, 0, 0}, {0, 25, 0, 0, 0, 0, 0}, {0, 50, 0, 0, 0, 0, 0},
                {0, 0, 25, 0, 0, 0, 0}, {0, 0, 50, 0, 0, 0, 0}, {0, 0, 0, 50, 0, 0, 0},
                {0, 0, 0, 0, 1, 0, 0}, {0, 0, 0, 0, 0, 1, 0}, {10, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 5}, {0, 0, 0, 0, 0, 0, 0}};
        int[] after = stock(c);
        for (int i = 0; i < before.length; i++)
            before[i] += gain[c.hc.gameWinSelected][i];
        assertArrayEquals(before, after);
        if (c.hc.gameWinSelected == 10)
            assertEquals(c.store[c.sfx.S_MaxMP].level, c.userMP);

        c.loadGameData();
        assertEquals(3, c.loadedLevels[0]);
        assertArrayEquals(after, stock(c));
    }

    /** Credits, stars, tri-stars, cash, revives, max HP, max MP. */
    static int[] stock(NinjaCanvas c) {
        return new int[] {c.totalCredit, c.ninjaStarCount, c.multiStarCount, c.userCash, c.hc.revivalItem,
                c.store[c.sfx.S_MaxHP].level, c.store[c.sfx.S_MaxMP].level};
    }

    @Test
    public void levelEightChoiceLeadsToEachEndingAndItsUnlocksStayAfterRestart() throws Exception {
        Game game = finalChoice(PlayTest.mainMenu()).tap(240, 115);
        nextUntilLeft(game, 26).until(28, 100).tap(45, 225).until(0, 1000).run(1000);
        finalChoice(game).tap(240, 205);
        nextUntilLeft(game, 26).until(28, 100).tap(45, 225).until(0, 1000);

        NinjaCanvas c = MenusTest.restart(game).canvas();
        assertTrue(c.unLockItems[c.LK_L8HapH]);
        assertTrue(c.unLockItems[c.LK_L8SadH]);
        assertTrue(c.unlockedEndingHard);
    }
}
