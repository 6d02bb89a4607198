/*
 * Observer that forwards each changed StateSnapshot straight to the wrapped Kotlin callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver extends ModifierNode implements ChangeObserver {
    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(StateSnapshot value) {
        this.callback.invoke(value);
    }
}
