/*
 * Fields hold values of StateMachine.execute that must survive a suspension. Each resume stores
 * the result, sets the sign bit of resumeLabel and calls execute again with false, null and this
 * object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

// Continuation state of StateMachine.execute
public final class SuspendingContinuation extends ContinuationImpl {
    public boolean started;
    public Object firstArgument;
    public Object secondArgument;
    public Ref stateHolder;
    public CoroutineContext suspendContext;
    public Ref currentHolder;
    public Capacity pendingResult;
    public Object resultValue;
    public int resumeLabel;
    public final StateMachine owner;

    public SuspendingContinuation(StateMachine owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.execute(false, null, this);
    }
}
