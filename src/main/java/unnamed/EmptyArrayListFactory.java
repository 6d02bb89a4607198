/*
 * Single-instance factory that returns a new, empty ArrayList on every call, usable as a Callable
 * or as a Subscriber.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public enum EmptyArrayListFactory implements Callable, Subscriber {
    INSTANCE;

    @Override
    public final Object apply(Object input) {
        // The input is ignored.
        return new ArrayList<>();
    }

    @Override
    public final Object call() {
        return new ArrayList<>();
    }
}
