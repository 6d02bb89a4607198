/*
 * Creates Long arrays; for example, apply(3) returns a length-3 array of nulls.
 */
package unnamed;

import java.util.function.IntFunction;

public final class LongArrayFactory implements IntFunction {

    @Override
    public final Object apply(int value) {
        return new Long[value];
    }
}
