/*
 * Saves the suspended progress of the owner's runWithTimeout call; when resumed it stores the
 * incoming result and re-enters that method, passing itself so the call continues from its saved
 * label.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationImpl
{
    public PendingWork L$0;
    public Object result;
    public int label;
    public final DensityDelegate owner;
    
    public CoroutineStateMachine(final DensityDelegate owner, final SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithTimeout(0L, null, this);
    }
}
