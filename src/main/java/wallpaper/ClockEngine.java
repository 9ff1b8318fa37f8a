package wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.clock.ClockRenderer;
import app.clock.SettingsConfig;

import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

/**
 * The live wallpaper's engine: hosts a ClockRenderer as its SettingsConfig, with the surface size
 * and the battery level, and redraws the clock on its own thread while the wallpaper is visible.
 */
public final class ClockEngine extends WallpaperService.Engine implements SettingsConfig, Runnable {

    // Gap between the text bands, as in the previews
    private static final float BAND_GAP = 0.05f;

    // Longest wait between two frames, in milliseconds
    private static final long FRAME_INTERVAL = 1000;

    public final MyWallpaperService service;
    public final ClockRenderer renderer;

    // The drawing thread waits on this between frames; a notify wakes it
    public final Object lock = new Object();

    public SurfaceHolder holder;
    public int width;
    public int height;
    public int batteryLevel;
    public String batteryStatus = "";
    public volatile boolean visible;
    public volatile boolean destroyed;
    public Thread drawThread;

    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            readBattery(intent);
        }
    };

    public ClockEngine(MyWallpaperService service) {
        // Engine is an inner class of WallpaperService, so it must be constructed through this
        // service instance.
        service.super();
        this.service = service;
        this.renderer = new ClockRenderer(this);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        service.intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The battery broadcast is sticky, so registering returns the current level at once.
        Intent battery = service.registerReceiver(batteryReceiver, service.intentFilter);
        if (battery != null) {
            readBattery(battery);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before wake() so the woken drawing thread sees it at the loop check and ends at
        // once, not after up to a second.
        destroyed = true;
        service.unregisterReceiver(batteryReceiver);
        wake();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // A thread starts only when none is alive, so showing the wallpaper again never runs two
        // loops. Hiding it wakes the loop so it sees visible false and exits.
        if (visible && (drawThread == null || !drawThread.isAlive())) {
            drawThread = new Thread(this);
            drawThread.start();
        } else {
            wake();
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        holder = surfaceHolder;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        holder = surfaceHolder;
        this.width = width;
        this.height = height;
        wake();
    }

    @Override
    public void onSurfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
        super.onSurfaceRedrawNeeded(surfaceHolder);
        holder = surfaceHolder;
        wake();
    }

    /**
     * Reads the level in percent and whether the battery is charging, and redraws.
     */
    public void readBattery(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // The level is scaled to percent with integer division: level 7 of scale 9 gives 77.
        batteryLevel = level * 100 / scale;
        batteryStatus = status == BatteryManager.BATTERY_STATUS_CHARGING ? service.getString(R.string.Carregando) : "";
        wake();
    }

    public void wake() {
        synchronized (lock) {
            // This cuts the drawing thread's wait short, so a battery or surface change shows on
            // the next frame instead of at the next tick.
            lock.notify();
        }
    }

    /**
     * Draws a frame, then waits on lock for the next, until the wallpaper is hidden, destroyed or
     * replaced by a new engine.
     */
    @Override
    public void run() {
        // The loop also ends once the service holds another engine, so a replaced engine's thread
        // stops drawing.
        while (visible && !destroyed && service.engine == this) {
            drawFrame();
            synchronized (lock) {
                try {
                    // The wait is bounded, so the clock still redraws at least every
                    // FRAME_INTERVAL with no wake.
                    lock.wait(FRAME_INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread rather than drawing again.
                    return;
                }
            }
        }
    }

    /**
     * Draws the clock through the surface holder; a holder that gives no canvas skips the frame.
     */
    public void drawFrame() {
        // Read once, so the holder that locked the canvas is the same one that unlocks it, even if
        // a callback replaces the field meanwhile.
        SurfaceHolder surfaceHolder = holder;
        Canvas canvas = surfaceHolder != null ? surfaceHolder.lockCanvas() : null;
        if (canvas == null) {
            return;
        }
        try {
            renderer.prepare();
            renderer.draw(canvas);
        } finally {
            // This posts even when drawing throws, so the canvas lock is always released.
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public Context getContext() {
        return service;
    }

    @Override
    public int getScreenWidth() {
        return width;
    }

    @Override
    public int getScreenHeight() {
        return height;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public String getBatteryStatus() {
        return batteryStatus;
    }

    @Override
    public float getScale() {
        // The renderer's scale is answered with the band gap.
        return BAND_GAP;
    }
}
