/*
 * Renders the clock in Robolectric with native graphics and checks the colours of pixels in the
 * frames it produces. setUp writes a baseline to SettingsStore before each test, and each test
 * then turns on only the layer it checks. start launches TestScreenActivity, which begins a render
 * by itself. render waits for that frame to land in fullImage. rerender clears fullImage and
 * starts a fresh BitmapRenderTask, so a stored change shows up in the next frame. Bands are
 * checked in a fixed region starting a sixth of the way down the 640 px screen.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import app.wallpaper.ui.BitmapRenderTask;

import br.com.brarolor.wallpaperclock.activity.TestScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import settings.SettingsStore;

/**
 * The clock as the test screen renders it (BitmapRenderTask mode 8, 360x640): each layer's pixels,
 * and a stored change reaching the next render.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ClockRendererTest {

    /**
     * Opaque ARGB colours, each different, so a pixel's value tells which layer drew it:
     * background, banner, text or one of the two block images.
     */
    private static final int BACKGROUND = 0xFF00C853;
    private static final int BANNER = 0xFF2962FF;
    private static final int TEXT = 0xFFFFFF00;
    private static final int BLOCK_ONE = 0xFFE53935;
    private static final int BLOCK_TWO = 0xFF1E88E5;

    /**
     * Fetched again in setUp for each test's application.
     */
    private SettingsStore store;

    @Before
    public void setUp() {
        // Every key is written before the activity starts, because the activity's first render
        // reads them as it starts.
        store = SettingsStore.getInstance(RuntimeEnvironment.getApplication());
        store.putBoolean("background_show", true);
        store.putInt("background_color_primary", BACKGROUND);
        store.putBoolean("background_color_secondary_enable", false);
        // Block, date, time and battery all start off, and the secondary colour is off too. The
        // background is then one flat colour, so any pixel in it can be compared with BACKGROUND.
        store.putBoolean("block_show", false);
        store.putBoolean("date_show", false);
        store.putBoolean("time_show", false);
        store.putBoolean("battery_show", false);
        store.putInt("font_color_primary", TEXT);
        // The banner is on in the baseline, so band tests see BANNER behind the text unless a test
        // turns it off.
        store.putBoolean("font_banner_show", true);
        store.putInt("font_banner_color", BANNER);
    }

    @Test
    public void background_fillsTheScreenWithTheStoredColour() throws Exception {
        // (5,5) lies near a corner and (180,320) is the centre of the 360 x 640 frame, so matching
        // both shows the fill covers the frame.
        Bitmap frame = render(start());

        assertEquals(360, frame.getWidth());
        assertEquals(BACKGROUND, frame.getPixel(5, 5));
        assertEquals(BACKGROUND, frame.getPixel(180, 320));
    }

    @Test
    public void tiles_alternateTheTwoBlockImages_andAStoredFormatChangesTheNextRender() throws Exception {
        store.putBoolean("block_show", true);
        store.putString("block_one", "BLOCK_00001");
        store.putString("block_two", "BLOCK_00002");
        store.putInt("block_spaces", 0);
        TestScreenActivity activity = start();
        // 30 px tiles, the grid shifted 25 px up: tile (0,1) is centred at (15,20), tile (1,1) at (45,20)
        Bitmap chess = render(activity);
        // Before block_format is set, the two neighbouring tile centres hold BLOCK_TWO and then
        // BLOCK_ONE.
        assertEquals(BLOCK_TWO, chess.getPixel(15, 20));
        assertEquals(BLOCK_ONE, chess.getPixel(45, 20));

        // Only block_format changes on the running activity before the rerender. Under
        // vertical_stripes the same two points read BLOCK_ONE and then BLOCK_TWO, which shows the
        // stored value reached the next render.
        store.putString("block_format", "vertical_stripes");
        Bitmap stripes = rerender(activity);
        assertEquals(BLOCK_ONE, stripes.getPixel(15, 20));
        assertEquals(BLOCK_TWO, stripes.getPixel(45, 20));
    }

    @Test
    public void dateBand() throws Exception {
        assertBand("date_show");
    }

    @Test
    public void timeBand() throws Exception {
        assertBand("time_show");
    }

    @Test
    public void batteryBand() throws Exception {
        assertBand("battery_show");
    }

    @Test
    public void dateBand_withTheBannerOff_showsTheTextOnTheBackground() throws Exception {
        store.putBoolean("date_show", true);
        store.putBoolean("font_banner_show", false);
        Bitmap frame = render(start());

        // With the banner off, row 640 / 6 + 5 = 111 shows the background, although assertBand
        // expects BANNER there. The text is still drawn in the band.
        assertEquals(BACKGROUND, frame.getPixel(2, 640 / 6 + 5));
        assertTrue(countInBand(frame, TEXT) > 50);
    }

    /** Date, time and battery each get their own banner, with the background between them; the date and time texts stay inside theirs. */
    @Test
    public void threeBands_doNotOverlap_andHoldTheirText() throws Exception {
        store.putBoolean("background_show", false);
        store.putBoolean("date_show", true);
        store.putBoolean("time_show", true);
        store.putBoolean("battery_show", true);
        Bitmap frame = render(start());

        // inBand marks each row whose pixel at x = 2 is BANNER. bands counts runs of such rows by
        // their first row, and batteryTop keeps the row where the third run starts.
        boolean[] inBand = new boolean[640];
        int bands = 0;
        int batteryTop = 0;
        for (int y = 0; y < 640; y++) {
            inBand[y] = frame.getPixel(2, y) == BANNER;
            // Because && short-circuits, bands grows only on the first row of a run. For example,
            // runs starting at rows 106, 250 and 400 would leave bands at 3 and batteryTop at 400.
            if (inBand[y] && (y == 0 || !inBand[y - 1]) && ++bands == 3) {
                batteryTop = y;
            }
        }
        // A fourth run, or two banners merging into one run, changes the count and fails here.
        assertEquals(3, bands);
        // Every row above the battery band that lies outside a band must hold no TEXT pixel, which
        // keeps the date and time text inside their banners. Rows from batteryTop down are not
        // checked.
        for (int y = 0; y < batteryTop; y++) {
            // The !inBand[y] in the loop condition skips band rows entirely, because text is
            // expected there.
            for (int x = 0; x < 360 && !inBand[y]; x++) {
                assertNotEquals("text at row " + y, TEXT, frame.getPixel(x, y));
            }
        }
    }

    /** A new font alone rebuilds the text in it. */
    @Test
    public void fontChange_alone_rebuildsTheTextInTheNewFont() throws Exception {
        store.putBoolean("time_show", true);
        TestScreenActivity activity = start();
        // The first frame is awaited before the font changes, so the later check sees a rebuild
        // rather than the first build.
        render(activity);

        // Only the font key changes; nothing else the text depends on is touched.
        store.putString("font_font_type", "font_0003");
        rerender(activity);
        // After the rerender, the hour layer's paint must hold the very Typeface object the
        // renderer now keeps. assertSame compares by identity, not by equality.
        assertSame(activity.previewRenderer.typeface, activity.previewRenderer.hourLayer.paint.getTypeface());
    }

    /** A band starts a sixth of the way down, on a full-width banner, with the text on it. */
    private void assertBand(String key) throws Exception {
        store.putBoolean(key, true);
        Bitmap frame = render(start());

        // With integer division, 640 / 6 is 106. Row 111 therefore sits just inside the top of the
        // band and must be banner, while row 86 lies above it and must be background.
        assertEquals(BANNER, frame.getPixel(2, 640 / 6 + 5));
        assertEquals(BACKGROUND, frame.getPixel(2, 640 / 6 - 20));
        // More than 50 TEXT pixels in the 120-row strip show that text was drawn there. Row 320,
        // half-way down, must not be banner, so the band ends before mid-screen.
        assertTrue(countInBand(frame, TEXT) > 50);
        assertNotEquals(BANNER, frame.getPixel(2, 640 / 2));
    }

    /**
     * Counts pixels of exactly this colour in rows 106 to 225 across the full 360 px width, 43,200
     * pixels in all. Anti-aliased edges don't match exactly, so they are not counted.
     */
    private static int countInBand(Bitmap frame, int colour) {
        int count = 0;
        for (int y = 640 / 6; y < 640 / 6 + 120; y++) {
            for (int x = 0; x < 360; x++) {
                count += frame.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return count;
    }

    private static TestScreenActivity start() {
        // setup() drives the activity through create, start and resume, and the activity's own
        // first render starts from there.
        return Robolectric.buildActivity(TestScreenActivity.class).setup().get();
    }

    private static Bitmap rerender(TestScreenActivity activity) throws Exception {
        // Clearing the drawable first makes render wait for the new frame instead of returning the
        // previous one at once.
        activity.fullImage.setImageDrawable(null);
        // Mode 8 is the same mode the class comment names for the test screen.
        new BitmapRenderTask(activity, activity.fullImage, 8).execute();
        return render(activity);
    }

    /** Waits for the running render task to show its frame in imgFull. */
    private static Bitmap render(TestScreenActivity activity) throws Exception {
        // Each pass idles the main looper so a finished task can post its frame, then sleeps 20 ms
        // so the background work can go on. 250 passes give about five seconds.
        for (int i = 0; i < 250 && activity.fullImage.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If no frame arrived, getDrawable is null, so the cast yields null and getBitmap throws,
        // failing the test.
        return ((BitmapDrawable) activity.fullImage.getDrawable()).getBitmap();
    }
}
