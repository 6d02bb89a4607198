/*
 * Turns a packed offset into a new value for the owner's resultState. invoke creates a fresh
 * instance holding the offset and runs invokeSuspend at once, which completes without suspending.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetUpdateLambda extends SuspendLambdaBase implements ClickCallback2 {
    public long rawOffset;
    public final ScreenViewModel owner;

    public OffsetUpdateLambda(ScreenViewModel screenViewModel, ResumableCallback continuation) {
        super(3, continuation);
        this.owner = screenViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object offset, Object callback) {
        Collector collectorValue = (Collector) scope;
        long packedOffset = ((PackedFloats) offset).packedValue;
        ResumableCallback continuation = (ResumableCallback) callback;
        OffsetUpdateLambda lambda = new OffsetUpdateLambda(this.owner, continuation);
        lambda.rawOffset = packedOffset;
        return lambda.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(result);
        long offset = this.rawOffset;
        // Vertical orientation reads Y from the low 32 bits; otherwise X comes from the high bits,
        // mirrored as width minus X when rtl. For example, with rtl, width 300, X 100 and
        // offsetState 50, position is 200 and the result is 150.
        float position = this.owner.orientation == ColorMode.Vertical ? Float.intBitsToFloat((int) (offset & 4294967295L)) : this.owner.rtl ? this.owner.widthState.getIntValue() - Float.intBitsToFloat((int) (offset >> 32)) : Float.intBitsToFloat((int) (offset >> 32));
        float newWidth = position - this.owner.offsetState.getFloatValue();
        this.owner.resultState.setFloatValue(newWidth);
        return Unit.a;
    }
}
