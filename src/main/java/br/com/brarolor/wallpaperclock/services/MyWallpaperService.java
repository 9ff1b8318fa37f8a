/*
 * Live wallpaper service that hands the system a new ClockEngine on each request and keeps a
 * reference only to the latest one.
 */
package br.com.brarolor.wallpaperclock.services;

import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;

import wallpaper.ClockEngine;

public class MyWallpaperService extends WallpaperService {

    public ClockEngine engine = null;
    public IntentFilter intentFilter;

    @Override
    public final Engine onCreateEngine() {
        // Wake the previous engine's waiting thread before replacing it.
        if (engine != null) {
            // notify must run while holding the lock's monitor, or it throws
            // IllegalMonitorStateException.
            synchronized (engine.lock) {
                engine.lock.notify();
            }
            engine = null;
        }
        engine = new ClockEngine(MyWallpaperService.this);
        return engine;
    }
}
