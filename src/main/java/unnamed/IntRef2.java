package unnamed;

import kotlin.text.CharsKt;

public final class IntRef2 {
    public int element = 0;

    @Override
    public final String toString() {
        int i = this.element;
        // The suffix is the identity hash code in base 16.
        String num = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
        num.getClass();
        return "IntRef(element = " + i + ")@" + num;
    }
}
