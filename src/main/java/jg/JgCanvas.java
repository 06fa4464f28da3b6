package jg;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import jg.input.PointerInputEventManager;
import jg.platform.PlatformExtension;
import jg.platform.j2me.PlatformExtensionJ2me;
import jg.util.IntHashtable;
import jg.util.text.RichFont;

/**
 * The engine's canvas. The game runs on the main thread, driven by a Handler: each tick delivers
 * queued system events and network completions, calls tickGameLogic, then paints the whole frame
 * through paintGameView into a back buffer of the logical 480x320 size, which the View shows
 * scaled. Ticks are at least minMillisPerTick apart, timed by SystemClock.uptimeMillis.
 */
public abstract class JgCanvas extends Canvas {

    public static JgCanvas jgCanvas;

    /** Source and cursor of the byteArrayRead* methods. */
    public static byte[] byteArraySourceData;
    public static int byteArraySourceOffset;

    private static final int ACTIVE_WIDTH = 480;
    private static final int ACTIVE_HEIGHT = 320;
    /** Engine record holding the internal user settings. */
    private static final int SETTINGS_RECORD = -1;

    private static final PlatformExtension platformExtension = new PlatformExtensionJ2me();

    protected MIDlet midlet;
    public boolean audioEnabled = true;
    public MediaManager jgMediaManager;

    private final RichFont richFont = new RichFont();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> systemEvents = new ArrayList<>();
    private final ArrayList<Runnable> networkCompletions = new ArrayList<>();
    private final IntHashtable animationResources = new IntHashtable(4);
    private final IntHashtable animationSlots = new IntHashtable(8);
    private Bitmap backBuffer;
    private android.graphics.Canvas backBufferCanvas;
    private final Paint scalePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect viewRect = new Rect();
    private boolean shown;
    private int minMillisPerTick = 30;
    private long lastTickMillis;
    private int elapsedMillisSinceLastTick;
    private int rotationSaveCount = -1;
    /** Key bits by key id: held now, typed since the last latch, and the latched states. */
    private int keysHeld, keysTypedPending, keysTyped, keysPressed;

    private final Runnable deliverQueued = this::deliverQueued;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            elapsedMillisSinceLastTick = (int) (now - lastTickMillis);
            lastTickMillis = now;
            deliverQueued();
            tickGameLogic();
            backBufferCanvas.restoreToCount(1);
            rotationSaveCount = -1;
            paintGameView(new Graphics(backBufferCanvas));
            repaint();
            if (shown) {
                handler.postDelayed(this, Math.max(1, minMillisPerTick - (SystemClock.uptimeMillis() - now)));
            }
        }
    };

    /** Records the canvas and its MIDlet only: the game's fields are not set yet. */
    protected JgCanvas(MIDlet midlet) {
        jgCanvas = this;
        this.midlet = midlet;
    }

    public abstract void tickGameLogic();

    public abstract void paintGameView(Graphics g);

    /** Type 0 starts the game, 1 and 2 begin and end an interruption, 3 exits, 5 resumes. */
    public void onSystemEvent(int type) {
    }

    /** Starts the loop the first time with event 0; after a pause, resumes with events 2 and 5. */
    @Override
    public void showNotify() {
        if (shown) {
            return;
        }
        shown = true;
        if (backBuffer == null) {
            backBuffer = Bitmap.createBitmap(ACTIVE_WIDTH, ACTIVE_HEIGHT, Bitmap.Config.ARGB_8888);
            backBufferCanvas = new android.graphics.Canvas(backBuffer);
            PointerInputEventManager.jgInternalInitialize();
            byte[] settings = dataPersistenceLoadFromStore(SETTINGS_RECORD);
            audioEnabled = settings == null || settings[0] != 0;
            postSystemEvent(0);
        } else {
            postSystemEvent(2);
            postSystemEvent(5);
        }
        lastTickMillis = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    /** Stops ticking, releases the pointers and posts event 1; events are still delivered. */
    @Override
    public void hideNotify() {
        if (!shown) {
            return;
        }
        shown = false;
        handler.removeCallbacks(tick);
        PointerInputEventManager.jgInternalReleaseAllPointers();
        postSystemEvent(1);
    }

    /** Queues an event for onSystemEvent on the game thread; safe from any thread. */
    public void postSystemEvent(int type) {
        enqueue(systemEvents, () -> onSystemEvent(type));
    }

    /** Runs the runnable on the game thread before the next tick. */
    public void scheduleNetworkTransferComplete(Runnable r) {
        enqueue(networkCompletions, r);
    }

    /** Drops the completions that have not been delivered yet. */
    public void networkCancel() {
        synchronized (networkCompletions) {
            networkCompletions.clear();
        }
    }

    private void enqueue(ArrayList<Runnable> queue, Runnable r) {
        synchronized (queue) {
            queue.add(r);
        }
        handler.post(deliverQueued);
    }

    /** System events first, then network completions, each in the order they came. */
    private void deliverQueued() {
        for (ArrayList<Runnable> queue : List.of(systemEvents, networkCompletions)) {
            while (true) {
                Runnable r;
                synchronized (queue) {
                    r = queue.isEmpty() ? null : queue.remove(0);
                }
                if (r == null) {
                    break;
                }
                r.run();
            }
        }
    }

    /** Shows the back buffer scaled to the View. */
    @Override
    protected void paint(Graphics g) {
        if (backBuffer != null) {
            viewRect.set(0, 0, getWidth(), getHeight());
            g.getCanvas().drawBitmap(backBuffer, null, viewRect, scalePaint);
        }
    }

    // ---- Canvas metrics: the logical screen

    public int canvasGetActiveWidth() {
        return ACTIVE_WIDTH;
    }

    public int canvasGetActiveHeight() {
        return ACTIVE_HEIGHT;
    }

    public int canvasGetFullWidth() {
        return ACTIVE_WIDTH;
    }

    /** Pointer events arrive already in logical coordinates. */
    public int canvasGetXLocation() {
        return 0;
    }

    public int canvasGetYLocation() {
        return 0;
    }

    // ---- Frame timing

    public int frameTimingGetElapsedMillisSinceLastTick() {
        return elapsedMillisSinceLastTick;
    }

    public void frameTimingSetMinMillisPerTick(int ms) {
        minMillisPerTick = ms;
    }

    // ---- Keys: ids are the MIDP game actions

    @Override
    public void keyPressed(int keyCode) {
        int key = getGameAction(keyCode);
        keysHeld |= 1 << key;
        keysTypedPending |= 1 << key;
    }

    @Override
    public void keyReleased(int keyCode) {
        keysHeld &= ~(1 << getGameAction(keyCode));
    }

    /** Latches the keys: typed since the last call, and pressed (held now or typed). */
    public void keyUpdateStates() {
        keysTyped = keysTypedPending;
        keysTypedPending = 0;
        keysPressed = keysHeld | keysTyped;
    }

    public boolean keyIsTyped(byte key) {
        return (keysTyped >>> key & 1) != 0;
    }

    public boolean keyIsPressed(byte key) {
        return (keysPressed >>> key & 1) != 0;
    }

    // ---- Pointers: View pixels become logical coordinates for PointerInputEventManager

    @Override
    public void pointerPressed(int x, int y, int pointerId) {
        addPointerEvent(x, y, pointerId, PointerInputEventManager.EVENT_TYPE_PRESSED);
    }

    @Override
    public void pointerDragged(int x, int y, int pointerId) {
        addPointerEvent(x, y, pointerId, PointerInputEventManager.EVENT_TYPE_DRAGGED);
    }

    @Override
    public void pointerReleased(int x, int y, int pointerId) {
        addPointerEvent(x, y, pointerId, PointerInputEventManager.EVENT_TYPE_RELEASED);
    }

    private void addPointerEvent(int x, int y, int pointerId, byte type) {
        // The manager tracks pointers 0 to 4.
        if (backBuffer != null && pointerId <= 4 && getWidth() > 0 && getHeight() > 0) {
            PointerInputEventManager.jgInternalAddPointerEvent((byte) pointerId, x * ACTIVE_WIDTH / getWidth(),
                    y * ACTIVE_HEIGHT / getHeight(), type, System.currentTimeMillis());
        }
    }

    // ---- Persistence: one file per record id in the app's private storage

    private File recordFile(int id) {
        return new File(midlet.getActivity().getFilesDir(), "record" + id);
    }

    /** Null when the record is absent. */
    public byte[] dataPersistenceLoadFromStore(int id) {
        try {
            return Files.readAllBytes(recordFile(id).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public boolean dataPersistenceSaveToStore(int id, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(recordFile(id))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void dataPersistenceDeleteFromStore(int id) {
        recordFile(id).delete();
    }

    /** Keeps the audio setting, in its own record when save is set. */
    public void updateInternalUserSettings(boolean save) {
        if (save) {
            dataPersistenceSaveToStore(SETTINGS_RECORD, new byte[] { (byte) (audioEnabled ? 1 : 0) });
        }
    }

    // ---- Fonts: a RichFont, either a gob font or a system font

    public RichFont getRichFont() {
        return richFont;
    }

    /** Null selects the system font. */
    public void fontSetBitmapFont(Gob[] fontGobs) {
        richFont.setGobFont(fontGobs);
    }

    public void fontSetSystemFont(int systemFontId) {
        richFont.setSystemFont(systemFontId);
    }

    public void fontDrawString(Graphics g, String s, int x, int y, int anchor) {
        richFont.drawText(g, s, x, y, anchor);
    }

    public int fontGetHeight() {
        return richFont.getHeight();
    }

    public int fontStringWidth(String s) {
        return richFont.getWidth(s, 0, s.length());
    }

    // ---- Graphics

    /** The colour is the Graphics colour; alpha is clamped to 0..255. */
    public void graphicsFillAlphaRect(Graphics g, int x, int y, int w, int h, int alpha) {
        platformExtension.fillRect(g, x, y, w, h, Math.max(0, Math.min(255, alpha)));
    }

    public void graphicsFillHorizontalGradient(Graphics g, int x, int y, int w, int h, int rgbFrom, int rgbTo) {
        graphicsFillHorizontalGradientStatic(g, x, y, w, h, rgbFrom, rgbTo);
    }

    public static void graphicsFillHorizontalGradientStatic(Graphics g, int x, int y, int w, int h, int rgbFrom, int rgbTo) {
        platformExtension.fillRectGradient(g, x, y, w, h, rgbFrom, rgbTo, true);
    }

    public void graphicsFillVerticalGradient(Graphics g, int x, int y, int w, int h, int rgbFrom, int rgbTo) {
        platformExtension.fillRectGradient(g, x, y, w, h, rgbFrom, rgbTo, false);
    }

    /** Transforms apply until graphicsResetRotationAndScaling. */
    public void graphicsSetRotationAndScaling(Graphics g, float pivotX, float pivotY, float angle, float scaleX, float scaleY) {
        if (rotationSaveCount < 0) {
            rotationSaveCount = g.getCanvas().save();
        }
        platformExtension.setRotationAndScaling(g, pivotX, pivotY, angle, scaleX, scaleY);
    }

    public void graphicsResetRotationAndScaling(Graphics g) {
        if (rotationSaveCount >= 0) {
            g.getCanvas().restoreToCount(rotationSaveCount);
            rotationSaveCount = -1;
        }
    }

    public void graphicsDrawRegion(Graphics g, int x, int y, Image img, int srcX, int srcY, int w, int h) {
        g.drawRegion(img, srcX, srcY, w, h, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static void graphicsDrawRGBStatic(Graphics g, int[] rgb, int offset, int scanlength, int x, int y, int w, int h, boolean processAlpha) {
        g.drawRGB(rgb, offset, scanlength, x, y, w, h, processAlpha);
    }

    // ---- Images

    /** A mutable image filled with the colour, opaque unless alpha is set. */
    public Image imageCreateImage(int w, int h, boolean alpha, int fillColor) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(alpha ? fillColor : 0xff000000 | fillColor);
        return new Image(bitmap);
    }

    public static Image imageCreateRGBImageStatic(int[] argb, int w, int h, boolean processAlpha) {
        if (!processAlpha) {
            argb = argb.clone();
            for (int i = 0; i < argb.length; i++) {
                argb[i] |= 0xff000000;
            }
        }
        return new Image(Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888));
    }

    /** Palette entries are RGB triples; the transparent index (-1 for none) becomes clear. */
    public static Image imageCreateIndexedImageStatic(byte[] pixels, int offset, int scanlength, int w, int h, byte[] palette, int transparentIndex) {
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = pixels[offset + y * scanlength + x] & 0xff;
                argb[y * w + x] = index == transparentIndex ? 0 : 0xff000000 | (palette[index * 3] & 0xff) << 16
                        | (palette[index * 3 + 1] & 0xff) << 8 | palette[index * 3 + 2] & 0xff;
            }
        }
        return new Image(Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888));
    }

    /**
     * Returns the image as palette indices and fills the palette with its colours in order of first
     * use; past 256 colours a pixel takes the nearest one.
     */
    public static byte[] imageGetIndexedPixels(Image img, int[] palette256Out) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] argb = new int[w * h];
        img.getBitmap().getPixels(argb, 0, w, 0, 0, w, h);
        byte[] pixels = new byte[w * h];
        int colors = 0;
        for (int i = 0; i < argb.length; i++) {
            int rgb = argb[i] & 0xffffff;
            int best = 0;
            int bestDistance = Integer.MAX_VALUE;
            for (int c = 0; c < colors && bestDistance != 0; c++) {
                int dr = (palette256Out[c] >> 16 & 0xff) - (rgb >> 16 & 0xff);
                int dg = (palette256Out[c] >> 8 & 0xff) - (rgb >> 8 & 0xff);
                int db = (palette256Out[c] & 0xff) - (rgb & 0xff);
                int distance = dr * dr + dg * dg + db * db;
                if (distance < bestDistance) {
                    best = c;
                    bestDistance = distance;
                }
            }
            if (bestDistance != 0 && colors < palette256Out.length) {
                best = colors;
                palette256Out[colors++] = rgb;
            }
            pixels[i] = (byte) best;
        }
        return pixels;
    }

    public static void imageGetRGBStatic(Image img, int[] argb, int offset, int scanlength, int x, int y, int w, int h) {
        img.getBitmap().getPixels(argb, offset, scanlength, x, y, w, h);
    }

    /** True if any pixel is not fully opaque. */
    public static boolean imageIsAlphaUsed(int[] argb) {
        for (int pixel : argb) {
            if (pixel >>> 24 != 0xff) {
                return true;
            }
        }
        return false;
    }

    /** The array is PLTE chunk data and its 4 CRC bytes: the CRC is rewritten to match the data. */
    public static void imagePaletteUpdateCrcStatic(byte[] plte) {
        CRC32 crc = new CRC32();
        crc.update("PLTE".getBytes(StandardCharsets.US_ASCII));
        crc.update(plte, 0, plte.length - 4);
        long value = crc.getValue();
        for (int i = 1; i <= 4; i++) {
            plte[plte.length - i] = (byte) (value >> (8 * (i - 1)));
        }
    }

    // ---- Engine-managed animations: resources by id, players by slot id

    public void animationLoadResource(int animResId) {
        animationResources.put(animResId, Resources.getAnimSet(animResId));
    }

    public void animationInitialize(int slotId, int animResId, int animIndex) {
        AnimPlayer player = new AnimPlayer();
        player.setAnimSet((AnimSet) animationResources.get(animResId));
        player.setAnimIndex(animIndex);
        animationSlots.put(slotId, player);
    }

    public void animationUpdate(int slotId, int ms) {
        AnimPlayer player = (AnimPlayer) animationSlots.get(slotId);
        if (player != null) {
            player.update(ms);
        }
    }

    /** Paints the slot's current frame with the given gobs. */
    public void animationPaint(Graphics g, Gob[] gobs, int slotId, int x, int y, int transform) {
        AnimPlayer player = (AnimPlayer) animationSlots.get(slotId);
        if (player != null) {
            player.getAnimSet().setGobs(gobs);
            player.paint(g, x, y, transform);
        }
    }

    // ---- Byte arrays, text and sorting

    /** Reads a big-endian int at the cursor. */
    public static int byteArrayReadInt() {
        byte[] d = byteArraySourceData;
        int o = byteArraySourceOffset;
        byteArraySourceOffset += 4;
        return d[o] << 24 | (d[o + 1] & 0xff) << 16 | (d[o + 2] & 0xff) << 8 | d[o + 3] & 0xff;
    }

    /** Reads a string in DataOutputStream.writeUTF's format at the cursor. */
    public static String byteArrayReadUTF() {
        int length = 2 + ((byteArraySourceData[byteArraySourceOffset] & 0xff) << 8 | byteArraySourceData[byteArraySourceOffset + 1] & 0xff);
        try {
            return new DataInputStream(new ByteArrayInputStream(byteArraySourceData, byteArraySourceOffset, length)).readUTF();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } finally {
            byteArraySourceOffset += length;
        }
    }

    public static String readUTF(byte[] utf8) {
        return new String(utf8, StandardCharsets.UTF_8);
    }

    /** Decimal digits, as resource pack names need them. */
    public static void appendInt(StringBuffer sb, int value) {
        sb.append(value);
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Base64; the result is padded with zeros to at least 64 bytes, the 8x8 dither table's size. */
    public static byte[] decodeToBytes(String s) {
        byte[] decoded = Base64.getDecoder().decode(s);
        byte[] result = new byte[Math.max(64, decoded.length)];
        System.arraycopy(decoded, 0, result, 0, decoded.length);
        return result;
    }

    public static void bubbleSort(String[] a) {
        Arrays.sort(a);
    }

    /** Sorts a[0..count) ascending. */
    public static void combSort(int[] a, int count) {
        Arrays.sort(a, 0, count);
    }

    /** The first index in 0..lastIndex whose value is at least key, or lastIndex + 1. */
    public static int findIndexIntoSorted(int[] a, int lastIndex, int key) {
        int low = 0;
        int high = lastIndex + 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (a[mid] < key) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    // ---- System

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static void threadSleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String getUniqueId() {
        return Settings.Secure.getString(MIDlet.DEFAULT_MIDLET.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
