/*
 * Drives the block settings screen the same way as the background screen, reusing that test's
 * static helpers for rows, previews, favourites and the wallpaper picker. Picker results are
 * answered through receiveResult and checked in the store, the row text and the screen's own item
 * fields. The show toggle is checked for disabling the rest of the list.
 */
package br.com.brarolor.wallpaperclock.activity;

import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.assertFavoriteSaved;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.assertWallpaperPicker;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.awaitPreview;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.row;
import static br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivityTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import br.com.brarolor.wallpaperclock.components.SelectSettingBlockImageActivity;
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
 * The block screen, started from its intent: picker results, the show toggle, star and full screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class BlockSettingActivityTest {

    private BlockSettingActivity activity;
    private SettingsStore store;

    /**
     * Each test starts the screen from an explicit intent for its class.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(BlockSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlockSettingActivity.class)).setup().get();
        store = SettingsStore.getInstance(activity);
    }

    @Test
    public void imageAndRotationPickerResultsAreStoredAndShown() {
        // Row 2 opens the block image picker. The image name returned under "image_select" becomes
        // block two, both in the store and in the screen's twoItem.
        row(activity, 2).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectSettingBlockImageActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_select", "BLOCK_00006"));
        // Row 6 is answered with a "progress" of 45, which is shown with a degree sign as "45 °".
        row(activity, 6).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("progress", 45));

        assertEquals("BLOCK_00006", store.getBlockTwo());
        assertEquals("BLOCK_00006", activity.twoItem.imagePath);
        assertEquals(45, store.getBlockRotation());
        assertEquals("45 \u00B0", value(activity, 6));
    }

    @Test
    public void showToggleWritesItsKeyAndDisablesTheOtherRows() {
        // Turning blocks off must also disable the other rows.
        row(activity, 0).performClick();
        assertFalse(store.isBlocksEnabled());

        // A disabled row is dimmed to alpha 0.25, and clicking it starts no picker, so
        // getNextStartedActivityForResult returns null.
        row(activity, 4).performClick();
        assertEquals(0.25f, row(activity, 4).findViewById(R.id.rlPrincipal).getAlpha(), 0f);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void starSavesFavoriteAndFullScreenOpensPicker() throws Exception {
        // Follows the same flow as the background screen. Storage is marked mounted and the
        // preview finishes, then one favourite must be saved and the full-screen button must open
        // the live wallpaper picker.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        awaitPreview(activity);
        activity.findViewById(R.id.imgSetFavorite).performClick();
        assertFavoriteSaved(activity);

        activity.findViewById(R.id.imgSetFull).performClick();
        assertWallpaperPicker(shadowOf(activity).getNextStartedActivity());
    }
}
