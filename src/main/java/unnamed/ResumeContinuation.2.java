/*
 * Continuation frame that stores the resumed result and calls block again with itself as the
 * frame. Before that call it sets the sign bit of label and leaves the lower bits unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumeContinuation extends SuspendFrame {
    public final SuspendTarget block;
    public CoroutineOwner owner;
    public Object result;
    public String tag;
    public Function1 callback;
    public int label;

    public ResumeContinuation(SuspendTarget block, SuspendFrame completion) {
		super(completion);
		this.block = block;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.block.run(null, null, this);
	}
}
