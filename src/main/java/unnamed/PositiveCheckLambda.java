/*
 * Suspend function that reports whether a float argument is greater than zero. Each invoke builds
 * a fresh instance holding that float and runs it at once, so no value carries over between calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositiveCheckLambda extends SuspendLambdaBase implements Function2 {
    public float value;
    public PositiveCheckLambda(int i, ResumableCallback resumableCallback) {
        super(i, resumableCallback);
    }
    @Override
    public final ResumableCallback create(Object obj, ResumableCallback resumableCallback) {
        PositiveCheckLambda positiveCheckLambda = new PositiveCheckLambda(2, resumableCallback);
        positiveCheckLambda.value = ((Number) obj).floatValue();
        return positiveCheckLambda;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Zero, negative values and NaN all return false.
        if (this.value > 0) {
            return true;
        }
        return false;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveCheckLambda) create(Float.valueOf(((Number) obj).floatValue()), (ResumableCallback) obj2)).invokeSuspend(Unit.a);
    }
}
