/*
 * A continuation frame for SuspendingHandler.handle. On resume it stores the result, sets the sign
 * bit of label and calls handle again with a null first argument and this frame.
 */
package unnamed;

import kotlin.jvm.internal.IntCompanionObject;

public final class OwnerContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public HandlerItem item;
    public Object result;
    public final SuspendingHandler owner;

    public OwnerContinuation(SuspendingHandler suspendingHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
