/*
 * A static holder for one fixed set of theme tokens: an elevation set, a shape set and four color
 * sets, each exposed through its own static getter.
 */
package unnamed;

public final class ThemeTokens {

    /**
     * INSTANCE is created before the static block runs, which does no harm here because the
     * constructor reads no token fields.
     */
    public static final ThemeTokens INSTANCE = new ThemeTokens();

    public static final ElevationTokens elevationTokens;
    public static final ShapeTokens shapeTokens;
    public static final ColorTokens tertiaryTokens;
    public static final ColorTokens neutralTokens;
    public static final ColorTokens secondaryTokens;
    public static final ColorTokens backgroundTokens;

    static {
        // The order of these assignments does not matter, since each value comes from a static
        // field of its own token class and none reads another field of this class.
        shapeTokens = ShapeTokens.DEFAULT;
        tertiaryTokens = ColorTokens.TERTIARY;
        neutralTokens = ColorTokens.NEUTRAL;
        secondaryTokens = ColorTokens.SECONDARY;
        backgroundTokens = ColorTokens.BACKGROUND;
        elevationTokens = ElevationTokens.DEFAULT;
    }

    public ThemeTokens() {
    }

    public static ElevationTokens getElevationTokens() {
        return elevationTokens;
    }

    public static ShapeTokens getShapeTokens() {
        return shapeTokens;
    }

    public static ColorTokens getNeutralTokens() {
        return neutralTokens;
    }

    public static ColorTokens getTertiaryTokens() {
        return tertiaryTokens;
    }

    public static ColorTokens getSecondaryTokens() {
        return secondaryTokens;
    }

    public static ColorTokens getBackgroundTokens() {
        return backgroundTokens;
    }
}
