package br.com.brarolor.wallpaperclock.activity;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgH4Test {
    @Test
    public void t() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 8; i++) {
            System.out.println("t=" + i * 500 + " load=" + a.findViewById(R.id.llLoad).getVisibility() + " txt=" + ((TextView) a.findViewById(R.id.txtLoad)).getText() + " step=" + a.menuRunnable.step + " " + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
