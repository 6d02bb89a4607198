/*
 * Continuation used for a suspended collector.emit call. On resume it stores the result, sets the
 * sign bit of label, and calls emit again with a null value, passing itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final WrappedCollector collector;
    public int label;

    public EmitContinuation(WrappedCollector collector, ResumableCallback continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
