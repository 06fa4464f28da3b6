import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.function.BooleanSupplier;

import jg.io.HttpSession;
import jg.social.highscore.cocoslive.HighScore;

import midp.MidpTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import services.HighScoreServer;

/** High scores against the loopback stand-in server that highscore.url points at. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class HighScoreTest {

    HighScoreServer server;
    String url;

    @Before
    public void startServer() throws Exception {
        server = new HighScoreServer(0, "YOUR_COCOSLIVE_SECRET_KEY");
        url = System.setProperty("highscore.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.setProperty("highscore.url", url);
    }

    /** Lets game time pass in short steps while the real HTTP happens, until done holds. */
    static void await(Game game, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            game.run(30);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts at the title, where other players' total scores first + 10 * i are posted as their games do. */
    static Game title(int players, int first) throws Exception {
        Game game = new Game().until(-1, 10000);
        new HighScoreCL(game.canvas(), 0);
        int[] answered = {0};
        for (int i = 0; i < players; i++) {
            Hashtable props = new Hashtable();
            props.put("cc_category", "Total_Score");
            HighScore.post(first + 10 * i, "p" + i, props, (updated, rank, code) -> answered[0]++);
        }
        await(game, () -> answered[0] == players);
        return game;
    }

    /** From the title to the main menu. */
    static Game menu(Game game) {
        return game.tap(240, 160).until(0, 5000).run(1000);
    }

    /** Level 1 played and won from the main menu: the level win (13) up to its results, where the scores are posted. */
    static Game levelOneWon(Game game) {
        NinjaCanvas c = PlayTest.playSaved(game, 1, 1).canvas();
        c.userName = "Ninja";
        c.score = 500;
        c.levelScore = 300;
        c.setState((byte) 13);
        return ScenesTest.step(ScenesTest.pickBox(game, 240), -2, 100).tap(450, 300);
    }

    @Test
    public void mainMenuTickerShowsTopTenFromServer() throws Exception {
        Game game = menu(title(11, 100));
        await(game, () -> game.canvas().menuMisc3 == -2);
        StringBuilder top = new StringBuilder("Top 10 Scores - ");
        for (int i = 10; i > 0; i--)
            top.append(11 - i).append(". p").append(i).append("=").append(100 + 10 * i).append(" -  ");
        assertEquals(top.toString(), game.canvas().scrollHighScores);
    }

    @Test
    public void finishedLevelPostsItsScoresAndTheRankComesBack() throws Exception {
        Game game = levelOneWon(menu(title(2, 1000)));
        NinjaCanvas c = game.canvas();
        // 5 ("Score post complete") follows the level score's post, which follows the total's.
        await(game, () -> c.menuIntMisc == 5);
        assertEquals(3, c.HSRanking);
    }

    /** Scores reach the server under a difficulty named as the Chinese texts name it. */
    @Test
    public void finishedLevelPostsUnderADifficultyNamedInChinese() throws Exception {
        Game game = menu(title(2, 1000));
        NinjaCanvas c = game.canvas();
        c.diffString[1] = "\u56f0\u96be";
        levelOneWon(game);
        await(game, () -> c.menuIntMisc == 5);
        assertEquals(3, c.HSRanking);
    }

    @Test
    public void serverDownGameGoesOnAndSaysSo() throws Exception {
        server.stop();
        Game game = PlayTest.mainMenu();
        NinjaCanvas c = game.canvas();
        assertEquals(-3, c.menuMisc3); // no ticker
        levelOneWon(game);
        // 6: "Network connection error", after the first try and ten more.
        await(game, () -> c.menuIntMisc == 6);
        assertEquals(-1, c.HSRanking);
        assertEquals(13, game.run(1000).canvas().gameState);
    }

    /** Asks for the rank page of Ninja's 500 on the board that listMode picks, and waits until it is shown. */
    static HighScoreCL rankPage(Game game, int listMode) throws InterruptedException {
        NinjaCanvas c = game.canvas();
        HighScoreCL hs = new HighScoreCL(c, 0);
        c.userName = "Ninja";
        hs.initGetScores();
        hs.rankMode = true;
        hs.listMode = listMode;
        hs.setupScoreAndRank(500);
        c.menuSelIndex = 0;
        hs.UpdateScoreAndRank();
        await(game, () -> c.menuSelIndex != 0);
        assertEquals(1, c.menuSelIndex);
        return hs;
    }

    /** The rank is 1-based; rank 50 is the last row of the first page of 50. */
    @Test
    public void rankPageHoldsThePlayersRowAtRank50() throws Exception {
        Game game = title(49, 1000);
        HighScoreCL hs = rankPage(game, 0);
        assertEquals(50, game.canvas().HSRanking);
        assertEquals("Ninja", hs.scoreEntry[49].playername);
    }

    /** A level board's category carries the difficulty's name, space and all, as its posts do. */
    @Test
    public void levelRankPageHoldsThePlayersRow() throws Exception {
        Game game = title(0, 0);
        game.canvas().diffString[0] = "Very Hard";
        HighScoreCL hs = rankPage(game, 1);
        assertEquals("Ninja", hs.scoreEntry[0].playername);
    }

    /** A cookie set for its domain goes back on the next request to that domain. */
    @Test
    public void domainCookieIsSentBackToItsDomain() throws Exception {
        Game game = new Game();
        List<String> cookies = new ArrayList<>();
        HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/", exchange -> {
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            exchange.getResponseHeaders().add("Set-Cookie", "sid=42; Domain=example.com; Path=/");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        web.start();
        // The loopback server stands in for the hosts of example.com, as their proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(web.getAddress().getPort()));
        try {
            for (String page : new String[] {"http://api.example.com/a", "http://www.example.com/b"}) {
                boolean[] done = {false};
                new HttpSession(page).connect(transaction -> done[0] = true);
                await(game, () -> done[0]);
            }
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            web.stop(0);
        }
        assertEquals("sid=42", cookies.get(1));
    }
}
