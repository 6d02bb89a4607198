/*
 * Two-argument function that captures a modifier, colors, text style, font, padding, duration,
 * elevation and an alignment holder, and on each invoke hands them with the given Composer to
 * RxPlugins.renderContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final float elevation;
    public final long durationMillis;
    public final ColorSpec colors;
    public final FontSpec fontFamily;
    public final MutableLiveData textStyle;
    public final Modifier modifier;
    public final ComposableLambdaHolder contentAlignment;
    public final PaddingSpec contentPadding;

    public RenderLambda(final Modifier modifier, final ColorSpec colors, final MutableLiveData textStyle, final FontSpec fontFamily, final PaddingSpec contentPadding, final long durationMillis, final float elevation, final ComposableLambdaHolder contentAlignment, final int n) {
        this.modifier = modifier;
        this.colors = colors;
        this.textStyle = textStyle;
        this.fontFamily = fontFamily;
        this.contentPadding = contentPadding;
        this.durationMillis = durationMillis;
        this.elevation = elevation;
        this.contentAlignment = contentAlignment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to Composer, so any other type throws ClassCastException.
        final Composer composer = (Composer)o;
        // Flags come from BundleBuilder.updateFlags applied to 385 on every call; the result is
        // always Unit.
        final int flags = BundleBuilder.updateFlags(385);
        RxPlugins.renderContent(this.modifier, this.colors, this.textStyle, this.fontFamily, this.contentPadding, this.durationMillis, this.elevation, this.contentAlignment, composer, flags);
        return Unit.INSTANCE;
    }
}
