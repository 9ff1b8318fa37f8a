/*
 * Checks that picking a row in the model or favorite grid and confirming through the toolbar
 * writes the chosen settings into SettingsStore, and that a third favorite is refused. Each test
 * starts an ImageSettingActivity whose drawn preview is what the star saves. The package-visible
 * pickAndConfirm lays out the grid at a fixed size so its row holders exist, taps one row and
 * confirms.
 */
package br.com.brarolor.wallpaperclock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import settings.SettingsStore;

/**
 * Models and favorites: picked in their grids and applied by the toolbar's confirm.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModelFavoriteTest {

    private ImageSettingActivity screen;
    private SettingsStore store;

    @Before
    public void start() throws Exception {
        // Set before the activity is built, so the activity sees mounted storage from creation.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen = Robolectric.buildActivity(ImageSettingActivity.class).setup().get();
        store = SettingsStore.getInstance(screen);
    }

    /** Taps the grid row at position, then the toolbar's confirm. */
    static void pickAndConfirm(Activity activity, int position) {
        // Runs pending main-thread work, so the adapter's posted updates land before the grid is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.rcvImageSettings);
        // Without an explicit measure and layout at 720x2000, no holders are bound and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 2000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ((Toolbar) activity.findViewById(R.id.toolbar2)).getMenu().performIdentifierAction(R.id.action_confirm, 0);
        assertTrue(activity.isFinishing());
    }

    /** Taps the star once the preview it saves is drawn. */
    private void star() throws Exception {
        SelectImageActivityTest.await(() -> screen.previewBitmap != null);
        screen.findViewById(R.id.imgSetFavorite).performClick();
    }

    @Test
    public void confirmedModelSetsItsValues() {
        ModelSettingActivity models = Robolectric.buildActivity(ModelSettingActivity.class).setup().get();
        pickAndConfirm(models, 1);
        // The entry is split once at the first ';', and the remaining part is split on ','. For an
        // entry such as x;a,b, both a and b must appear among the comma-separated parts of the
        // stored settings.
        String model = models.getResources().getStringArray(R.array.models_images)[1];
        assertTrue(Arrays.asList(store.getSettings().split(","))
                .containsAll(Arrays.asList(model.split(";", 2)[1].split(","))));
    }

    @Test
    public void confirmedFavoriteRestoresSavedValues() throws Exception {
        // The stored value is 150 when the favorite is saved; it is then changed to 190 and the
        // format to radial, and confirming favorite 0 must bring back the saved string exactly.
        store.putInt("block_dimension", 150);
        String saved = store.getSettings();
        star();
        store.putInt("block_dimension", 190);
        store.putString("background_format", "radial");

        pickAndConfirm(Robolectric.buildActivity(FavoriteSettingActivity.class).setup().get(), 0);
        assertEquals(saved, store.getSettings());
    }

    @Test
    public void thirdStarIsRefusedInProduction() throws Exception {
        // Ids 1 and 2 fill both allowed slots before the star is tapped.
        store.addFavorite(1L);
        store.addFavorite(2L);
        star();
        assertEquals(screen.getString(R.string.not_added_favorite),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(2, store.getFavorites().size());
        // The favorite folder stays empty, so the refused star writes no image.
        assertEquals(0, screen.getDir("favorite", 0).list().length);
    }
}
