package k4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentState;
import consent.PrivacyRequirement;

/**
 * Stand-in for the consent SDK's consent information under the names MainBaseActivity and its
 * callbacks use; see ConsentState. d is the lock, f the update-requested flag, h the request
 * parameters, b the request client and a the stored values.
 */
public class s0 extends ConsentState {
    public final Object d = this.lock;
    public boolean f;
    public w5.e_2 h;
    public final u2.k_2 b = new u2.k_2();
    public final Values a = new Values(this.store.preferences);
    public final Forms formHolder = new Forms(this.c.c);

    public s0(Context context) {
        super(context);
    }

    public int getConsentStatus() {
        return a();
    }

    public PrivacyRequirement getPrivacyRequirement() {
        return b() == w5.d_2.REQUIRED ? PrivacyRequirement.REQUIRED : PrivacyRequirement.NOT_REQUIRED;
    }

    /**
     * Holds the stored consent values.
     */
    public static final class Values {
        public final SharedPreferences b;

        public Values(SharedPreferences b) {
            this.b = b;
        }
    }

    /**
     * Holds the consent form while one is available.
     */
    public static final class Forms {
        public final AtomicReference<Object> formReference;

        public Forms(AtomicReference<Object> formReference) {
            this.formReference = formReference;
        }
    }
}
