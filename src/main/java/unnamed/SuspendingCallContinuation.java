/*
 * Continuation for owner.perform. On resumption it stores the result, sets the sign bit of result3
 * and calls perform again with itself, so perform can tell that it is being resumed rather than
 * started fresh.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final SuspendOwner owner;
    public IntRef result;
    public Object result2;
    public int result3;
    public SuspendingCallContinuation(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result2 = obj;
        int i = result3;
        result3 = i | Integer.MIN_VALUE;
        return owner.perform(null, false, this);
    }
}
