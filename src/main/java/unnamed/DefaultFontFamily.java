/*
 * A BaseController subtype whose only own behavior is returning FontFamily.Default from toString.
 */
package unnamed;

public final class DefaultFontFamily extends BaseController {
    @Override
    public final java.lang.String toString() {
        return "FontFamily.Default";
    }
}
