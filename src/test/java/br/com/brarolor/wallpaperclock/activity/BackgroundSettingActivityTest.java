/*
 * Drives the background settings screen under Robolectric. Each test clicks rows of its
 * RecyclerView, answers the picker the row started and checks the stored value and the row's text.
 * The static helpers here are shared by the other setting-screen tests. row and value lay out the
 * list and read a row, and awaitPreview waits for the preview bitmap. assertFavoriteSaved and
 * assertWallpaperPicker check the star and full-screen buttons. The tall h2000dp screen and the
 * explicit layout let rows far down the list be reached by position.
 */
package br.com.brarolor.wallpaperclock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.io.File;
import java.time.Duration;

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
 * The background screen, started from its intent: picker results, toggles, star and full screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class BackgroundSettingActivityTest {

    /**
     * A fresh activity and store are set up before each test.
     */
    private BackgroundSettingActivity activity;
    private SettingsStore store;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(BackgroundSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackgroundSettingActivity.class)).setup().get();
        store = SettingsStore.getInstance(activity);
    }

    /** Runs posted work and lays the list out again, then returns the row at position. */
    static View row(Activity activity, int position) {
        // Posted work, such as a list refresh after a result, runs first so the row read next
        // reflects it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.rcvSettings);
        // Measuring at exactly 720 x 4000 and laying out lets view holders exist for rows far down
        // the list. findViewHolderForAdapterPosition returns null for a row that is not laid out,
        // and the line below would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String value(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.txtValue)).getText().toString();
    }

    @Test
    public void formatPickerResultIsStoredAndShown() {
        // Row 4 opens the format picker. Its result carries the chosen id under "position_select",
        // and that id must be stored and shown as the row's localized label.
        row(activity, 4).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectSettingRadioActivity.class.getName(), picker.getComponent().getClassName());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("position_select", "radial"));

        assertEquals("radial", store.getBackgroundFormat());
        assertEquals(activity.getString(R.string.format_background_radial), value(activity, 4));
    }

    @Test
    public void repetitionAndColourResultsAreStoredAndShown() {
        // Row 5 is answered with a "progress" of 7 and row 3 with a "color_select" colour. Each
        // result is fed back through receiveResult as the picker would return it.
        row(activity, 5).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("progress", 7));
        row(activity, 3).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("color_select", 0xFF00FF00));

        assertEquals(7, store.getBackgroundRepeat());
        // The repetition is shown with a " x" suffix, so 7 reads "7 x". The colour row shows its
        // colour as the tint of its radio button.
        assertEquals("7 x", value(activity, 5));
        assertEquals(0xFF00FF00, store.getBackgroundColorSecondary());
        assertEquals(0xFF00FF00, ((RadioButton) row(activity, 3).findViewById(R.id.rdbSetting))
                .getButtonTintList().getDefaultColor());
    }

    @Test
    public void toggleWritesItsKey() {
        // Row 2 is compared with its starting value, so that check holds whichever way it starts.
        // Row 0 is checked against a fixed false, so the test expects the background to be on at
        // start.
        boolean before = store.isBackgroundSecondaryEnabled();
        row(activity, 2).performClick();
        assertEquals(!before, store.isBackgroundSecondaryEnabled());
        row(activity, 0).performClick();
        assertFalse(store.isBackgroundEnabled());
    }

    @Test
    public void starSavesFavoriteAndFullScreenOpensPicker() throws Exception {
        // Storage is marked mounted and the preview awaited before the star is pressed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        awaitPreview(activity);
        activity.findViewById(R.id.imgSetFavorite).performClick();
        assertFavoriteSaved(activity);

        activity.findViewById(R.id.imgSetFull).performClick();
        assertWallpaperPicker(shadowOf(activity).getNextStartedActivity());
    }

    /** Waits for the preview render (an AsyncTask) to have stored its bitmap. */
    static void awaitPreview(Activity activity) throws Exception {
        // Makes up to 200 passes of idle plus a 50 ms sleep, about ten seconds, before failing
        // with "no preview".
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // previewBitmap is read by reflection with getField, so this works for any activity
            // with such a public field, inherited ones included.
            if (activity.getClass().getField("previewBitmap").get(activity) != null) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no preview");
    }

    /** One favorite is listed and its id names favorite/<id>.jpg in the private folder. */
    static void assertFavoriteSaved(Activity activity) {
        java.util.ArrayList<String> favorites = SettingsStore.getInstance(activity).getFavorites();
        // Exactly one entry is expected, so the star must record the favourite only once.
        assertEquals(1, favorites.size());
        // An entry's id is the text before its first ';'.
        String id = favorites.get(0).split(";")[0];
        // getDir with mode 0 (MODE_PRIVATE) gives the app's private "favorite" folder. The image
        // must be non-empty, and a missing file has length 0, so it fails too.
        File image = new File(activity.getDir("favorite", 0), id + ".jpg");
        assertTrue(image.length() > 0);
    }

    static void assertWallpaperPicker(Intent intent) {
        // These are the platform's action and extra strings for opening the live wallpaper
        // preview, which must target MyWallpaperService.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        ComponentName service = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(MyWallpaperService.class.getName(), service.getClassName());
    }
}
