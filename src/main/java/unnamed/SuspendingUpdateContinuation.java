/*
 * Continuation for owner.animate. On resumption it stores the result, sets the sign bit of label
 * and calls animate again with itself, so animate continues from its saved state.
 */
package unnamed;

public final class SuspendingUpdateContinuation extends ContinuationImpl {
    public final AnimationState owner;
    public int label;
    public Object animation;
    public SuspendingUpdateContinuation(AnimationState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object next) {
        animation = next;
        label = (label | Integer.MIN_VALUE);
        return owner.animate(null, null, null, this);
    }
}
