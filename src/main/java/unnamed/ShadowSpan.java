/*
 * Character span that applies a drop shadow to text through the paint's shadow layer.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final int shadowColor;
    public final float dx;
    public final float dy;
    public final float radius;

    public ShadowSpan(final float dx, final float dy, final float radius, final int shadowColor) {
        this.shadowColor = shadowColor;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        // setShadowLayer takes the radius first, while the constructor takes the offsets first and
        // the color last.
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.shadowColor);
    }
}
