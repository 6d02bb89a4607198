/*
 * Record support for runtimes without records. It reports no class as a record, and every other
 * lookup throws UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecordSupport extends AnimationOptions {
    /**
     * throw null raises NullPointerException, so this constructor cannot produce an instance.
     */
    private RecordSupport() {
        throw null;
    }

    @Override
    public final boolean isRecord(Class clazz) {
        // Returns false for every class, so callers that check first never reach the throwing
        // methods.
        return false;
    }

    @Override
    public final String[] getComponentNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor getCanonicalConstructor(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method getAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    /**
     * Usable constructor; the argument is ignored.
     */
    public RecordSupport(int i) {
    }
}
