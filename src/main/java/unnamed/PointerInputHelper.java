/*
 * Holds a shared default lock entry, built once from the empty-values instance. Also offers a
 * helper that appends a pointer input element, carrying o and the handler, to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputHelper
{
    public static final LockEntry defaultLock;
    
    static {
        defaultLock = new LockEntry(EmptyValues.instance, null);
    }
    
    public static final ModifierChain pointerInput(final ModifierChain modifier, final Object o, final PointerInputEventHandler pointerInputEventHandler) {
        return modifier.then(new PointerInputElement2(o, null, pointerInputEventHandler));
    }
}
