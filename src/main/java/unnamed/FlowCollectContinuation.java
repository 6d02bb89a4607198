/*
 * Continuation state for a suspended collect: on resume it stores the result, sets the label's
 * sign bit and calls CollectSupport.collect again with itself.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public DensityDelegate flow;

    public FlowCollectContinuation(ResumableCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CollectSupport.collect(null, this);
    }
}
