import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import java.time.Duration;

import jg.JgCanvas;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test driver: starts the game from its launcher Activity as a device would (tests run on a
 * 480x320 mdpi screen, so view pixels are the game's logical pixels), lets game time pass on
 * Robolectric's clock and taps the screen.
 */
class Game {
    final ActivityController<? extends Activity> controller;
    final Activity activity;

    Game() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's device has no ANDROID_ID, which every device has (the game's unique id).
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e1b2d4e6f");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String launcher = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        launch.setClassName(context, launcher);
        controller = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup();
        activity = controller.get();
    }

    NinjaCanvas canvas() {
        return (NinjaCanvas) JgCanvas.jgCanvas;
    }

    /** Lets ms of game time pass. */
    Game run(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return this;
    }

    /** Runs until the game is in the given state, failing after ms of game time. */
    Game until(int state, int ms) {
        for (int t = 0; t < ms && canvas().gameState != state; t += 30)
            run(30);
        if (canvas().gameState != state)
            throw new AssertionError("state " + canvas().gameState + ", not " + state);
        return this;
    }

    /** Presses and releases a finger at (x, y), then lets two ticks pass. */
    Game tap(int x, int y) {
        return press(x, y).release(x, y);
    }

    /** Puts a finger down at (x, y) and lets two ticks pass; release lifts it the same way. */
    Game press(int x, int y) {
        return touch(MotionEvent.ACTION_DOWN, x, y);
    }

    Game release(int x, int y) {
        return touch(MotionEvent.ACTION_UP, x, y);
    }

    private Game touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        return run(60);
    }
}
