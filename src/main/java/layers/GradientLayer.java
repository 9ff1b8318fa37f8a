package layers;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclock.components.SelectSettingRadioColorActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import fontres.FontFileEntry;

import graphics.StyleExtractor;

/**
 * Holds one object and serves it by kind: 11 keeps the clock's background Paint, 12 is the colour
 * picker's toolbar handler, 5 reads a font file entry's style for the font matcher.
 */
public final class GradientLayer implements Toolbar.OnMenuItemClickListener, StyleExtractor {

    /**
     * The methods do not check kind, so calling one meant for another kind throws
     * ClassCastException.
     */
    public final int kind;

    // The background Paint (11), the colour picker (12) or the font handler (5)
    public final Object paint;

    public GradientLayer(int kind, Object target) {
        this.kind = kind;
        this.paint = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Confirm returns the selected colour with RESULT_OK; cancel finishes with no result set.
        // Other items are not handled.
        if (itemId == R.id.action_confirm) {
            Intent intent = new Intent();
            // The receiver must read the colour under "position_select", the same key the radio
            // list uses.
            intent.putExtra("position_select", ((SelectSettingRadioColorActivity) this.paint).selectedColor);
            ((SelectSettingRadioColorActivity) this.paint).setResult(Activity.RESULT_OK, intent);
        } else if (itemId != R.id.action_cancel) {
            // False leaves the item to any other handler and keeps the picker open.
            return false;
        }
        ((SelectSettingRadioColorActivity) this.paint).finish();
        return true;
    }

    @Override
    public final int getWeight(Object candidate) {
        // Only valid for kind 5, where the held object is the font handler and the candidate is a
        // FontFileEntry.
        return ((FontFileEntry) candidate).weight;
    }

    @Override
    public final boolean isItalic(Object candidate) {
        return ((FontFileEntry) candidate).italic;
    }
}
