/*
 * Each resume stores the result, sets the sign bit of label and re-enters
 * ScheduledTaskHandler.clearPending with this object as its continuation.
 */
package unnamed;

// Continuation state of ScheduledTaskHandler.clearPending
public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScheduledTaskHandler owner;

    public ResumeContinuation2(ScheduledTaskHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScheduledTaskHandler.clearPending(this.owner, this);
    }
}
