/*
 * Lets the user pick an integer setting on a seek bar whose title, bounds, step and unit come from
 * the launching intent. launch packs these into extras and starts the screen for a result.
 * onCreate reads them on first creation, and onRestoreInstanceState reads the saved copy after
 * recreation. Both then call refreshSetting, which scales the values down by the step, and
 * onSaveInstanceState scales them back up. Between those calls the fields hold scaled values.
 */
package br.com.brarolor.wallpaperclock.components;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.prefs.AdLoader;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import tasks.ActivityHost;

import menu.MenuClickDispatcher;

import ads.AdManager;

import listeners.SeekSettingListener;

public class SelectSettingSeekActivity extends ActivityHost {

    public SeekBar seekBar;
    public TextView valueText;
    public String title, valueUnit;
    public int min, max, reason, progress;

    /**
     * The caller's request code identifies the result when it comes back; all values are passed
     * unscaled.
     */
    public static void launch(ActivityHost activityHost, String title, int progress, int min, int max, int reason, String valueUnit, int code) {
        Intent intent = new Intent(activityHost, SelectSettingSeekActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("progress", progress);
        intent.putExtra("min", min);
        intent.putExtra("max", max);
        intent.putExtra("reason", reason);
        intent.putExtra("value_unit", valueUnit);
        activityHost.startActivityForResult(intent, code);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_settings_seek);
        // Extras are read only on first creation; after recreation onRestoreInstanceState sets the
        // fields and calls refreshSetting instead.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            title = bundle.getString("title");
            progress = bundle.getInt("progress");
            min = bundle.getInt("min");
            max = bundle.getInt("max");
            valueUnit = bundle.getString("value_unit");
            // A missing unit becomes empty, so the label is just the number; a present unit gets a
            // trailing space.
            valueUnit = valueUnit == null ? "" : valueUnit + " ";
            reason = bundle.getInt("reason");
            // A zero step would make refreshSetting divide by zero.
            if (reason == 0) reason = 10;
            refreshSetting();

            AdLoader.getInstance(getApplicationContext()).attach(this);
        }
        AdManager.load(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));

        Toolbar tb = findViewById(R.id.toolbar2);
        tb.setOnMenuItemClickListener(new MenuClickDispatcher(9, this));
    }

    @Override
    public final void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        title = state.getString("title");
        progress = state.getInt("progress");
        min = state.getInt("min");
        max = state.getInt("max");
        reason = state.getInt("reason");
        // The saved unit already carries its trailing space.
        valueUnit = state.getString("value_unit");
        valueUnit = valueUnit == null ? "" : valueUnit;
        if (reason == 0) reason = 10;
        refreshSetting();
    }

    // Works in steps of "reason": the stored values are divided here and multiplied back when shown or saved.
    public final void refreshSetting() {
        setTitle(title);
        valueText = findViewById(R.id.txtSkbSetting);
        seekBar = findViewById(R.id.skbSetting);
        // Integer division truncates: min 5, max 60 and progress 33 with step 10 become 0, 6 and
        // 3, so the label shows 30 and the bar spans 0..6 at position 3.
        min = min / reason;
        max = max / reason;
        progress = progress / reason;
        valueText.setText(Integer.toString(progress * reason) + valueUnit);
        // SeekBar counts from zero, so both the range and the position are offset by the scaled
        // min.
        seekBar.setMax(max - min);
        seekBar.setProgress(progress - min);
        seekBar.setOnSeekBarChangeListener(new SeekSettingListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdManager.release(findViewById(R.id.adMobView));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        // Values are saved unscaled so that onRestoreInstanceState can divide them again without
        // the step compounding.
        outState.putInt("progress", progress * reason);
        outState.putInt("min", min * reason);
        outState.putInt("max", max * reason);
        outState.putString("value_unit", valueUnit);
        outState.putInt("reason", reason);
    }
}
