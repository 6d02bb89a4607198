/*
 * Two-argument function that passes a scope, its stop array and a numeric fraction to
 * MainHandlerHolder.interpolate. Variant 0 passes true as the flag; any other variant passes
 * false.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LerpFunction
extends ComposeLambdaBase
implements Function2 {
    public final int variant;
    public final StopPoint[] stops;

    public LerpFunction(StopPoint[] stops, int variant) {
        super(2);
        this.variant = variant;
        this.stops = stops;
    }

    @Override
    public final Object invoke(Object scope, Object fraction) {
        int variant = this.variant;
        StopPoint[] stops = this.stops;
        switch (variant) {
            default: {
                // The fraction must be a Number, and it is narrowed to float.
                return MainHandlerHolder.interpolate((PlacementScope)scope, false, stops, ((Number)fraction).floatValue());
            }
            case 0: 
        }
        return MainHandlerHolder.interpolate((PlacementScope)scope, true, stops, ((Number)fraction).floatValue());
    }
}
