/*
 * Drives the font settings screen with the shared row helpers. Picker results for font, size and
 * shadow colour are checked in the store and in the row. The banner row toggles its key, and the
 * star saves a favourite with and without the favourites limit. pick, used here and by the date,
 * time and battery tests, clicks a row and answers whatever picker it started.
 */
package br.com.brarolor.wallpaperclock.activity;

import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.assertFavoriteSaved;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.awaitPreview;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.row;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;

import br.com.brarolor.wallpaperclock.components.SelectSettingRadioFontActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import org.junit.Before;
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
 * The font screen, started from its intent: picker results, a toggle and the star.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class FontSettingActivityTest {

    private FontSettingActivity activity;
    private SettingsStore store;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FontSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FontSettingActivity.class)).setup().get();
        store = SettingsStore.getInstance(activity);
    }

    /** Clicks the row and answers the picker it started with RESULT_OK and data. */
    static void pick(Activity activity, int position, Intent data) {
        row(activity, position).performClick();
        // The picker intent comes from the last start for result, so a row that starts no picker
        // makes this line throw.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, data);
    }

    @Test
    public void fontSizeAndColourResultsAreStoredAndShown() {
        // Row 1 opens the font picker and is answered with a font id under "position_select". The
        // id must reach both the store and the screen's fontItem.
        row(activity, 1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectSettingRadioFontActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("position_select", "font_0003"));
        // Row 3's "progress" sets the time font size, shown as "120". Row 9's colour becomes the
        // shadow colour and the tint of its radio button.
        pick(activity, 3, new Intent().putExtra("progress", 120));
        pick(activity, 9, new Intent().putExtra("color_select", 0xFF0000FF));

        assertEquals("font_0003", store.getFontType());
        assertEquals("font_0003", activity.fontItem.fontName);
        assertEquals(120, store.getTimeFontSize());
        assertEquals("120", value(activity, 3));
        assertEquals(0xFF0000FF, store.getShadowColor());
        assertEquals(0xFF0000FF, ((RadioButton) row(activity, 9).findViewById(R.id.rdbSetting))
                .getButtonTintList().getDefaultColor());
    }

    @Test
    public void bannerToggleWritesItsKey() {
        // The check compares with the starting value, so it holds whichever way the banner starts.
        boolean before = store.isBannerEnabled();
        row(activity, 11).performClick();
        assertEquals(!before, store.isBannerEnabled());
    }

    @Test
    public void starSavesFavorite() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        awaitPreview(activity);
        activity.findViewById(R.id.imgSetFavorite).performClick();
        assertFavoriteSaved(activity);
    }

    /** With the favorites limit off, the star also exports a copy and still records the favorite once. */
    @Test
    public void starWithTheLimitOff_recordsTheFavoriteOnce() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // isProduction is set to false before the preview is awaited. The favourites list must
        // still hold exactly one entry.
        activity.isProduction = false;
        awaitPreview(activity);
        activity.findViewById(R.id.imgSetFavorite).performClick();
        assertFavoriteSaved(activity);
    }
}
