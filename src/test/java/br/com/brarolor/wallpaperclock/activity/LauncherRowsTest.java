package br.com.brarolor.wallpaperclock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import config.RemoteSettings;

import consent.ConsentState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import settings.SettingsStore;

/**
 * The launcher's optional rows, driven by the remote config and consent stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRowsTest {

    @Before
    public void clearRemoteValues() {
        RemoteSettings.values.clear();
    }

    private static MainBaseActivity start() {
        return Robolectric.buildActivity(MainBaseActivity.class).setup().get();
    }

    @Test
    public void remoteLinksAddUpdateRowUnderHeaderAndPrivacyRow() {
        RemoteSettings.values.put("open_update", "https://example.com/app?versionCode=2");
        RemoteSettings.values.put("open_privacy_policy", "https://example.com/privacy");
        MainBaseActivity activity = start();
        assertEquals(activity.updateItem, activity.settingsItems.get(1));
        assertTrue(activity.settingsItems.contains(activity.privacyPolicyItem));
    }

    @Test
    public void obtainedConsentWithOptionsRequiredGrantsAdsAndShowsRevokeRow() {
        ConsentState.prefs(RuntimeEnvironment.getApplication()).edit()
                .putInt("consent_status", 3).putBoolean("privacy_options_required", true).commit();
        MainBaseActivity activity = start();
        assertTrue(SettingsStore.getInstance(activity).prefs.getBoolean("ads_consent_user", false));
        assertTrue(activity.settingsItems.contains(activity.consentRevokeItem));
    }

    @Test
    public void unsetOrNotNewerShowsNoneOfTheRows() {
        RemoteSettings.values.put("open_update", "https://example.com/app?versionCode=1");
        MainBaseActivity activity = start();
        assertFalse(activity.settingsItems.contains(activity.updateItem));
        assertFalse(activity.settingsItems.contains(activity.privacyPolicyItem));
        assertFalse(activity.settingsItems.contains(activity.consentRevokeItem));
        assertFalse(SettingsStore.getInstance(activity).prefs.getBoolean("ads_consent_user", true));
    }
}
