/*
 * Value wrapper around a GroupElement array. Equality compares the elements in order, and the hash
 * is computed once and cached.
 */
package unnamed;

import java.util.Arrays;

public final class ElementArrayHolder implements BundleableItem {

    public static final ElementArrayHolder EMPTY = new ElementArrayHolder(new GroupElement[0]);

    public final GroupElement[] elements;

    public final int length;

    /**
     * 0 means not yet computed. An array whose hash really is 0 is simply rehashed on each call.
     */
    public int cachedHashCode;

    /**
     * The array is stored as given, so it must not change once hashCode has cached a value.
     */
    public ElementArrayHolder(GroupElement... elements) {
        this.elements = elements;
        this.length = elements.length;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ElementArrayHolder.class == obj.getClass()) {
            ElementArrayHolder elementArrayHolder = (ElementArrayHolder) obj;
            if (this.length == elementArrayHolder.length && Arrays.equals(this.elements, elementArrayHolder.elements)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = Arrays.hashCode(this.elements);
        }
        return this.cachedHashCode;
    }
}
