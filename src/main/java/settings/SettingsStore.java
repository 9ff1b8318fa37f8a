/*
 * Reads and writes the clock's settings in one SharedPreferences file, with one instance per
 * application context. Each getter returns a fixed default when its key is unset. getSettings
 * flattens the 32 KEYS into comma-joined "key=value" text, and applySettings writes such text
 * back, picking each value's type from its form, so the two must stay in step. Favorites are that
 * text prefixed by an id, kept one per line under a single string key.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's settings, kept in its SharedPreferences and shared by the settings screens, the
 * renderer and the wallpaper. Every write is stored at once, so registered listeners hear it.
 */
public final class SettingsStore {

    /**
     * The keys a favorite or a model carries, in the order they are written.
     */
    public static final String[] KEYS = {
            "background_show", "background_color_primary", "background_color_secondary_enable",
            "background_color_secondary", "background_format", "background_repeat", "image_show",
            "block_show", "block_one", "block_two", "block_format", "block_dimension", "block_spaces",
            "block_rotation", "font_font_type", "font_color_primary", "font_color_secondary_enable",
            "font_color_secondary", "font_color_shadow", "font_banner_show", "font_banner_color",
            "date_show", "date_format", "date_separator", "date_font_size", "time_show", "time_format",
            "time_am_pm_show", "time_font_size", "battery_show", "battery_status_show", "battery_font_size"};

    private static final String FAVORITES = "favorites";

    /**
     * Shared by every caller; getInstance replaces it when the application context differs by
     * reference.
     */
    private static SettingsStore instance;

    public final SharedPreferences prefs;

    private final Context context;

    private SettingsStore(Context context) {
        this.context = context;
        // The name packageName + "_preferences" is the one Android's default shared preferences
        // use, so both reach the same file.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        // Falls back to the given context when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by reference, so a different application context object builds a new store over
        // the same file.
        if (instance == null || instance.context != app) {
            instance = new SettingsStore(app);
        }
        return instance;
    }

    /**
     * commit writes synchronously before returning, and each change reaches registered listeners;
     * the three putters differ only in the stored type.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Not among KEYS, so favorites and models neither carry nor overwrite it.
     */
    public void setReviewDateOpen(long time) {
        prefs.edit().putLong("review_date_open", time).commit();
    }

    public boolean isBackgroundEnabled() {
        return prefs.getBoolean("background_show", true);
    }

    /**
     * Colours are ARGB ints; 0xFF3F51B5 is opaque and reads back as the negative int -12627531.
     */
    public int getBackgroundColorPrimary() {
        return prefs.getInt("background_color_primary", 0xFF3F51B5);
    }

    public boolean isBackgroundSecondaryEnabled() {
        return prefs.getBoolean("background_color_secondary_enable", true);
    }

    public int getBackgroundColorSecondary() {
        return prefs.getInt("background_color_secondary", 0xFF000000);
    }

    public String getBackgroundFormat() {
        return prefs.getString("background_format", "linear");
    }

    public int getBackgroundRepeat() {
        return prefs.getInt("background_repeat", 1);
    }

    public boolean isBlocksEnabled() {
        return prefs.getBoolean("block_show", true);
    }

    public String getBlockOne() {
        return prefs.getString("block_one", "BLOCK_00001");
    }

    public String getBlockTwo() {
        return prefs.getString("block_two", "BLOCK_00002");
    }

    public String getBlockFormat() {
        return prefs.getString("block_format", "chess");
    }

    public int getBlockDimension() {
        return prefs.getInt("block_dimension", 100);
    }

    public int getBlockSpaces() {
        return prefs.getInt("block_spaces", 5);
    }

    public int getBlockRotation() {
        return prefs.getInt("block_rotation", 0);
    }

    public String getFontType() {
        return prefs.getString("font_font_type", "font_0001");
    }

    public int getPrimaryColor() {
        return prefs.getInt("font_color_primary", 0xFFFFFFFF);
    }

    public boolean isSecondaryColorEnabled() {
        return prefs.getBoolean("font_color_secondary_enable", false);
    }

    public int getSecondaryColor() {
        return prefs.getInt("font_color_secondary", 0xFFFFEB3B);
    }

    public int getShadowColor() {
        return prefs.getInt("font_color_shadow", 0xFF000000);
    }

    public boolean isBannerEnabled() {
        return prefs.getBoolean("font_banner_show", true);
    }

    public int getBannerColor() {
        return prefs.getInt("font_banner_color", 0xFF000000);
    }

    public boolean isDateEnabled() {
        return prefs.getBoolean("date_show", true);
    }

    public String getFormat() {
        return prefs.getString("date_format", "FORMAT_DATA_0001");
    }

    public String getSeparator() {
        return prefs.getString("date_separator", "SEPARATOR_DATA_0001");
    }

    public int getDateFontSize() {
        return prefs.getInt("date_font_size", 100);
    }

    public boolean isHourEnabled() {
        return prefs.getBoolean("time_show", true);
    }

    public String getTimeFormat() {
        return prefs.getString("time_format", "FORMAT_TIME_0001");
    }

    public boolean getShowAmPm() {
        return prefs.getBoolean("time_am_pm_show", false);
    }

    public int getTimeFontSize() {
        return prefs.getInt("time_font_size", 100);
    }

    public boolean isBatteryEnabled() {
        return prefs.getBoolean("battery_show", true);
    }

    public boolean isBatteryStatusShown() {
        return prefs.getBoolean("battery_status_show", true);
    }

    public int getBatteryFontSize() {
        return prefs.getInt("battery_font_size", 100);
    }

    /**
     * The current value of every key, as "key=value" pairs joined by commas.
     */
    public String getSettings() {
        // Each entry pairs with KEYS at the same index, so both arrays need the same order and
        // length (32); a shorter array throws in the loop, and a reordered one mislabels values.
        // image_show has no getter and is read directly.
        Object[] values = {
                isBackgroundEnabled(), getBackgroundColorPrimary(), isBackgroundSecondaryEnabled(),
                getBackgroundColorSecondary(), getBackgroundFormat(), getBackgroundRepeat(),
                prefs.getBoolean("image_show", false), isBlocksEnabled(), getBlockOne(), getBlockTwo(),
                getBlockFormat(), getBlockDimension(), getBlockSpaces(), getBlockRotation(), getFontType(),
                getPrimaryColor(), isSecondaryColorEnabled(), getSecondaryColor(), getShadowColor(),
                isBannerEnabled(), getBannerColor(), isDateEnabled(), getFormat(), getSeparator(),
                getDateFontSize(), isHourEnabled(), getTimeFormat(), getShowAmPm(), getTimeFontSize(),
                isBatteryEnabled(), isBatteryStatusShown(), getBatteryFontSize()};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < KEYS.length; i++) {
            if (i > 0) {
                text.append(',');
            }
            // With the defaults, the text starts
            // "background_show=true,background_color_primary=-12627531"; booleans print as
            // true/false and ints in decimal, the forms applySettings recognises.
            text.append(KEYS[i]).append('=').append(values[i]);
        }
        return text.toString();
    }

    /**
     * Stores the values of a settings text made by getSettings; its keys keep their types.
     */
    public void applySettings(String settings) {
        // One editor gathers every pair, so a single commit stores them together.
        SharedPreferences.Editor editor = prefs.edit();
        for (String pair : settings.split(",")) {
            String[] keyValue = pair.split("=", 2);
            // Pairs lacking '=' or naming a key outside KEYS are skipped, so unknown text adds no
            // new preference keys.
            if (keyValue.length != 2 || !Arrays.asList(KEYS).contains(keyValue[0])) {
                continue;
            }
            String key = keyValue[0];
            String value = keyValue[1];
            // The type comes from the text alone: "true"/"false" become booleans, an optional
            // minus sign followed by digits becomes an int (parseInt handles -12627531), and
            // anything else becomes a string such as "linear".
            if (value.equals("true") || value.equals("false")) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d+")) {
                editor.putInt(key, Integer.parseInt(value));
            } else {
                editor.putString(key, value);
            }
        }
        editor.commit();
    }

    /**
     * Saves the current settings as a favorite "id;settings"; id names its preview image.
     */
    public void addFavorite(long id) {
        // Reads the stored list, appends, and writes it all back; for example, id 42 adds the line
        // "42;background_show=true,...". Entries are separated by "\n", so settings text must hold
        // no newline.
        ArrayList<String> favorites = getFavorites();
        favorites.add(id + ";" + getSettings());
        putString(FAVORITES, String.join("\n", favorites));
    }

    public ArrayList<String> getFavorites() {
        String stored = prefs.getString(FAVORITES, "");
        ArrayList<String> favorites = new ArrayList<>();
        // An empty stored string would split into one empty entry, so it yields an empty list
        // instead.
        if (!stored.isEmpty()) {
            favorites.addAll(Arrays.asList(stored.split("\n")));
        }
        return favorites;
    }
}
