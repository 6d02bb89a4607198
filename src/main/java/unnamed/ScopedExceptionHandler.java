/*
 * A coroutine context element that handles exceptions for a scope: it first dispatches the
 * throwable with a callback built from the outer scope and scope state, then forwards it to the
 * handler in the scope's own context, else to the parent context's handler, else rethrows it.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ScopedExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    public final OuterScope outerContext;
    public final ScopeState scopeState;
    
    public ScopedExceptionHandler(OuterScope outerScope, ScopeState scopeState) {
        super(ExceptionHandlerKey.INSTANCE);
        this.outerContext = outerScope;
        this.scopeState = scopeState;
    }
    
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        try {
            final ScopeState scopeState = this.scopeState;
            // Dispatch runs before delegation, whichever handler ends up taking the throwable.
            ChannelListener.dispatch(new ScopeCallback(10, this.outerContext, scopeState), throwable);
            final ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
            // The handler of the scope's own context wins over the parent context's one
            final ExceptionHandler delegate = (ExceptionHandler) scopeState.ownContext.get(key);
            if (delegate != null) {
                delegate.handleException(context, throwable);
                return;
            }
            final ExceptionHandler parentDelegate = (ExceptionHandler) scopeState.parentContext.get(key);
            if (parentDelegate == null) {
                // With no handler in either context the throwable propagates, and the catch below
                // rethrows it unchecked.
                throw throwable;
            }
            parentDelegate.handleException(context, throwable);
        } catch (Throwable thrown) {
            // Throwables from the dispatch or from a delegate also pass through here unchanged.
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
