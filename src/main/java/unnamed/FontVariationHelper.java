/*
 * Applies font variation axes to a typeface by passing it through a Paint kept per thread, then
 * returns the typeface the Paint derives from those settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class FontVariationHelper {
    public static final ThreadLocal PAINT_CACHE = new ThreadLocal();

    public static Typeface applyVariations(Typeface typeface, FontVariation fontVariation, Context context) {
        if (typeface == null) {
            return null;
        }
        // With no axes there is nothing to apply, so the input typeface is returned as is.
        if (fontVariation.axes.isEmpty()) {
            return typeface;
        }
        ThreadLocal threadLocal = PAINT_CACHE;
        Paint paint = (Paint) threadLocal.get();
        if (paint == null) {
            paint = new Paint();
            threadLocal.set(paint);
        }
        // The Paint is reused, so its settings are cleared first to keep an earlier call's
        // variations off this typeface.
        paint.setFontVariationSettings(null);
        paint.setTypeface(typeface);
        paint.setFontVariationSettings(TypefaceUtils.toVariationSettings(fontVariation, context));
        return paint.getTypeface();
    }
}
