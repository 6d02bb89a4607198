/*
 * A continuation that stores the value it resumes with, sets the sign bit of label, and calls
 * owner.execute again with 0, null and itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends s61 {
    public Object result;
    public int label;
    public final DensityDelegate owner;

    public SuspendLambdaContinuation(DensityDelegate owner, s61 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
