package consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import consentmodel.ConsentParams;
import consentmodel.RequirementStatus;
import forms.ConsentDialog;
import work.BackgroundWorker;

/**
 * Stand-in for the consent SDK's consent information (User Messaging Platform), which can't run
 * here. The consent status (0 unknown, 1 not required, 2 required, 3 obtained) and whether privacy
 * options are required are kept in this stand-in's own SharedPreferences, PREFS, under
 * "consent_status" and "privacy_options_required", where a test sets them; by default the status
 * is 0 and privacy options are not required. Its form is always available (formHolder), and a
 * form that completes leaves the status obtained.
 */
public class ConsentState {
    public static final String PREFS = "consent";
    public final Object lock = new Object();
    public boolean updateRequested;
    public ConsentParams requestParameters;
    public final BackgroundWorker worker = new BackgroundWorker();
    public final Store store;
    public final FormHolder formHolder = new FormHolder();

    public ConsentState(Context context) {
        this.store = new Store(prefs(context));
        this.formHolder.formReference.set(new ConsentDialog());
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    /**
     * A completed form means the user answered it, so consent is obtained.
     */
    public static void formCompleted(Context context) {
        prefs(context).edit().putInt("consent_status", 3).apply();
    }

    /**
     * Returns the consent status.
     */
    public int getConsentStatus() {
        return this.store.preferences.getInt("consent_status", 0);
    }

    /**
     * Returns whether privacy options are required.
     */
    public RequirementStatus getPrivacyOptionsStatus() {
        // Never unknown here, unlike the SDK's UNKNOWN status before an update.
        return this.store.preferences.getBoolean("privacy_options_required", false) ? RequirementStatus.REQUIRED : RequirementStatus.NOT_REQUIRED;
    }

    /**
     * Holds the stored consent values.
     */
    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    /**
     * Holds the consent form while one is available.
     */
    public static final class FormHolder {
        public final AtomicReference<Object> formReference = new AtomicReference<>();
    }
}
