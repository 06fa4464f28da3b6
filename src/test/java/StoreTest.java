import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import midp.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The store and the credit store, reached from the revive screen. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class StoreTest {

    /** Plays slot 1 of level 1 with the given cash and revives and dies: the revive screen. */
    static Game dead(Game game, int cash, int revives) {
        PlayTest.playSaved(game, 1, 1);
        NinjaCanvas c = game.canvas();
        c.userCash = cash;
        c.hc.revivalItem = (short) revives;
        c.user.HP = 0;
        c.userHit(-1);
        return game.until(44, 10000).run(500);
    }

    /** From the revive screen into the store (through its intro). */
    static Game store(Game game) {
        return game.tap(252, 160).until(7, 2000).run(1000);
    }

    /** The payment SDK's answer, delivered to the launcher Activity as the SDK does. */
    static void result(Game game, int resultCode) {
        shadowOf(game.activity).callOnActivityResult(1, resultCode, new Intent().putExtra("ProductID", "1039413"));
        game.run(60);
    }

    @Test
    public void itemIsBoughtWithEnoughCashAndRefusedWithout() throws Exception {
        Game game = store(dead(PlayTest.mainMenu(), 60, 1));
        NinjaCanvas c = game.canvas();
        int hp = c.user.HP;
        // HP+2, in slot 8 (the fifth column, top row), costs 50 cash, then 75.
        game.tap(470, 100);
        assertEquals(8, c.gameState);
        game.tap(385, 160);
        assertEquals(7, c.gameState);
        assertEquals(10, c.userCash);
        assertEquals(hp + 2, c.user.HP);

        game.tap(470, 100).tap(385, 160);
        assertEquals(32, c.gameState);
        assertEquals(10, c.userCash);
        assertEquals(hp + 2, c.user.HP);
        assertEquals(c.hc.textArr[c.hc.S_NotenoughMAGICCOINS], c.textwrap.getText());

        // Back to the store, Back through the outro, and OK returns to the revive screen.
        game.tap(150, 145).tap(110, 25).until(10, 1000).run(500).tap(330, 295).until(44, 2000);
    }

    @Test
    public void creditStoreShowsEachResultAndReturnsToReviveScreen() throws Exception {
        Game game = dead(PlayTest.mainMenu(), 0, 0);
        NinjaCanvas c = game.canvas();
        game.tap(252, 69).until(29, 1000).run(1000);
        game.tap(60, 100);
        assertEquals(2, c.inApp.prodState);
        result(game, 10);
        assertEquals(4, c.inApp.prodState);
        assertEquals(100, c.totalCredit);

        game.tap(110, 25).tap(60, 100);
        result(game, 11);
        assertEquals(1, c.inApp.prodState);
        game.tap(60, 100);
        result(game, 9);
        assertEquals(-3, c.inApp.prodState);
        assertEquals(100, c.totalCredit);
        game.tap(110, 25).tap(110, 25).until(44, 1000);
    }

    @Test
    public void purchaseCountsAreLoadedAfterARestart() throws Exception {
        Game game = store(dead(PlayTest.mainMenu(), 0, 1));
        NinjaCanvas c = game.canvas();
        // + opens the add-credits popup, whose button opens the credit store.
        game.tap(410, 30).tap(310, 145).until(29, 1000).run(1000).tap(60, 100);
        result(game, 10);
        game.tap(110, 25).tap(110, 25).until(7, 1000);

        game = store(dead(MenusTest.restart(game), 0, 1));
        c = game.canvas();
        game.tap(410, 30).tap(310, 145).until(29, 1000);
        assertEquals(1, c.inApp.purchasedIDs[0]);
        assertEquals(100, c.totalCredit);
    }
}
