/*
 * A continuation that stores the resumed value, sets the sign bit of label, and calls the owner's
 * perform again with itself as the continuation.
 */
package unnamed;

public final class SuspendInvoker extends SuspendContinuation {
    public Object result;
    public int label;
    public final FloatSuspendAction owner;

    public SuspendInvoker(FloatSuspendAction owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.perform(null, 0.0F, this);
    }
}
