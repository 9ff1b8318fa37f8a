/*
 * Starts every launcher activity of this app under Robolectric, runs its posted work until the
 * loading view hides, lays out the window and saves it as a PNG, printing the texts it shows. A
 * second run creates the wallpaper service, feeds it a battery broadcast and saves the first frame
 * its engine posts into a bitmap-backed holder. Both runs share the two save helpers, which write
 * into target/start.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import wallpaper.ClockEngine;
import wallpaper.ClockEngineTest;

/**
 * The start: runs the app in its host, Robolectric. Not a test (surefire skips it by name);
 * started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Starts each MAIN/LAUNCHER activity of the manifest, lets its posted work run, prints the
     * rows it shows and draws its window; the one with the menu list is launcher.png.
     */
    @Test
    public void launcher() throws Exception {
        // Limiting the query to this package keeps activities of other installed packages out of
        // the loop.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo launcher : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            // A copy of the launch intent with an explicit component, so the built activity is
            // exactly the one resolved.
            Intent intent = new Intent(main).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
            // setup() takes the activity through create, start and resume, so its layout exists
            // before the lookups below.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Each launcher activity must contain llLoad; if it does not, the loop below throws
            // NullPointerException.
            View loading = activity.findViewById(R.id.llLoad);
            // Runs at least 10 rounds even if loading is already hidden, and at most 100 while it
            // stays visible; each round advances the main looper by 500 ms of virtual time and
            // sleeps 50 ms of real time so background threads can post results (at most 50 s
            // virtual, about 5 s real).
            for (int i = 0; i < 100 && (loading.getVisibility() == View.VISIBLE || i < 10); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            // 720x1280 pixels is the configured 360dp x 640dp at xhdpi, which scales by 2.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            System.out.println("Started " + launcher.activityInfo.name);
            // The settings list marks the menu screen; only rows laid out as children are printed,
            // not the adapter's full count.
            RecyclerView rows = activity.findViewById(R.id.rcvSettings);
            if (rows != null) {
                for (int i = 0; i < rows.getChildCount(); i++) {
                    // Each row must hold a TextView with id txtSetting, or this line throws.
                    System.out.println("  row: " + ((TextView) rows.getChildAt(i).findViewById(R.id.txtSetting)).getText());
                }
            } else {
                printButtons(activity.findViewById(R.id.llPrincipal));
            }
            // An activity without the list, for example one named Foo, is saved as
            // launcher-Foo.png.
            save(root, rows != null ? "launcher.png" : "launcher-" + type.getSimpleName() + ".png");
        }
    }

    /**
     * Depth-first walk: groups are entered whatever their own visibility, and only leaf TextViews
     * (buttons included) are checked for VISIBLE; a null view prints nothing.
     */
    static void printButtons(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  button: " + ((TextView) view).getText());
        }
    }

    /**
     * Creates the live wallpaper service, hands its engine a surface holder over a bitmap (the
     * host's part) and draws one frame after a battery broadcast.
     */
    @Test
    public void wallpaper() throws Exception {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        // Sticky, so a receiver registered later still gets it; 64 of scale 100 is 64 percent.
        service.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ClockEngineTest.BitmapHolder holder = new ClockEngineTest.BitmapHolder(720, 1280);
        ClockEngine engine = (ClockEngine) service.onCreateEngine();
        // Same order as the platform's lifecycle: create, surface, size, then visibility, which
        // starts drawing.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, 720, 1280);
        engine.onVisibilityChanged(true);
        // Waits at most 250 x 20 ms, about 5 s, for the first posted frame.
        for (int i = 0; i < 250 && holder.frames == 0; i++) {
            Thread.sleep(20);
        }
        engine.onVisibilityChanged(false);
        System.out.println("Wallpaper engine drew " + holder.frames + " frame(s) at " + engine.getBatteryLevel() + "% " + engine.getBatteryStatus());
        // If no frame arrived in time, posted is still null and saving throws.
        save(holder.posted, "wallpaper.png");
    }

    static void save(View view, String name) throws Exception {
        // Uses the laid-out size; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    static void save(Bitmap bitmap, String name) throws Exception {
        // Relative to the working directory; mkdirs returning false for an existing directory is
        // ignored.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(dir, name).getAbsolutePath());
    }
}
