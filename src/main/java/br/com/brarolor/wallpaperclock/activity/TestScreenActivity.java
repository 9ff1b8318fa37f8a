/*
 * Shows the clock rendering full screen: it hides the system bars in immersive mode and starts a
 * BitmapRenderTask that draws into imgFull. The activity serves as the SettingsConfig for its
 * ClockRenderer, returning the fixed level 87 and a loading string as its status.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import tasks.ActivityHost;

import app.wallpaper.ui.BitmapRenderTask;

import app.clock.SettingsConfig;
import app.clock.ClockRenderer;

public class TestScreenActivity extends ActivityHost implements SettingsConfig {

    public ImageView fullImage;
    public ClockRenderer previewRenderer;
    public int fullSize;
    public String fullText;
    public int screenWidth;
    public int screenHeight;
    public float scale;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_screen);

        // IMMERSIVE keeps the bars hidden until the user swipes from an edge, and
        // LAYOUT_FULLSCREEN lets the content extend under the status bar area.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        fullImage = findViewById(R.id.imgFull);

        fullSize = 87;
        fullText = getString(R.string.Carregando);
        previewRenderer = new ClockRenderer(this);

        // Started last, once the image view, the texts and the renderer are set.
        new BitmapRenderTask(this, fullImage, 8).execute();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final String getBatteryStatus() {
        return fullText;
    }

    @Override
    public final int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public final int getBatteryLevel() {
        return fullSize;
    }

    @Override
    public final int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public final float getScale() {
        return scale;
    }
}
