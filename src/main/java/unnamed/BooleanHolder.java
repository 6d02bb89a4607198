/*
 * Passes a two-argument Kotlin function straight to the FunctionWrapper superclass and adds no
 * state or behavior of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BooleanHolder extends FunctionWrapper {
    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    public BooleanHolder(Function2 onClick) {
        super(onClick);
    }
}
