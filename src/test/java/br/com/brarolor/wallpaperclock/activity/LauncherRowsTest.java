/*
 * Checks which optional rows the launcher adds, based on the entries put in RemoteSettings.values
 * and the consent preferences before MainBaseActivity is built. Each test fills those inputs,
 * builds the activity through start(), then looks in settingsItems and at the stored ads consent
 * flag. RemoteSettings.values is a static map, so clearRemoteValues empties it before every test
 * and no value leaks into the next one.
 */
package br.com.brarolor.wallpaperclock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.wallpaper.ui.MainMenuItem;

import config.RemoteSettings;

import consent.ConsentState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import settings.SettingsStore;

/**
 * The launcher's optional rows, driven by the remote config and consent stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRowsTest {

    @Before
    public void clearRemoteValues() {
        // Without this, an open_update link put by one test would still be present when a later
        // test builds the activity.
        RemoteSettings.values.clear();
    }

    private static MainBaseActivity start() {
        // setup() runs the activity through create, start and resume, so settingsItems is already
        // filled when get() returns.
        return Robolectric.buildActivity(MainBaseActivity.class).setup().get();
    }

    @Test
    public void remoteLinksAddUpdateRowUnderHeaderAndPrivacyRow() {
        // The link carries versionCode=2; the last test uses versionCode=1 with the same key and
        // expects no update row.
        RemoteSettings.values.put("open_update", "https://example.com/app?versionCode=2");
        RemoteSettings.values.put("open_privacy_policy", "https://example.com/privacy");
        MainBaseActivity activity = start();
        // Index 1 puts the update row right after the first entry in the list.
        assertEquals(activity.updateItem, activity.settingsItems.get(1));
        assertTrue(activity.settingsItems.contains(activity.privacyPolicyItem));
    }

    @Test
    public void obtainedConsentWithOptionsRequiredGrantsAdsAndShowsRevokeRow() {
        // commit() writes synchronously, so the status and flag are stored before the activity
        // reads them during setup.
        ConsentState.prefs(RuntimeEnvironment.getApplication()).edit()
                .putInt("consent_status", 3).putBoolean("privacy_options_required", true).commit();
        MainBaseActivity activity = start();
        // The default is false, so this passes only if the activity stored true.
        assertTrue(SettingsStore.getInstance(activity).prefs.getBoolean("ads_consent_user", false));
        assertTrue(activity.settingsItems.contains(activity.consentRevokeItem));
    }

    /** The share (with a remote link) and review rows tell the user when no app can open the link. */
    @Test
    public void shareAndReviewWithNoAppForTheLink_showAToast() {
        RemoteSettings.values.put("share_url_playstore", "https://example.com/share");
        MainBaseActivity activity = start();
        // Turned on after start() so that only the taps below are affected: from here, a started
        // intent that no activity resolves throws instead of succeeding silently.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        int tapped = 0;
        for (Object item : activity.settingsItems) {
            // Only rows of kind 4 or 5 are tapped; the count checked at the end requires exactly
            // two of them.
            if (item instanceof MainMenuItem && (((MainMenuItem) item).kind == 4 || ((MainMenuItem) item).kind == 5)) {
                // Clearing earlier toasts makes the next read return the toast from this tap only.
                ShadowToast.reset();
                ((MainMenuItem) item).onClick();
                assertEquals("Resource not found", ShadowToast.getTextOfLatestToast());
                tapped++;
            }
        }
        // Fails if either row is missing from settingsItems, even when every tapped row showed the
        // toast.
        assertEquals(2, tapped);
    }

    @Test
    public void unsetOrNotNewerShowsNoneOfTheRows() {
        RemoteSettings.values.put("open_update", "https://example.com/app?versionCode=1");
        MainBaseActivity activity = start();
        assertFalse(activity.settingsItems.contains(activity.updateItem));
        assertFalse(activity.settingsItems.contains(activity.privacyPolicyItem));
        assertFalse(activity.settingsItems.contains(activity.consentRevokeItem));
        // The default here is true, so the check passes only if the activity explicitly stored
        // false.
        assertFalse(SettingsStore.getInstance(activity).prefs.getBoolean("ads_consent_user", true));
    }
}
