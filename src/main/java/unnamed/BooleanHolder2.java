/*
 * Holds an optional boolean. The no-argument constructor makes the unspecified state and the
 * one-argument constructor a specified value; equality and hashing both use both fields.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanHolder2 extends ComposeLambdas {
    public final boolean isSpecified;
    public final boolean value;

    public BooleanHolder2() {
        this.isSpecified = false;
        this.value = false;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanHolder2)) {
            return false;
        }
        BooleanHolder2 other = (BooleanHolder2) obj;
        // Unspecified and specified-false are not equal: new BooleanHolder2() and new
        // BooleanHolder2(false) share value false but differ in isSpecified.
        if (this.value != other.value || this.isSpecified != other.isSpecified) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isSpecified), Boolean.valueOf(this.value)});
    }

    public BooleanHolder2(boolean value) {
        this.isSpecified = true;
        this.value = value;
    }
}
