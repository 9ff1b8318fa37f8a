package listeners;

import android.widget.SeekBar;

import br.com.brarolor.wallpaperclock.components.SelectSettingSeekActivity;

/**
 * Follows the seek bar: the bar's position plus min is the value in steps, shown times the step
 * as refreshSetting lays it out.
 */
public final class SeekSettingListener implements SeekBar.OnSeekBarChangeListener {

    public final SelectSettingSeekActivity activity;

    public SeekSettingListener(SelectSettingSeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        // Also runs for setProgress calls, since fromUser is ignored. With min 1, position 4,
        // reason 5 and unit "%", progress is 5 and the text reads "25%".
        activity.progress = position + activity.min;
        activity.valueText.setText(Integer.toString(activity.progress * activity.reason) + activity.valueUnit);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
