/*
 * Settings-list item for the block layout options. The kind picks one of four settings, and
 * onClick launches either a radio-list picker or a seek-bar picker filled with that setting's
 * current value, bounds and unit. Each launch carries its own request code (1000, 1001, 1002 or
 * 1005), so the hosting activity can route the returned value by code.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.BlockSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingSeekActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import enums.ArrayRanges;
import app.clock.TextSettingItem;
import settings.SettingsStore;
import app.util.EnumStrings;

import java.util.ArrayList;

public final class BlockOptionItem extends TextSettingItem {
    
    /**
     * 0 is format, 1 is dimension, 2 is spacing, and any other value is rotation.
     */
    public final int kind;
    public final BlockSettingActivity activity;

    public BlockOptionItem(BlockSettingActivity blockSettingActivity, String title, String desc, int i) {
        super(title, desc);
        this.kind = i;
        this.activity = blockSettingActivity;
    }

    @Override
    public final void onClick() {
        switch (this.kind) {
            case 0: {
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                // Builds two parallel lists over the three ordinals from ArrayRanges.ordinals(3):
                // values hold the stored names and labels hold the localized strings. The two
                // lists match index for index, so the picker can map a chosen label back to its
                // value.
                for (int pattern : ArrayRanges.ordinals(3)) {
                    values.add(EnumStrings.blockPatternName(pattern));
                    labels.add(this.activity.getString(EnumStrings.blockFormatLabel(pattern)));
                }
                SelectSettingRadioActivity.start(this.activity, this.activity.getString(R.string.block_format_show), SettingsStore.getInstance(this.activity.getApplicationContext()).getBlockFormat(), labels, values, 1000);
                return;
            }
            case 1: {
                BlockSettingActivity blockSettingActivity = this.activity;
                // The seek range is 100 to 200 px in steps of 10, which gives eleven positions:
                // 100, 110, …, 200.
                SelectSettingSeekActivity.launch(blockSettingActivity, blockSettingActivity.getString(R.string.block_dimension_of_block), SettingsStore.getInstance(blockSettingActivity.getApplicationContext()).getBlockDimension(), 100, 200, 10, "px", 1001);
                return;
            }
            case 2: {
                BlockSettingActivity blockSettingActivity = this.activity;
                // The spacing range is 0 to 10 percent in steps of 1, which gives eleven
                // positions.
                SelectSettingSeekActivity.launch(blockSettingActivity, blockSettingActivity.getString(R.string.block_space_between_blocks), SettingsStore.getInstance(blockSettingActivity.getApplicationContext()).getBlockSpaces(), 0, 10, 1, "%", 1002);
                return;
            }
            default: {
                BlockSettingActivity blockSettingActivity = this.activity;
                // The rotation range is 0 to 45 degrees in steps of 5, which gives ten positions.
                SelectSettingSeekActivity.launch(blockSettingActivity, blockSettingActivity.getString(R.string.block_rotation_blocks), SettingsStore.getInstance(blockSettingActivity.getApplicationContext()).getBlockRotation(), 0, 45, 5, "°", 1005);
                return;
            }
        }
    }
}
