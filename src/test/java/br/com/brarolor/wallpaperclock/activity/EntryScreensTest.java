/*
 * Starts the two launcher screens without extras, waits out their loading panel and checks that
 * each reaches the main settings screen. The back test walks the exit round trip. Back starts the
 * exit screen for a result, its exit button sets EXIT, and feeding that result back finishes the
 * first screen. The last test checks the exit screen's continue button and back press on their
 * own.
 */
package br.com.brarolor.wallpaperclock.activity;

import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.awaitPreview;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.BitmapCache;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import config.RemoteSettings;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The two entry screens, started as the launcher starts them, and the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryScreensTest {

    @Before
    public void clearRemoteValues() {
        // RemoteSettings.values is a static map, so it is emptied before each test. Only the back
        // test puts a flag in it.
        RemoteSettings.values.clear();
    }

    /** The loading panel shows the labels, then gives way to the main panel. */
    static <T extends Activity> T startAndLoad(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Right after setup, the loading panel is visible and shows the blocks label.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llLoad).getVisibility());
        assertEquals(activity.getString(R.string.main_setting_blocks),
                ((TextView) activity.findViewById(R.id.txtLoad)).getText().toString());
        // Three seconds of main-looper time let the posted loading steps finish before the main
        // panel is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.llLoad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPrincipal).getVisibility());
        return activity;
    }

    @Test
    public void launcherMenuSettingsRowStartsMainSetting() throws Exception {
        MainBaseActivity activity = startAndLoad(MainBaseActivity.class);
        awaitPreview(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The preview image is checked by its bitmap width, 540 px on the default test screen.
        assertEquals(540, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgPreview)).getDrawable()).getBitmap().getWidth());
        // Row 2 of the launcher menu list opens MainSettingActivity.
        row(activity, 2).performClick();
        assertEquals(MainSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainActivitySettingsButtonStartsMainSetting() {
        MainActivity activity = startAndLoad(MainActivity.class);
        activity.findViewById(R.id.btnConfig).performClick();
        assertEquals(MainSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithFlagOpensExitAndItsExitFinishes() {
        // With this remote flag set to "true", back starts ExitActivity for a result instead of
        // finishing.
        RemoteSettings.values.put("ads_interstitial_show_finish", "true");
        MainBaseActivity activity = startAndLoad(MainBaseActivity.class);
        activity.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // The exit screen is built from the very intent that back started, and no interstitial ad
        // is loaded for it.
        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class, exit.intent).setup().get();
        assertNull(app.prefs.AdLoader.getInstance(screen).interstitialAd);
        screen.findViewById(R.id.btnExit).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("EXIT", false));
        // The exit screen's result code and intent are handed back as the platform would, and only
        // then does the first screen finish.
        shadowOf(activity).receiveResult(exit.intent, shadowOf(screen).getResultCode(), result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenContinueKeepsAndBackExitsEmptyingTheCache() {
        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class).setup().get();
        screen.findViewById(R.id.btnContinue).performClick();
        // A default of true makes this check fail unless EXIT is explicitly false.
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("EXIT", true));

        screen = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // A 2 x 2 bitmap goes into the shared memory cache, so the back press has something to
        // empty.
        BitmapCache.getInstance(screen).memoryCache.put("img", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        screen.onBackPressed();
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("EXIT", false));
        assertEquals(0, BitmapCache.getInstance(screen).memoryCache.size());
    }
}
