/*
 * Completion handler node that passes any throwable given to onError straight to the wrapped
 * function and reports that it is not a cancellation handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ErrorCallbackSubscriber extends CompletionHandlerNode {
    public final Function1 handler;

    public ErrorCallbackSubscriber(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final boolean isCancellationHandler() {
        return false;
    }

    @Override
    public final void onError(Throwable th) {
        this.handler.invoke(th);
    }
}
