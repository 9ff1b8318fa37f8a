/*
 * Main-menu entry in the settings list. Each item forwards its click to one of nine button
 * handlers on the main activity, chosen by the kind given at construction, and passes null where
 * the handler takes a View. The subtitle is always empty.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;
import app.clock.TextSettingItem;

public final class MainMenuItem extends TextSettingItem {
    
    public final int kind;
    public final MainBaseActivity activity;

    public MainMenuItem(MainBaseActivity mainBaseActivity, String str, int i) {
        super(str, "");
        this.kind = i;
        this.activity = mainBaseActivity;
    }

    @Override
    public final void onClick() {
        // 0 is the test screen, 1 resets consent, 2 calls onClickButton, 3 is config, 4 share, 5
        // review, 6 apps and 7 more information. Any other value, including a negative one, opens
        // the privacy policy.
        switch (this.kind) {
            case 0: {
                this.activity.onClickButtonTestScreen(null);
                return;
            }
            case 1: {
                this.activity.onClickButtonADSResetConsent(null);
                return;
            }
            case 2: {
                this.activity.onClickButton(null);
                return;
            }
            case 3: {
                this.activity.onClickButtonConfig(null);
                return;
            }
            case 4: {
                this.activity.onClickButtonShare(null);
                return;
            }
            case 5: {
                this.activity.onClickButtonReview(null);
                return;
            }
            case 6: {
                this.activity.onClickButtonApps(null);
                return;
            }
            case 7: {
                this.activity.onClickButtonMoreInformation(null);
                return;
            }
            default: {
                this.activity.onClickButtonPrivacyPolicy(null);
                return;
            }
        }
    }
}
