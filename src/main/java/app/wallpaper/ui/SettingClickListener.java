/*
 * One click listener shared by many setting rows: mode picks the action and payload carries the
 * object it acts on. Modes 0 and 1 record a favorite or model choice on its activity and load the
 * chosen image into that activity's preview. Mode 2 launches an image picker, mode 3 forwards to a
 * SettingItem, mode 4 clears a text field and mode 5 toggles an expandable item. Any other mode
 * switches a password field between hidden and shown. Each case casts payload without checking, so
 * the payload's type must match the mode.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.brarolor.wallpaperclock.activity.FavoriteSettingActivity;
import br.com.brarolor.wallpaperclock.activity.ModelSettingActivity;
import br.com.brarolor.wallpaperclock.activity.SelectImageActivity;

import app.clock.SettingItem;
import app.prefs.BitmapCache;
import fields.ClearableField;
import fields.ExpandableItem;
import fields.PasswordField;

public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;

    public SettingClickListener(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FavoriteEntry favoriteEntry = (FavoriteEntry) this.payload;
                FavoriteSettingActivity favoriteSettingActivity = favoriteEntry.activity;
                // The whole entry becomes the activity's selection before its image is loaded with
                // loadImage, which is the same loader SettingItemAdapter uses for favorite rows.
                favoriteSettingActivity.selectedItem = favoriteEntry;
                BitmapCache.getInstance(favoriteSettingActivity.getApplicationContext())
                        .loadImage(favoriteEntry.imageUrl, favoriteSettingActivity.selectBlockImage);
                return;
            case 1:
                ModelEntry modelEntry = (ModelEntry) this.payload;
                ModelSettingActivity modelSettingActivity = modelEntry.activity;
                // Only the model's value string is stored on the activity; the image goes through
                // loadImageAsync, as it does when model rows are bound.
                modelSettingActivity.mImageSetting = modelEntry.value;
                BitmapCache.getInstance(modelSettingActivity.getApplicationContext())
                        .loadImageAsync(modelEntry.imageUrl, modelSettingActivity.mBlockImage);
                return;
            case 2:
                SelectImageActivity selectImageActivity = (SelectImageActivity) this.payload;
                // When external storage is not mounted, the click does nothing.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    selectImageActivity.pickImageLauncher.launch(intent);
                    return;
                }
                return;
            case 3:
                ((SettingItem) this.payload).onClick();
                return;
            case 4:
                ClearableField clearableField = (ClearableField) this.payload;
                EditText editText = clearableField.editText;
                // Without an EditText the click does nothing; otherwise the text is cleared in
                // place and then refresh is called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableField.refresh();
                    return;
                }
                return;
            case 5:
                ((ExpandableItem) this.payload).toggle();
                return;
            default:
                PasswordField passwordField = (PasswordField) this.payload;
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // The caret position is saved before the transformation method is swapped, so
                    // it can be restored afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordField.textView;
                    // Toggle between hidden and visible password text
                    if (currentTextView != null
                            && currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordField.textView.setTransformationMethod(null);
                    } else {
                        passwordField.textView.setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and in that case no
                    // selection is set.
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    passwordField.refresh();
                    return;
                }
                return;
        }
    }
}
