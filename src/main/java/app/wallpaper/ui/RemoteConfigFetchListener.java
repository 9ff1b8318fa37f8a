/*
 * Completion handler whose behavior and expected argument types depend on target. Targets 0 and 1
 * react to a finished remote config fetch by reading the open_update and open_privacy_policy keys.
 * Target 0 reveals buttons on MainActivity, and target 1 adds rows to the MainBaseActivity
 * settings list. Any other target treats owner as a ReviewFlowListener and removes remoteConfig,
 * taken as a TaskSource, from its pending map. owner and remoteConfig are typed Object, so types
 * that do not match target throw ClassCastException on completion.
 */
package app.wallpaper.ui;

import android.util.Log;
import android.view.View;

import br.com.brarolor.wallpaperclock.activity.MainActivity;
import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;

import config.RemoteSettings;

import review.ReviewFlowListener;

import tasks.CompletionListener;
import tasks.TaskResult;

import tasksource.TaskSource;

import java.util.Map;

public final class RemoteConfigFetchListener implements CompletionListener {
    public final int target;
    public final Object owner;
    public final Object remoteConfig;

    public RemoteConfigFetchListener(Object owner, int target, Object remoteConfig) {
        this.target = target;
        this.owner = owner;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(TaskResult task) {
        switch (this.target) {
            case 0:
                if (task.isSuccessful()) {
                    Log.d("JOANA-PARAM", "Config params updated: " + task.getResult());
                    Log.d("JOANA-PARAM", "" + ((RemoteSettings) this.remoteConfig).getBoolean("show_preview_fragment"));
                    String updateInfo = RemoteSettings.getInstance().getString("open_update");
                    // The literal text "null" marks the key as unset, and the version check is
                    // then skipped.
                    if (!updateInfo.equals("null")) {
                        // The value carries the latest version after "versionCode="
                        String[] parts = updateInfo.split("versionCode=");
                        if (parts.length == 2) {
                            try {
                                MainActivity activity = (MainActivity) this.owner;
                                // With installed versionCode 40 and advertised 42, 40 < 42 shows
                                // the button. A non-numeric suffix makes parseInt throw, and the
                                // exception is only printed. Nothing here hides the button again.
                                if (activity.getPackageManager()
                                        .getPackageInfo(activity.getPackageName(), 0).versionCode
                                        < Integer.parseInt(parts[1])) {
                                    ((MainActivity) this.owner).updateButton.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Any value other than the text "null" reveals the privacy policy button.
                    if (!RemoteSettings.getInstance().getString("open_privacy_policy").equals("null")) {
                        ((MainActivity) this.owner).privacyPolicyButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.d("JOANA-PARAM", "Fetch failed");
                }
                return;
            case 1:
                if (task.isSuccessful()) {
                    Log.d("JOANA-PARAM", "Config params updated: " + task.getResult());
                    Log.d("JOANA-PARAM", "" + ((RemoteSettings) this.remoteConfig).getBoolean("show_preview_fragment"));
                    String updateInfo = RemoteSettings.getInstance().getString("open_update");
                    if (!updateInfo.equals("null")) {
                        // The value carries the latest version after "versionCode="
                        String[] parts = updateInfo.split("versionCode=");
                        if (parts.length == 2) {
                            try {
                                MainBaseActivity activity = (MainBaseActivity) this.owner;
                                // contains keeps the update row from being added twice when
                                // fetches complete repeatedly. Insertion at index 1 needs at least
                                // one item already in the list; otherwise add throws and the
                                // exception is printed.
                                if (activity.getPackageManager()
                                        .getPackageInfo(activity.getPackageName(), 0).versionCode
                                        < Integer.parseInt(parts[1])
                                        && !activity.settingsItems.contains(activity.updateItem)) {
                                    activity.settingsItems.add(1, activity.updateItem);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (!RemoteSettings.getInstance().getString("open_privacy_policy").equals("null")) {
                        MainBaseActivity activity = (MainBaseActivity) this.owner;
                        if (!activity.settingsItems.contains(activity.privacyPolicyItem)) {
                            // The privacy policy row is appended at the end, again at most once.
                            activity.settingsItems.add(activity.privacyPolicyItem);
                        }
                    }
                } else {
                    Log.d("JOANA-PARAM", "Fetch failed");
                }
                return;
            default:
                ((Map) ((ReviewFlowListener) this.owner).pendingSources).remove((TaskSource) this.remoteConfig);
                return;
        }
    }
}
