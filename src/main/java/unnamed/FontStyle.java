/*
 * Wraps an int font style with value equality. The value 0 prints as Normal, 1 as Italic, and any
 * other value as Invalid, but such values still construct and compare normally.
 */
package unnamed;

public final class FontStyle {
    public final int style;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FontStyle) {
            return this.style == ((FontStyle) obj).style;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(style);
    }

    @Override
    public final String toString() {
        if (style == 0) {
            return "Normal";
        }
        return style == 1 ? "Italic" : "Invalid";
    }

    public FontStyle(int style) {
        this.style = style;
    }
}
