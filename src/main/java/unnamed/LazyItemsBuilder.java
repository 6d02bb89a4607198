/*
 * A lazy layout builder that creates its ActionTarget and then runs the caller's block on itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyItemsBuilder extends androidx.compose.foundation.lazy.layout.b {

    public final ActionTarget itemState;

    /** Applies the given configuration block to this builder. */
    public LazyItemsBuilder(Function1 function) {
        // Must come before the invoke below, or a block that calls b() would get null.
        this.itemState = new ActionTarget((byte) 0, 12);
        function.invoke(this);
    }

    @Override
    public final ActionTarget b() {
        return itemState;
    }
}
