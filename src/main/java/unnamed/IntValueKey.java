/*
 * Key that equals another `IntValueKey` exactly when their int values match. Its hash is the value
 * times 31, so equal keys hash alike.
 */
package unnamed;

public final class IntValueKey extends ValueKeyBase {
    public final int value;
    public IntValueKey(int i) {
        this.value = i;
    }
    @Override
    public final boolean equals(Object other) {
        return other instanceof IntValueKey && ((IntValueKey) other).value == this.value;
    }
    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
