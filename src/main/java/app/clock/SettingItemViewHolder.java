/*
 * Caches the views of one settings row (title, value text, check box, radio button and image, each
 * with its wrapping layout) so SettingsAdapter can show or hide each one per item.
 */
package app.clock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

public final class SettingItemViewHolder extends app.recycler.SettingViewHolder {

    public final RadioButton radioButton;
    public final CheckBox checkBox;
    public final ImageView image;
    public final RelativeLayout checkLayout;
    public final RelativeLayout radioLayout;
    public final RelativeLayout imageLayout;
    public final RelativeLayout principalLayout;
    public final TextView valueText;
    public final TextView titleText;
    public final View itemView;

    public SettingItemViewHolder(final View itemView) {
        super(itemView);

        // A field is null when the inflated layout lacks that id. SettingsAdapter touches only the
        // title and principal layout for header rows, and also the value text for alert rows,
        // before it returns.
        this.itemView = itemView;
        principalLayout = itemView.findViewById(R.id.rlPrincipal);
        titleText = itemView.findViewById(R.id.txtSetting);
        valueText = itemView.findViewById(R.id.txtValue);
        imageLayout = itemView.findViewById(R.id.rlImgValue);
        image = itemView.findViewById(R.id.imgValue);
        checkLayout = itemView.findViewById(R.id.rlCheckValue);
        checkBox = itemView.findViewById(R.id.chbChecked);
        radioLayout = itemView.findViewById(R.id.rlRadioValue);
        radioButton = itemView.findViewById(R.id.rdbSetting);
    }

}
