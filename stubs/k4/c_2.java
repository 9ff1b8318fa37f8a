package k4;

import android.content.Context;

/**
 * Stand-in for the consent SDK's component under the name MainBaseActivity uses: h.b() gives the
 * consent information.
 */
public class c_2 {
    public final Provider h;

    public c_2(Context context) {
        this.h = new Provider(context);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /**
     * Provides the consent information.
     */
    public static final class Provider {
        public final Context context;

        public Provider(Context context) {
            this.context = context;
        }

        public Object b() {
            return new s0(this.context);
        }
    }
}
