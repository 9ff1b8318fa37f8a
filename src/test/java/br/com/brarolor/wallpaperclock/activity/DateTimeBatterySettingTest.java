/*
 * Covers the date, time and battery setting screens, each started fresh inside its own test
 * through start. For each screen, one picker result is checked in the store and in the row's text.
 * One toggle is tested after the star has saved a favourite through the shared helpers. The date
 * test rebuilds the picker's expected labels from today's date and the fourteen patterns, so it
 * holds on any day.
 */
package br.com.brarolor.wallpaperclock.activity;

import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.assertFavoriteSaved;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.awaitPreview;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.row;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.value;
import static br.com.brarolor.wallpaperclock.activity.FontSettingActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import settings.SettingsStore;

/**
 * The date, time and battery screens, each started from its intent: a picker result, a toggle and
 * the star.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class DateTimeBatterySettingTest {

    /**
     * The picker's names follow this order. Index 13 carries FORMAT_DATA_0014, and
     * FORMAT_DATA_0003 is shown in MM/dd/yyyy, the third pattern.
     */
    static final String[] PATTERNS = {"dd/MM/yyyy", "dd/yyyy/MM", "MM/dd/yyyy", "MM/yyyy/dd", "yyyy/dd/MM",
            "yyyy/MM/dd", "dd/MMM/yyyy", "dd/yyyy/MMM", "MMM/dd/yyyy", "MMM/yyyy/dd", "yyyy/dd/MMM",
            "yyyy/MMM/dd", "EEE. MMM d", "EEE. d MMM"};

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The same star flow as the other screens: storage marked mounted, a finished preview, then
     * exactly one favourite on disk.
     */
    private static void starSavesFavorite(Activity activity) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        awaitPreview(activity);
        activity.findViewById(R.id.imgSetFavorite).performClick();
        assertFavoriteSaved(activity);
    }

    @Test
    public void dateFormatChoicesAreTodayInTheFourteenPatterns() {
        DateSettingActivity activity = start(DateSettingActivity.class);
        row(activity, 4).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;

        List<String> shown = new ArrayList<>();
        for (String pattern : PATTERNS) {
            // Each label is today formatted in the default locale, then upper-cased with its dots
            // removed, so "EEE. MMM d" loses the dot after the weekday.
            shown.add(new SimpleDateFormat(pattern).format(new Date()).toUpperCase().replace(".", ""));
        }
        // The list must match the picker intent's "itens_name" extra in full, order included.
        assertEquals(shown, picker.getStringArrayListExtra("itens_name"));
        assertEquals("FORMAT_DATA_0014", picker.getStringArrayListExtra("itens_id").get(13));

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("position_select", "FORMAT_DATA_0003"));
        assertEquals("FORMAT_DATA_0003", SettingsStore.getInstance(activity).getFormat());
        // The row shows the chosen format applied to today, without upper-casing.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), value(activity, 4));
    }

    @Test
    public void dateShowToggleWritesItsKeyAndStarSavesFavorite() throws Exception {
        DateSettingActivity activity = start(DateSettingActivity.class);
        // The star is pressed before the toggle, while the date is still on.
        starSavesFavorite(activity);
        row(activity, 0).performClick();
        assertFalse(SettingsStore.getInstance(activity).isDateEnabled());
    }

    @Test
    public void timeFormatResultIsStoredAndShown() {
        TimeSettingActivity activity = start(TimeSettingActivity.class);
        // pick clicks row 4 and answers with a time format id. The row then shows the matching
        // format_time_0002 string.
        pick(activity, 4, new Intent().putExtra("position_select", "FORMAT_TIME_0002"));

        assertEquals("FORMAT_TIME_0002", SettingsStore.getInstance(activity).getTimeFormat());
        assertEquals(activity.getString(R.string.format_time_0002), value(activity, 4));
    }

    @Test
    public void timeAmPmToggleWritesItsKeyAndStarSavesFavorite() throws Exception {
        TimeSettingActivity activity = start(TimeSettingActivity.class);
        starSavesFavorite(activity);
        // Row 5 turns AM/PM on, so the test expects it to be off at start.
        row(activity, 5).performClick();
        assertTrue(SettingsStore.getInstance(activity).getShowAmPm());
    }

    @Test
    public void batterySizeResultIsStoredAndShown() {
        BatterySettingActivity activity = start(BatterySettingActivity.class);
        // The battery size row shows the plain number, 150 with no unit.
        pick(activity, 2, new Intent().putExtra("progress", 150));

        assertEquals(150, SettingsStore.getInstance(activity).getBatteryFontSize());
        assertEquals("150", value(activity, 2));
    }

    @Test
    public void batteryStatusToggleWritesItsKeyAndStarSavesFavorite() throws Exception {
        BatterySettingActivity activity = start(BatterySettingActivity.class);
        starSavesFavorite(activity);
        // Row 4 is checked against false, so battery status is expected to be on at start.
        row(activity, 4).performClick();
        assertFalse(SettingsStore.getInstance(activity).isBatteryStatusShown());
    }
}
