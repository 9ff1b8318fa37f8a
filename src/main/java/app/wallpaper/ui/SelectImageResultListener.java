/*
 * Serves the image picker screen in two roles: as the callback for a picked image and as the
 * toolbar menu listener. A picked image with RESULT_OK, an intent and a data URI hides the
 * controls, shows progress and hands the intent to a TaskRunnable on the activity's executor.
 * Confirm hides the same controls, shows the saving text and runs SelectImageSaveTask action 0 on
 * the executor. Cancel finishes the activity without saving.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclock.activity.SelectImageActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import tasks.TaskRunnable;

public final class SelectImageResultListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    public final SelectImageActivity activity;

    public SelectImageResultListener(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SelectImageActivity selectImageActivity = this.activity;
        // A cancel, a missing intent or a missing URI all leave the screen unchanged.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        if (intent.getData() == null) {
            return;
        }
        // The controls are hidden while decoding runs on the executor.
        selectImageActivity.toolbar.setVisibility(View.GONE);
        selectImageActivity.openButton.setVisibility(View.GONE);
        selectImageActivity.imagesScroll.setVisibility(View.GONE);
        selectImageActivity.loadProgress.setVisibility(View.VISIBLE);
        selectImageActivity.warningText.setText(R.string.image_loading);
        // The intent goes along with the task, so the background work reads the chosen URI from
        // it.
        selectImageActivity.executor.execute(new TaskRunnable(selectImageActivity, 12, intent));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SelectImageActivity selectImageActivity = this.activity;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_confirm) {
            selectImageActivity.loadProgress.setVisibility(View.VISIBLE);
            selectImageActivity.imagesScroll.setVisibility(View.GONE);
            selectImageActivity.toolbar.setVisibility(View.GONE);
            selectImageActivity.openButton.setVisibility(View.GONE);
            selectImageActivity.warningText.setText(R.string.image_saving);
            // Action 0 writes the files and then posts action 1 back to the main thread.
            selectImageActivity.executor.execute(new SelectImageSaveTask(selectImageActivity, 0));
            return true;
        }
        if (itemId == R.id.action_cancel) {
            selectImageActivity.finish();
            return true;
        }
        // Other menu items are left for other handlers.
        return false;
    }
}
