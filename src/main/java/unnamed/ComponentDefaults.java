/*
 * Fixes, at class load, the color keys a component uses for content, its disabled parts and
 * variant text, plus a shared 0.38 alpha for every disabled state.
 */
package unnamed;

public abstract class ComponentDefaults {
    public static final ColorKey primaryContentColor;
    public static final float disabledAlpha;
    public static final ColorKey disabledIconColor;
    public static final float disabledIconAlpha;
    public static final ColorKey disabledLabelColor;
    public static final float disabledLabelAlpha;
    public static final ColorKey disabledTrailingColor;
    public static final ColorKey variantContentColor;
    public static final ColorKey variantLabelColor;

    static {
        ColorKey inverseOnSurface = ColorKey.InverseOnSurface;
        ShapeKey extraLargeTopShape = ShapeKey.CornerExtraLargeTop;
        primaryContentColor = ColorKey.OnSurface;
        disabledAlpha = 0.38F;
        // Each disabled color copies the field assigned just before it, so icon, label and
        // trailing all resolve to OnSurface; moving an assignment above its source would not
        // compile.
        disabledIconColor = primaryContentColor;
        disabledIconAlpha = 0.38F;
        disabledLabelColor = disabledIconColor;
        disabledLabelAlpha = 0.38F;
        disabledTrailingColor = disabledLabelColor;
        TypographyKey bodySmall = TypographyKey.BodySmall;
        // Variant content and label colors follow the same chaining, both resolving to
        // OnSurfaceVariant.
        variantContentColor = ColorKey.OnSurfaceVariant;
        variantLabelColor = variantContentColor;
    }
}
