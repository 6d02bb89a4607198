/*
 * Adds and reads suppressed exceptions through Method objects cached in ReflectionCache2: when a
 * cached method is null, addSuppressed does nothing and getSuppressed returns EmptyList.items.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class SuppressedExceptions {
    public SuppressedExceptions() {
    }

    public void addSuppressed(Throwable th, Throwable th2) {
        try {
            // getClass throws NullPointerException for a null argument before any reflection.
            th.getClass();
            th2.getClass();
            Method method = ReflectionCache2.addSuppressedMethod;
            if (method != null) {
                method.invoke(th, new Object[]{th2});
            }
        } catch (Throwable th3) {
            // Any failure, including InvocationTargetException from the reflected call, goes to
            // rethrow, which throws it, so this throw statement never completes.
            throw rethrow(th3);
        }
    }

    public List getSuppressed(Throwable th) {
        try {
            th.getClass();
            Method method = ReflectionCache2.getSuppressedMethod;
            if (method != null) {
                Object invoke = method.invoke(th, (Object[]) null);
                if (invoke != null) {
                    // Arrays.asList gives a fixed-size list backed by the returned array.
                    List asList = Arrays.asList((Throwable[]) invoke);
                    asList.getClass();
                    return asList;
                }
            }
            return EmptyList.items;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * The int argument is ignored.
     */
    public SuppressedExceptions(int i) {
    }

    // Throws the given throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
