/*
 * Checks that values written through SettingsStore, as the settings screens write them, are read
 * back by ClockRenderer after prepare(); that a fresh store has the clock's default values; and
 * that a favorite records its id and every key. Each test writes to the store first and then calls
 * prepared(), which builds a renderer on a fixed SettingsConfig and calls prepare().
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.clock.ClockRenderer;
import app.clock.SettingsConfig;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SettingsStore store = SettingsStore.getInstance(context);

    /** The renderer, hosted as the previews host it, after reading the store. */
    private ClockRenderer prepared() {
        // A fixed 540x961 screen, battery level 87 and scale 0.05 make the renderer's inputs the
        // same for every test.
        ClockRenderer renderer = new ClockRenderer(new SettingsConfig() {
            public int getScreenWidth() { return 540; }
            public String getBatteryStatus() { return ""; }
            public Context getContext() { return context; }
            public int getBatteryLevel() { return 87; }
            public int getScreenHeight() { return 961; }
            public float getScale() { return 0.05f; }
        });
        // prepare() is where the renderer reads the store, so every write must happen before this
        // call.
        renderer.prepare();
        return renderer;
    }

    @Test
    public void booleanStoredByScreenIsReadByRenderer() {
        store.putBoolean("background_show", false);
        // The background switch stored as false turns off the renderer's gradient.
        assertFalse(prepared().gradientEnabled);
    }

    @Test
    public void colourStoredByScreenIsReadByRenderer() {
        store.putInt("background_color_primary", 0xFFE91E63);
        // The renderer field is a boxed Integer, so the expected value is boxed as well, to
        // compare by equals.
        assertEquals(Integer.valueOf(0xFFE91E63), prepared().gradientColorA);
    }

    @Test
    public void nameStoredByScreenIsReadByRenderer() {
        store.putString("font_font_type", "font_0002");
        assertEquals("font_0002", prepared().lastFontName);
    }

    @Test
    public void numberStoredByScreenIsReadByRenderer() {
        store.putInt("date_font_size", 150);
        assertEquals(Integer.valueOf(150), prepared().cachedDateSize);
    }

    @Test
    public void freshStoreShowsTheClock() {
        assertTrue(store.isBackgroundEnabled());
        assertTrue(store.isDateEnabled());
        assertTrue(store.isHourEnabled());
        assertTrue(store.isBatteryEnabled());
        // Passes when image_show is absent or stored as false, which for a fresh store means the
        // photo is off.
        assertFalse(store.prefs.getBoolean("image_show", false));
        assertEquals("linear", store.getBackgroundFormat());
        assertEquals(100, store.getDateFontSize());
        assertTrue(store.getFavorites().isEmpty());
    }

    @Test
    public void favoriteListsIdAndEveryKey() {
        store.putInt("block_rotation", 30);
        store.addFavorite(1234L);
        ArrayList<String> favorites = store.getFavorites();
        assertEquals(1, favorites.size());
        // Splitting with a limit of 2 keeps everything after the first ';' in parts[1].
        String[] parts = favorites.get(0).split(";", 2);
        assertEquals("1234", parts[0]);
        for (String key : SettingsStore.KEYS) {
            // Each key in KEYS must appear as key= in the saved settings, so a favorite records
            // every key.
            assertTrue(key, parts[1].contains(key + "="));
        }
        // The rotation written before addFavorite is saved with its value, 30.
        assertTrue(parts[1].contains("block_rotation=30"));
    }
}
