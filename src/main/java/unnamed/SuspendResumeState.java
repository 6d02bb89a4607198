/*
 * Holds the state of a suspending owner.execute call across suspension. On resumption it re-enters
 * execute with itself as the continuation.
 */
package unnamed;

public final class SuspendResumeState extends ContinuationImpl {

    public Object savedState;
    public Object result;
    public AutoCloseable resource;
    public Object savedReceiver;
    public int suspendFlags;
    public final SuspendOwner owner;

    public SuspendResumeState(SuspendOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value before the call below, so execute can read it from result.
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
