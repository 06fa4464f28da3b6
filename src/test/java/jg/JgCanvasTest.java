package jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import j2ab.android.app.MIDletActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import jg.input.PointerInputEventManager;
import jg.io.CookieManager;
import jg.io.HttpSession;
import jg.io.URLParser;

import midp.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The engine started from the launcher, with a MIDlet of the test's own in place of the game's. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public class JgCanvasTest {

    public static class TestMIDlet extends MIDlet {
        static TestCanvas canvas;

        @Override
        public void startApp() {
            if (canvas == null) {
                canvas = new TestCanvas(this);
                Display.getDisplay(this).setCurrent(canvas);
            }
            canvas.showNotify();
        }

        @Override
        public void pauseApp() {
            canvas.hideNotify();
        }

        @Override
        public void destroyApp(boolean unconditional) {
        }
    }

    static class TestCanvas extends JgCanvas {
        final List<String> log = new ArrayList<>();

        TestCanvas(MIDlet midlet) {
            super(midlet);
        }

        @Override
        public void onSystemEvent(int type) {
            log.add("event " + type);
            if (type == 0) {
                PointerInputEventManager.setEventsEnabled(true);
            }
        }

        @Override
        public void tickGameLogic() {
            if (log.size() < 3) {
                log.add("tick " + frameTimingGetElapsedMillisSinceLastTick());
            }
            while (PointerInputEventManager.popNextEvent()) {
                log.add("pointer " + PointerInputEventManager.eventGetType() + " " + PointerInputEventManager.eventGetX() + "," + PointerInputEventManager.eventGetY());
            }
        }

        @Override
        public void paintGameView(Graphics g) {
        }
    }

    private MIDletActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(context, MIDletActivity.class), PackageManager.GET_META_DATA);
        info.metaData.putString("MIDlet-Class", TestMIDlet.class.getName());
        shadowOf(pm).addOrUpdateActivity(info);
        TestMIDlet.canvas = null;
        MIDletActivity activity = Robolectric.buildActivity(MIDletActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void startsWithEventZeroThenTicksAndMapsTouchesToTheLogicalScreen() throws Exception {
        MIDletActivity activity = launch();
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 480, 320, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 960, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));

        List<String> log = TestMIDlet.canvas.log;
        assertEquals("event 0", log.get(0));
        assertTrue(log.get(1).startsWith("tick "));
        assertEquals("tick 30", log.get(2));
        assertEquals(List.of("pointer 1 240,160", "pointer 3 479,0"), log.subList(3, log.size()));
    }

    @Test
    public void cookiesComeBackFromTheCanvasStore() throws Exception {
        launch();
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(record);
        out.writeInt(1);
        out.writeUTF("Hgame.example.com");
        out.writeInt(1);
        out.writeUTF("/scores/");
        out.writeInt(1);
        out.writeUTF("session");
        out.writeUTF("abc\u00e9");
        JgCanvas.jgCanvas.dataPersistenceSaveToStore(-6, record.toByteArray());

        // The jar reads its record once per process, and tests before this one in the same
        // sandbox (the main menu's high-score ticker) have already made it read.
        Field read = CookieManager.class.getDeclaredField("initializedFromRms");
        read.setAccessible(true);
        read.set(null, false);
        new HttpSession();
        Vector headers = new Vector();
        CookieManager.writeCookiesToRequestHeader(new URLParser("http://game.example.com/scores/top"), headers);
        assertEquals(List.of("cookie", "session=abc\u00e9"), headers);
    }
}
