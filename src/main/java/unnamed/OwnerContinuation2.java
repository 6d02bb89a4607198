/*
 * Continuation for SuspendOwner.execute. On resume it stores the result and calls execute again
 * with itself, so execute can continue.
 */
package unnamed;

public final class OwnerContinuation2 extends BaseContinuation {
    public StateHolder delegate;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public OwnerContinuation2(final SuspendOwner owner, final BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering execute. The lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.execute(this.owner, null, this);
    }
}
