package e4;

import java.util.concurrent.Executor;

/**
 * Stand-in for a consent SDK entry point that AppModules, a library internal no job of this app
 * reaches, hands its executor to.
 */
public final class h_2 {
    public static void e(Executor executor) {
    }
}
