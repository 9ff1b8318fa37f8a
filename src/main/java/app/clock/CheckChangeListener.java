/*
 * Routes a compound button's checked-state change according to the index given at construction.
 * Indexes 0 and 1 call the target setting item's onClick. Any other index forwards the event to
 * the listener held in the target Chip's z field.
 */
package app.clock;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    public final Object target;
    public final int index;

    public CheckChangeListener(final int index, final Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean z) {
        switch (index) {
            case 0:
                ((SettingItem) target).onClick();
                break;
            case 1:
                ((SettingItem) target).onClick();
                break;
            default:
                // Any index other than 0 or 1 requires target to be a Chip; when z is null the
                // event is dropped silently.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) target).z;

                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    break;
                }

                break;
        }
    }
}
