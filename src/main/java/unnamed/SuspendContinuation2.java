/*
 * Continuation frame for SourceProcessor.process; its owner, source and lambda fields hold state
 * between suspensions, and each resume calls process again with this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends s61 {
    public final SourceProcessor outer;
    public Object result;
    public int label;
    public SourceProcessor owner;
    public InputSource source;
    public SuspendLambdaBase lambda;
    
    public SuspendContinuation2(final SourceProcessor outer, final s61 completion) {
        super(completion);
        this.outer = outer;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label so process can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return SourceProcessor.process(this.outer, null, null, this);
    }
}
