/*
 * Function1 that routes back-gesture events from its owner to a single callback: kind 0 handles
 * the start of a gesture and any other kind handles its progress. On start it picks the most
 * recently added enabled callback in owner.callbacks, stores it in owner.inProgressCallback and
 * calls handleOnBackStarted. On progress it reuses that stored callback, or searches again if none
 * is stored, and calls handleOnBackProgressed; both branches return Unit.INSTANCE.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackCallbackHandler extends ComposeLambdaBase implements Function1 {
    public final int kind;
    public final CancellableTaskFactory owner;
    public BackCallbackHandler(CancellableTaskFactory owner, int kind) {
        // Passes 1 to the base, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CancellableTaskFactory owner = this.owner;
        switch (kind) {
            case 0: {
                BackEvent backEvent = (BackEvent) obj;
                // getClass() acts as a null check, so a null event throws NullPointerException
                // here.
                backEvent.getClass();
                Stack stack = owner.callbacks;
                // The search walks backwards from the end, so the last-added enabled callback
                // wins; for [A enabled, B disabled, C enabled] C is chosen, and with C disabled A
                // is chosen.
                ListIterator iterator = stack.listIterator(stack.getSize());
                CancellableRegistry callback = null;
                while (true) {
                    if (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        if (!((CancellableRegistry) candidate).isEnabled()) {
                            continue;
                        } else {
                            callback = (CancellableRegistry) candidate;
                            break;
                        }
                    } else {

                        break;
                    }
                }
                // The result is stored even when it is null, so a start that finds no enabled
                // callback clears any earlier in-progress callback.
                owner.inProgressCallback = callback;
                if (callback != null) {
                    callback.handleOnBackStarted(backEvent);
                }
                return Unit.INSTANCE;
            }
            default: {
                BackEvent backEvent = (BackEvent) obj;
                backEvent.getClass();
                CancellableRegistry callback = owner.inProgressCallback;
                // Progress without a matching start falls back to the same backwards search, but
                // the callback found here is not stored in inProgressCallback.
                if (callback == null) {
                    Stack stack = owner.callbacks;
                    ListIterator iterator = stack.listIterator(stack.getSize());
                    callback = null;
                    while (true) {
                        if (iterator.hasPrevious()) {
                            Object candidate = iterator.previous();
                            if (!((CancellableRegistry) candidate).isEnabled()) {
                                continue;
                            } else {
                                callback = (CancellableRegistry) candidate;
                                break;
                            }
                        } else {

                            break;
                        }
                    }
                }
                if (callback != null) {
                    callback.handleOnBackProgressed(backEvent);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
