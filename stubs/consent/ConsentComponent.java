package consent;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's component, whose provider gives the consent information.
 */
public class ConsentComponent {
    public final Supplier<ConsentState> consentProvider;

    public ConsentComponent(Context context) {
        this.consentProvider = () -> new ConsentState(context);
    }

    public static ConsentComponent get(Context context) {
        return new ConsentComponent(context);
    }
}
