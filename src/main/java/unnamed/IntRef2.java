/*
 * Mutable int holder whose toString shows element and the hash code in hexadecimal.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntRef2 {
    public int element = 0;

    @Override
    public final String toString() {
        String hex = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
        hex.getClass();
        return "IntRef(element = " + this.element + ")@" + hex;
    }
}
