/*
 * Adapts Math.min over two ints to a Kotlin Function2, with one shared INSTANCE whose reference
 * metadata names IntMath.min. Both arguments are unboxed through Number.intValue, so a Long or
 * Double is truncated first and a non-Number throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntMinFunction extends FunctionReferenceBase implements Function2 {
    public static final IntMinFunction INSTANCE = new IntMinFunction(2, IntMath.class, "min", "min(II)I", 1);

    public IntMinFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
