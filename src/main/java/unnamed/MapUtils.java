/*
 * Merges a second MutableArrayMap into the first and returns the first unchanged when the second
 * is empty.
 */
package unnamed;

/** @noinspection unchecked*/
public final class MapUtils {
    public static MutableArrayMap merge(Object lhs, Object rhs) {
        MutableArrayMap mutableMap = (MutableArrayMap) lhs;
        MutableArrayMap other = (MutableArrayMap) rhs;
        boolean success = !other.isEmpty();
        if (success) {
            // A map not flagged mutable is copied first, so that input map is left unmodified;
            // ensureMutable then runs on the target before putAll.
            if (!(mutableMap.isMutable)) {
                mutableMap = mutableMap.mutableCopy();
            }
            MutableArrayMap mutableMap2 = mutableMap;
            mutableMap2.ensureMutable();
            if (!other.isEmpty()) {
                mutableMap2.putAll(other);
            }
            mutableMap = mutableMap2;
        }
        return mutableMap;
    }
}
