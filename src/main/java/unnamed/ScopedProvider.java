/*
 * Lazily computes one value from the factory delegate and caches it, using volatile fields and a
 * double-checked lock so only one thread runs the delegate while ref holds the sentinel; the
 * delegate is released once the value is stored.
 */
package unnamed;

import com.google.firebase.perf.FirebasePerformance_Factory;

public final class ScopedProvider implements InstanceProvider {
    public static final Object uninitialized = new Object();
    public volatile FirebasePerformance_Factory delegate;
    public volatile Object ref;

    @Override
    public final Object get() {
        Object result = this.ref;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.ref;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // Re-reading ref catches a reentrant get made from inside delegate.get on the
                    // same thread; a different stored result throws, an equal one is kept.
                    Object current = this.ref;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.ref = result;
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
