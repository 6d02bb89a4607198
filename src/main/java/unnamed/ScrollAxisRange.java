/*
 * Holds two suppliers, one for the current value and one for the maximum. toString invokes both on
 * each call, so it shows the values at that moment, and it always reports reverseScrolling=false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
    public final Function0 value;
    public final Function0 maxValue;

    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + ((Number) value.invoke()).floatValue() + ", maxValue="
                + ((Number) maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }

    public ScrollAxisRange(Function0 value, Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
