/*
 * Builds a surface-style container. drawBorder fills each omitted argument from a default chosen
 * by a bit of the i2 mask, adds its elevation to the elevation already provided by enclosing
 * calls, and provides the content color and that summed elevation as locals around the content
 * lambda. applyBorder assembles the modifier chain of shadow layer, border, background and clip.
 * elevatedColor tints the surface color according to elevation. defaultProvider is created once in
 * the static initializer and is the local that carries the accumulated elevation.
 */
package unnamed;

public abstract class BorderKt {
    public static final StateHolderFactory defaultProvider;

    static {
        DefaultValueFactory valueFactory = new DefaultValueFactory(17);
        defaultProvider = new StateHolderFactory(valueFactory);
    }

    /**
     * Each set bit of i2 marks an omitted argument: 1 modifier, 2 shape, 4 color, 8 content color,
     * 0x10 elevation, 0x20 shadow elevation, 0x40 border. For example, i2 = 0x18 keeps the given
     * modifier, shape and color, derives the content color from j and uses elevation 0.
     */
    public static final void drawBorder(Modifier modifier, Shape shape, long j, long j2, float f, float f2, StrokeSpec stroke, ComposableLambdaHolder composableLambdaHolder, Composer composer, int i, int i2) {
        if ((i2 & 1) != 0) {
            modifier = EmptyModifier.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            shape = CoroutineScopes.DefaultShape;
        }
        if ((i2 & 4) != 0) {
            j = ((ColorPalette) composer.consume(ColorSchemeLocals.LOCAL_SCHEME)).surface;
        }
        long contentColor = (i2 & 8) != 0 ? ColorSchemeLocals.contentColorFor(j, composer) : j2;
        float elevation = (i2 & 0x10) != 0 ? 0.0f : f;
        float shadowElevation = (i2 & 0x20) != 0 ? 0.0f : f2;
        StrokeSpec border = (i2 & 0x40) != 0 ? null : stroke;
        ProvidedValue[] values = new ProvidedValue[2];
        StateHolderFactory provider = defaultProvider;
        // Elevation accumulates through nesting. A surface with elevation 2 inside one that
        // provided 4 passes 6 to its content.
        float absoluteElevation = elevation + ((FloatSize) composer.consume(provider)).value;
        values[0] = ContentColorLocal.LOCAL.createRequest(new ColorConstants(contentColor));
        values[1] = provider.createRequest(new FloatSize(absoluteElevation));
        AmplificationUtils.provideLocals(values, ComposableLambdas.rememberLambda(421772006, new ComposeContentLambda(modifier, shape, j, absoluteElevation, border, shadowElevation, composableLambdaHolder), composer), composer, 56);
    }

    public static final Modifier applyBorder(Modifier modifier, Shape shape, long j, StrokeSpec stroke, float f) {
        Modifier border = EmptyModifier.INSTANCE;
        // The shadow layer is added only when f is positive, and it enters the chain before
        // border, background and clip.
        Modifier layered = modifier.then(f > 0.0f ? GraphicsLayers.layer(border, 0.0f, 0.0f, 0.0f, f, shape, 124895) : border);
        if (stroke != null) {
            float width = stroke.width;
            PaintBrush brush = stroke.brush;
            border = new BorderElement(width, brush, shape);
        }
        // The background is painted in the shape, and then the whole chain is clipped to that same
        // shape.
        return Clipping.clip(DateFormatUtils.background(layered.then(border), j, shape), shape);
    }

    public static final long elevatedColor(long j, float f, Composer composer) {
        ColorPalette palette = (ColorPalette) composer.consume(ColorSchemeLocals.LOCAL_SCHEME);
        boolean tonalEnabled = (Boolean) composer.consume(ColorSchemeLocals.TONAL_ELEVATION_ENABLED);
        long surface = palette.surface;
        // Only the scheme's own surface color is tinted, and only when tonal elevation is enabled.
        // Any other color is returned unchanged.
        if (ColorConstants.sameColor(j, surface) && tonalEnabled) {
            if (FloatSize.equalsValue(f, 0.0f)) {
                return surface;
            }
            // tint alpha grows logarithmically with the elevation
            float alpha = ((float) Math.log(f + 1.0f) * 4.5f + 2.0f) / 100.0f;
            // Worked example for f = 1: ln 2 ≈ 0.693, times 4.5 ≈ 3.12, plus 2 = 5.12, divided by
            // 100 ≈ 0.051 alpha of the tint composited over the surface.
            j = ColorMath.compositeOver(ColorConstants.withAlpha(palette.surfaceTint, alpha), surface);
        }
        return j;
    }
}
