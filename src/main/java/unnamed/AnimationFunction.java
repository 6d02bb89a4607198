/*
 * A single Function1 that runs one of two callbacks, chosen by the kind value each constructor
 * fixes: kind 0 places a layout item at a horizontal offset, and kind 1 advances a decay animation
 * by one frame and reports how far the value moved. The fields first, second and factor hold
 * different objects for each kind, so invoke casts them according to kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final float factor;

    public AnimationFunction(LayoutItem layoutItem, MeasureConfig measureConfig, float f) {
        this.kind = 0;
        this.first = layoutItem;
        this.second = measureConfig;
        this.factor = f;
    }

    public AnimationFunction(DecayAnimationState decayAnimationState, float f, Function1 function1) {
        this.kind = 1;
        this.first = decayAnimationState;
        this.factor = f;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        float f = this.factor;
        Object obj3 = this.first;
        switch (i) {
            case 0: {
                LayoutItem layoutItem = (LayoutItem) obj3;
                MeasureConfig measureConfig = (MeasureConfig) obj2;
                ip5 placementScope = (ip5) obj;
                AnimationState2 animationState2 = measureConfig.offsetAnimation;
                // The x offset is the offset animation's current value truncated to int when that
                // animation exists, otherwise factor truncated (12.7 becomes 12); the y offset is
                // always 0.
                ip5.l(placementScope, layoutItem, animationState2 != null ? (int) ((Number) animationState2.getCurrentValue()).floatValue() : (int) f, 0);
                return Unit.INSTANCE;
            }
            default: {
                DecayAnimationState decayAnimationState = (DecayAnimationState) obj3;
                Function1 onDelta = (Function1) obj2;
                long jLongValue = (Long) obj;
                // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame
                // measures zero elapsed time.
                if (decayAnimationState.lastFrameTimeNanos == Long.MIN_VALUE) {
                    decayAnimationState.lastFrameTimeNanos = jLongValue;
                }
                float currentValue = decayAnimationState.value;
                FloatAnimationVector1D floatAnimationVector1D = new FloatAnimationVector1D(currentValue);
                FloatAnimationVector1D target = DecayAnimationState.targetValue;
                long j;
                // With a zero factor the play time comes from the spec's e result instead of the
                // frame clock, which also avoids dividing by zero; otherwise elapsed nanos are
                // divided by factor, e.g. 16,000,000 / 2.0 rounds to 8,000,000.
                if (f == 0.0f) {
                    j = decayAnimationState.animationSpec.e(new FloatAnimationVector1D(currentValue), target, decayAnimationState.velocity);
                } else {
                    j = TimeConverter.roundToLong((jLongValue - decayAnimationState.lastFrameTimeNanos) / f);
                }
                float f2 = ((FloatAnimationVector1D) decayAnimationState.animationSpec.t(j, floatAnimationVector1D, target, decayAnimationState.velocity)).value;
                decayAnimationState.velocity = (FloatAnimationVector1D) decayAnimationState.animationSpec.q(j, floatAnimationVector1D, target, decayAnimationState.velocity);
                decayAnimationState.lastFrameTimeNanos = jLongValue;
                // The delta is the old value minus the new one, read before value is overwritten;
                // a move from 100 to 80 passes 20 to onDelta.
                float f3 = decayAnimationState.value - f2;
                decayAnimationState.value = f2;
                onDelta.invoke(f3);
                return Unit.INSTANCE;
            }
        }
    }
}
