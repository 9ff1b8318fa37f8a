/*
 * Returns each int argument unchanged, boxed as an Integer through autoboxing.
 */
package app.clock;

import java.util.function.IntFunction;

public final class BoxedIntFunction implements IntFunction<Integer> {
    @Override
    public Integer apply(int value) {
        return value;
    }
}
