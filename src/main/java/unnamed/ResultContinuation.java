/*
 * A continuation frame for owner.awaitResult. On resume it stores the result, sets label's sign
 * bit and calls awaitResult again with this frame.
 */
package unnamed;

import kotlin.jvm.internal.IntCompanionObject;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public final ReportCommentBinding2 owner;
    public Object result;

    public ResultContinuation(ReportCommentBinding2 reportCommentBinding2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = reportCommentBinding2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
