/*
 * Captures every argument of AudioSliderKt.SliderLayout and, when invoked with a Composer and an
 * Integer, calls SliderLayout again with the same values; the Integer is unboxed and ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final ScreenViewModel screenModel;
    public final Modifier viewModel;
    public final boolean enabled;
    public final SliderState state;
    public final RippleSpec config;
    public final ComposableLambdaHolder callbackA;
    public final ComposableLambdaHolder callbackB;
    public final int flags;

    public ContentWrapper(ScreenViewModel screenModel, Modifier viewModel, boolean enabled, SliderState state, RippleSpec config, ComposableLambdaHolder callbackA, ComposableLambdaHolder callbackB, int flags) {
        this.screenModel = screenModel;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.state = state;
        this.config = config;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer1 = (Composer)composer;
        ((Integer)integer).intValue();
        // Bit 0 is forced on before updateChangedFlags, so captured flags of 4 are passed as
        // updateChangedFlags(5), while 5 stays 5.
        int n = BundleBuilder.updateChangedFlags(this.flags | 1);
        AudioSliderKt.SliderLayout(this.screenModel, this.viewModel, this.enabled, this.state, this.config, this.callbackA, this.callbackB, composer1, n);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
