/*
 * Checks the wallpaper engine's drawing against bitmaps: BitmapHolder snapshots every frame the
 * engine posts and counts them. setUp hides date, time and battery status so frames differ only by
 * the battery level; show drives the engine's lifecycle by hand, battery sends a sticky level
 * broadcast, and waitFor polls while running the main looper. A posted frame is compared pixel for
 * pixel with the test screen activity's full-size render for the same level.
 */
package wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.wallpaper.ui.BitmapRenderTask;

import br.com.brarolor.wallpaperclock.activity.TestScreenActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import settings.SettingsStore;

/**
 * The live wallpaper: MyWallpaperService's engine drawing the clock through a surface holder over
 * a bitmap of the display's size (320x470).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class ClockEngineTest {

    private MyWallpaperService service;
    /**
     * Both are rebuilt by setUp before each test.
     */
    private BitmapHolder holder;

    @Before
    public void setUp() {
        // Only the battery band, so two frames differ by the battery text alone
        SettingsStore store = SettingsStore.getInstance(RuntimeEnvironment.getApplication());
        // Written before the service is created, so they are in place when it and its engines
        // start.
        store.putBoolean("date_show", false);
        store.putBoolean("time_show", false);
        store.putBoolean("battery_status_show", false);
        service = Robolectric.setupService(MyWallpaperService.class);
        // 320x470 pixels is the configured 320dp x 470dp at mdpi, which scales by 1.
        holder = new BitmapHolder(320, 470);
    }

    @Test
    public void frameAfterABatteryBroadcast_showsItsLevel() throws Exception {
        ClockEngine engine = show((ClockEngine) service.onCreateEngine(), true);
        battery(42);
        // The second frame from now began after the broadcast
        int frames = holder.frames;
        engine.onSurfaceRedrawNeeded(holder);
        // With frames at 3 this waits for 5: the frame already being drawn at 4 may predate the
        // broadcast.
        waitFor(() -> holder.frames > frames + 1);
        engine.onVisibilityChanged(false);

        assertTrue(holder.posted.sameAs(testScreenFrame(42)));
        // The mismatch at 87 shows the comparison depends on the level, not only on the layout.
        assertFalse(holder.posted.sameAs(testScreenFrame(87)));
    }

    @Test
    public void aSecondEngine_endsTheFirstEnginesThread() throws Exception {
        ClockEngine first = show((ClockEngine) service.onCreateEngine(), true);
        // A posted frame proves the draw thread has started before it is checked.
        waitFor(() -> holder.frames > 0);
        assertTrue(first.drawThread.isAlive());

        // The returned engine is unused; creating it is the action under test.
        service.onCreateEngine();
        // join returns after 3 s even if the thread still runs, so the assertion below decides.
        first.drawThread.join(3000);

        assertFalse(first.drawThread.isAlive());
    }

    @Test
    public void invisibleEngine_drawsNoFrame() throws Exception {
        ClockEngine engine = show((ClockEngine) service.onCreateEngine(), false);
        battery(50);
        engine.onSurfaceRedrawNeeded(holder);
        // Absence has no event to poll for, so a fixed real-time wait gives a thread time to draw.
        Thread.sleep(300);

        assertEquals(0, holder.frames);
    }

    private ClockEngine show(ClockEngine engine, boolean visible) {
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // The holder ignores callbacks, so each lifecycle call the framework would make is made
        // here.
        engine.onSurfaceChanged(holder, 0, 320, 470);
        engine.onVisibilityChanged(visible);
        return engine;
    }

    private void battery(int level) {
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Runs queued main-looper work, such as delivering the broadcast to registered receivers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The test screen's full-size frame with the given battery level in place of its 87. */
    private static Bitmap testScreenFrame(int level) throws Exception {
        TestScreenActivity activity = Robolectric.buildActivity(TestScreenActivity.class).setup().get();
        // The activity's own first image must be in place before clearing, or a late first render
        // could satisfy the second wait.
        waitFor(() -> activity.fullImage.getDrawable() != null);
        activity.fullSize = level;
        // Cleared so the next wait passes only once the new task has set its image.
        activity.fullImage.setImageDrawable(null);
        new BitmapRenderTask(activity, activity.fullImage, 8).execute();
        waitFor(() -> activity.fullImage.getDrawable() != null);
        // Assumes the task sets a BitmapDrawable; anything else throws ClassCastException.
        return ((BitmapDrawable) activity.fullImage.getDrawable()).getBitmap();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s; the final assert re-checks once and fails the
        // test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The host's part: a surface holder whose canvas draws into a bitmap, keeping each posted frame. */
    public static final class BitmapHolder implements SurfaceHolder {
        /**
         * One bitmap for every frame: each lockCanvas wraps it anew, so pixels carry over unless
         * the engine repaints them.
         */
        final Bitmap bitmap;
        /**
         * Volatile because the draw thread writes these and the test thread reads them.
         */
        public volatile Bitmap posted;
        public volatile int frames;

        public BitmapHolder(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) {
            // A copy, so later drawing into the shared bitmap leaves the posted frame unchanged.
            posted = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            frames++;
        }
        /**
         * Reports the bitmap's size as the surface, for example 0,0,320,470 in these tests.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return null; }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}
