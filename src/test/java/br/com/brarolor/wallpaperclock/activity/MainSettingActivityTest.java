/*
 * Checks the settings hub started from an explicit intent: each row click starts its own screen,
 * row subtitles follow stored switches, the star saves at most two favorites, the full-screen
 * button opens the wallpaper picker, and the review flow runs only after the stored date is old
 * enough. Row lookup, subtitle reading, preview waiting and the favorite and picker assertions are
 * shared helpers from BackgroundSettingActivityTest.
 */
package br.com.brarolor.wallpaperclock.activity;

import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.assertFavoriteSaved;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.assertWallpaperPicker;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.awaitPreview;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.row;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.os.Environment;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import config.RemoteSettings;

import java.util.List;

import settings.SettingsStore;

/**
 * The settings hub, started from its intent: its rows, subtitles, star, full screen and review.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class MainSettingActivityTest {

    private static MainSettingActivity start() {
        return Robolectric.buildActivity(MainSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSettingActivity.class)).setup().get();
    }

    @Test
    public void eachRowStartsItsScreen() {
        MainSettingActivity activity = start();
        // Positions and screens are paired by index, so row 1 must start ModelSettingActivity and
        // row 11 must start BatterySettingActivity; positions 0, 3 and 7 are not clicked.
        int[] rows = {1, 2, 4, 5, 6, 8, 9, 10, 11};
        Class<?>[] screens = {ModelSettingActivity.class, FavoriteSettingActivity.class,
                BackgroundSettingActivity.class, ImageSettingActivity.class, BlockSettingActivity.class,
                FontSettingActivity.class, DateSettingActivity.class, TimeSettingActivity.class,
                BatterySettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            row(activity, rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent started by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The counter is 1 after one start() and nine row clicks, so the clicks themselves do not
        // add to it.
        assertEquals(1, SettingsStore.getInstance(activity).prefs.getInt("user_open_main_setting_activity", 0));
    }

    /** Each settings screen closed before its preview is drawn closes without a crash. */
    @Test
    public void screensClosedBeforeTheirPreviewIsDrawn_close() {
        // A no-op executor means background tasks never run, so every screen below is destroyed
        // before its preview exists.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        for (Class<? extends Activity> screen : List.of(BackgroundSettingActivity.class, ImageSettingActivity.class,
                BlockSettingActivity.class, FontSettingActivity.class, DateSettingActivity.class,
                TimeSettingActivity.class, BatterySettingActivity.class)) {
            // The test passes as long as creating and then immediately destroying each screen
            // throws nothing.
            Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().destroy();
        }
    }

    @Test
    public void subtitlesFollowTheStoredSwitches() {
        MainSettingActivity activity = start();
        // Row 4 is the background row, as shown by the pairing in eachRowStartsItsScreen.
        assertEquals(activity.getString(R.string.show), value(activity, 4));
        SettingsStore.getInstance(activity).putBoolean("background_show", false);
        // The same activity is read again without being restarted, so the subtitle reflects the
        // store write made after setup.
        assertEquals(activity.getString(R.string.hide), value(activity, 4));
    }

    @Test
    public void starSavesFavoriteUpToTwoAndFullScreenOpensPicker() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainSettingActivity activity = start();
        // The star is tapped only after the preview is ready, because the favorite is saved from
        // that preview.
        awaitPreview(activity);
        activity.findViewById(R.id.imgSetFavorite).performClick();
        assertFavoriteSaved(activity);
        // The pause puts the second save at least one millisecond after the first.
        Thread.sleep(2);
        activity.findViewById(R.id.imgSetFavorite).performClick();
        // This third tap goes over the limit: the store and the favorite folder both stay at two
        // entries, and a dialog shows the refusal message.
        activity.findViewById(R.id.imgSetFavorite).performClick();
        assertEquals(2, SettingsStore.getInstance(activity).getFavorites().size());
        assertEquals(2, activity.getDir("favorite", 0).list().length);
        assertEquals(activity.getString(R.string.not_added_favorite),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        activity.findViewById(R.id.imgSetFull).performClick();
        assertWallpaperPicker(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reviewRunsOnceTheStoredDateIsOldEnoughAndStoresToday() {
        // With 5 days, a date 4 days old leaves the stored date as it is with no review, and a
        // date 6 days old runs the review and stores the current time.
        RemoteSettings.values.put("days_request_review", "5");
        // The finally block removes the key because RemoteSettings.values is static and this class
        // does not clear it before each test.
        try {
            // One day is 86,400,000 milliseconds.
            long day = 24L * 60 * 60 * 1000;
            SettingsStore store = SettingsStore.getInstance(RuntimeEnvironment.getApplication());
            store.setReviewDateOpen(System.currentTimeMillis() - 4 * day);
            // The value is read back from prefs, so the comparison below is against exactly what
            // was stored.
            long notYet = store.prefs.getLong("review_date_open", 0);
            start();
            assertEquals(notYet, store.prefs.getLong("review_date_open", 0));
            assertFalse(reviewFinished());

            store.setReviewDateOpen(System.currentTimeMillis() - 6 * day);
            // Taken before start(), so a stored time at or after it shows the date was rewritten
            // during this start.
            long before = System.currentTimeMillis();
            start();
            assertTrue(store.prefs.getLong("review_date_open", 0) >= before);
            assertTrue(reviewFinished());
        } finally {
            RemoteSettings.values.remove("days_request_review");
        }
    }

    private static boolean reviewFinished() {
        // ShadowLog records Log calls, so a finished review shows up as an INFO entry under this
        // tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReviewManager")) {
            if (item.type == Log.INFO && item.msg.startsWith("Review flow finished")) {
                return true;
            }
        }
        return false;
    }
}
