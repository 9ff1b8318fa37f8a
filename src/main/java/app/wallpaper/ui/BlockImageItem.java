/*
 * Settings-list item that opens the block image picker for either the primary or the secondary
 * block image. The kind set at construction picks the picker's title, the currently stored image
 * and the request code that go into the intent. The hosting activity then receives the picked
 * image in its result callback, matched by that request code.
 */
package app.wallpaper.ui;

import android.content.Intent;

import br.com.brarolor.wallpaperclock.activity.BlockSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingBlockImageActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import app.clock.ImageSettingItem;
import settings.SettingsStore;

public final class BlockImageItem extends ImageSettingItem {

    /**
     * 0 selects the primary block image with request code 1003; every other value selects the
     * secondary one with request code 1004.
     */
    public final int kind;
    public final BlockSettingActivity activity;

    public BlockImageItem(BlockSettingActivity blockSettingActivity, String title, String desc, int i) {
        super(title, desc);
        this.kind = i;
        this.activity = blockSettingActivity;
    }

    @Override
    public final void onClick() {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(this.activity.getApplicationContext(), SelectSettingBlockImageActivity.class);
                intent.putExtra("title", this.activity.getString(R.string.block_primary));
                // The stored value goes in as "image_select", so the picker opens with the current
                // choice marked.
                intent.putExtra("image_select", SettingsStore.getInstance(this.activity.getApplicationContext()).getBlockOne());
                this.activity.startActivityForResult(intent, 1003);
                break;
            }
            default: {
                Intent intent = new Intent(this.activity.getApplicationContext(), SelectSettingBlockImageActivity.class);
                intent.putExtra("title", this.activity.getString(R.string.block_secondary));
                intent.putExtra("image_select", SettingsStore.getInstance(this.activity.getApplicationContext()).getBlockTwo());
                this.activity.startActivityForResult(intent, 1004);
                break;
            }
        }
    }
}
