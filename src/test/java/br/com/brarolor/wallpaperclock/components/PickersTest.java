/*
 * Checks each picker activity. It is built from the intent its caller sends, checks the row of the
 * current value, moves the check to a tapped row, and on confirm finishes with RESULT_OK and the
 * chosen value in the result extras; on cancel it finishes with RESULT_CANCELED and no result
 * intent. Intents for the radio, colour bar and seek pickers come from the picker's own start or
 * launch method called on an ActivityHost; the others are built here with the caller's extra keys.
 * open() points each intent at the picker class before building it.
 */
package br.com.brarolor.wallpaperclock.components;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.BitmapCache;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.ActivityHost;

/**
 * Each picker, started with the extras its caller sends, checks the current value, returns the
 * tapped row under its caller's extra on confirm and nothing on cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** The intent a settings screen sends through the picker's own start method. */
    private static Intent launched(Consumer<ActivityHost> start) {
        // The picker's start method is called from a real host activity, and the intent it started
        // for result is captured, so the test uses exactly the extras that method writes.
        ActivityHost host = Robolectric.buildActivity(ActivityHost.class).setup().get();
        start.accept(host);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    private static Intent radioIntent() {
        // The current id is at index 1, so row 1 starts checked; tapping row 2 must return
        // FORMAT_TIME_0003.
        return launched(host -> SelectSettingRadioActivity.start(host, "Format", "FORMAT_TIME_0002",
                new ArrayList<>(Arrays.asList("24h", "12h", "other")),
                new ArrayList<>(Arrays.asList("FORMAT_TIME_0001", "FORMAT_TIME_0002", "FORMAT_TIME_0003")), 1000));
    }

    private static Intent colorBarIntent() {
        return launched(host -> SelectSettingColorBarActivity.start(host, "Colour", 0xFF3F51B5, 1003));
    }

    private static Intent colorListIntent() {
        // The current colour is sent as an int under position_select, while the result comes back
        // as a string.
        return new Intent().putExtra("title", "Colour").putExtra("position_select", 0xFFF44336);
    }

    /** As DateFontTypeItem sends it: lower-cased ids and the current font. */
    private static Intent fontIntent() {
        return new Intent().putExtra("title", "Font").putExtra("position_select", "font_0002")
                .putStringArrayListExtra("itens_id", new ArrayList<>(Arrays.asList("font_0001", "font_0002", "font_0003")))
                .putExtra("text_model", "12/12/2026");
    }

    private static Intent seekIntent() {
        // With value 100, min 50, max 200 and step 10, the bar has (200-50)/10 = 15 steps and
        // starts at (100-50)/10 = 5.
        return launched(host -> SelectSettingSeekActivity.launch(host, "Size", 100, 50, 200, 10, "", 1003));
    }

    /** As BlockImageItem sends it. */
    private static Intent blockIntent() {
        return new Intent().putExtra("title", "Block").putExtra("image_select", "BLOCK_00002");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass retargets the same intent, so hand-built intents without a component also work.
        // idle() lets the list bind its rows before they are looked up.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RadioButton row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rcvSelectSettings);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rdbSetting);
    }

    /** The row at checked is the only checked one among the first three; tapping row tap selects it. */
    private static void checkAndTap(Activity activity, int checked, int tap) {
        for (int i = 0; i < 3; i++) {
            // Only the first three rows are checked, since every test here taps within positions 0
            // to 2.
            assertEquals("row " + i, i == checked, row(activity, i).isChecked());
        }
        row(activity, tap).performClick();
        // Runs the posted rebinding, so the check states read below are the updated ones.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(activity, tap).isChecked());
        assertFalse(row(activity, checked).isChecked());
    }

    private static Intent press(Activity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        // performIdentifierAction returns true only when the item was found and handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        assertTrue(activity.isFinishing());
        // Returns null when the picker finished without setting a result intent, which
        // cancelReturnsNoResult relies on.
        return shadowOf(activity).getResultIntent();
    }

    private static Intent confirm(Activity activity) {
        Intent result = press(activity, R.id.action_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return result;
    }

    @Test
    public void radioListReturnsTappedId() {
        SelectSettingRadioActivity activity = open(SelectSettingRadioActivity.class, radioIntent());
        checkAndTap(activity, 1, 2);
        assertEquals("FORMAT_TIME_0003", confirm(activity).getStringExtra(SelectSettingRadioActivity.SETTING_POSITION));
    }

    @Test
    public void colorGridShowsResourceColoursCurrentFirstAndReturnsTappedColour() {
        SelectSettingColorBarActivity activity = open(SelectSettingColorBarActivity.class, colorBarIntent());
        assertEquals(20, activity.colorList.size());
        // [3F51B5, 000000, FFFFFF, ...]: the current colour moved to the front.
        checkAndTap(activity, 0, 2);
        // The colour bar returns an int under color_select, unlike the colour list, which returns
        // a string under position_select.
        assertEquals(0xFFFFFFFF, confirm(activity).getIntExtra("color_select", 0));
    }

    @Test
    public void colorListReturnsTappedColour() {
        SelectSettingRadioColorActivity activity = open(SelectSettingRadioColorActivity.class, colorListIntent());
        // Resource order: 000000, FFFFFF, F44336, E91E63, ...
        checkAndTap(activity, 2, 1);
        assertEquals("#FFFFFF", confirm(activity).getStringExtra("position_select"));
    }

    @Test
    public void fontListReturnsTappedFont() {
        SelectSettingRadioFontActivity activity = open(SelectSettingRadioFontActivity.class, fontIntent());
        // font_0002 is at index 1 and starts checked; tapping row 0 returns font_0001.
        checkAndTap(activity, 1, 0);
        assertEquals("font_0001", confirm(activity).getStringExtra("position_select"));
    }

    @Test
    public void seekBarMovesInStepsOffsetByMin() {
        SelectSettingSeekActivity activity = open(SelectSettingSeekActivity.class, seekIntent());
        SeekBar seekBar = activity.findViewById(R.id.skbSetting);
        assertEquals(15, seekBar.getMax());
        assertEquals(5, seekBar.getProgress());
        seekBar.setProgress(seekBar.getProgress() + 3);
        // Progress 5 + 3 = 8 steps is 50 + 8 x 10 = 130; trim() ignores padding in the label.
        assertEquals("130", ((TextView) activity.findViewById(R.id.txtSkbSetting)).getText().toString().trim());
        assertEquals(130, confirm(activity).getIntExtra("progress", 0));
    }

    @Test
    public void blockImageGridShowsTappedImageLargeAndReturnsIt() throws InterruptedException {
        SelectSettingBlockImageActivity activity = open(SelectSettingBlockImageActivity.class, blockIntent());
        RecyclerView grid = activity.findViewById(R.id.rcvImageSettings);
        // Position 3 holds BLOCK_00004; the current image is BLOCK_00002.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        BitmapCache cache = BitmapCache.getInstance(activity);
        ImageView preview = activity.findViewById(R.id.imgBlockSelect);
        // Polls up to 100 x 50 ms, because the large image is loaded off the main thread and
        // posted back.
        for (int i = 0; i < 100 && !shows(preview, cache.memoryCache.get("BLOCK_00004")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(preview, cache.memoryCache.get("BLOCK_00004")));
        assertEquals("BLOCK_00004", confirm(activity).getStringExtra("image_select"));
    }

    private static boolean shows(ImageView view, Bitmap bitmap) {
        // Compares by identity, so the view must show the exact cached bitmap; a null bitmap means
        // the cache has not loaded it yet.
        return bitmap != null && view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap() == bitmap;
    }

    @Test
    public void cancelReturnsNoResult() {
        // types and intents are paired by index; asSubclass satisfies open's Activity bound.
        Class<?>[] types = {SelectSettingRadioActivity.class, SelectSettingColorBarActivity.class,
                SelectSettingRadioColorActivity.class, SelectSettingRadioFontActivity.class,
                SelectSettingSeekActivity.class, SelectSettingBlockImageActivity.class};
        Intent[] intents = {radioIntent(), colorBarIntent(), colorListIntent(), fontIntent(), seekIntent(), blockIntent()};
        for (int i = 0; i < types.length; i++) {
            Activity activity = open(types[i].asSubclass(Activity.class), intents[i]);
            // No result intent, and the result code checked next is RESULT_CANCELED.
            assertNull(press(activity, R.id.action_cancel));
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
    }
}
