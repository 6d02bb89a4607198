package unnamed;

/**
 * Continuation frame for builder.execute: it stores the resume result, marks the label, and calls
 * execute again with itself.
 */
public final class ResumeContinuation extends s61 {
    public final CallbackFlowBuilder builder;
    public Object result;
    public ResultHolder holder;
    public int label;
    
    public ResumeContinuation(final CallbackFlowBuilder builder, final s61 completion) {
        super(completion);
        this.builder = builder;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label so execute can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.builder.execute(null, this);
    }
}
