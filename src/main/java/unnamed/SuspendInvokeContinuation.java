/*
 * Continuation that keeps a suspending call's state in fields and, on resume, re-enters
 * MainHandlerHolder.execute with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public StateHolder coroutineState;
    public ResultCallback callback;
    public Function1 block;
    public ValueSource source;
    public Object input;
    public int suspendState;

    public SuspendInvokeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // execute is passed only this continuation, with its other arguments null, so the resumed
        // value is stored here first.
        this.input = result;
        // Sign bit marks the call as resumed.
        this.suspendState |= 0x80000000;
        return MainHandlerHolder.execute(null, null, 0L, null, this);
    }
}
