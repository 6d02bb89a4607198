/*
 * Coroutine context that carries a Throwable beside a base context and forwards every
 * CoroutineContext operation to that base. Lookups and folding therefore behave exactly as on the
 * base, and plus and minusKey return plain base results that no longer hold the cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext baseContext;
    public final Throwable cause;

    public ExceptionContext(final CoroutineContext baseContext, final Throwable cause) {
        this.baseContext = baseContext;
        this.cause = cause;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        return this.baseContext.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        return this.baseContext.get(key);
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        return this.baseContext.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return this.baseContext.plus(context);
    }
}
