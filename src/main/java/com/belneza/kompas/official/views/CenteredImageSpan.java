/*
 * An ImageSpan that takes its line metrics from the text's font rather than from the image, and
 * draws its drawable shifted vertically against the font's ascent and descent so an inline icon
 * lines up with the text around it. Both getSize and draw go through getCachedDrawable, which
 * holds the drawable behind a weak reference and asks getDrawable again once it has been
 * collected.
 */
package com.belneza.kompas.official.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    /**
     * Weakly held, so the garbage collector may clear it between calls; getCachedDrawable refills
     * it when that happens.
     */
    private WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(Context context, int resId) {
        super(context, resId);
    }

	@Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        int size;
        Rect rect = getCachedDrawable().getBounds();

        // fm is null when only the width is wanted; otherwise copying the paint's metrics keeps
        // the line height set by the font, not by the image.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        // The advance width is the right edge of the bounds, which equals the image width only
        // while the left bound is 0.
        size = rect.right;
        return size;
    }

	@Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {

        Drawable d = getCachedDrawable();
        // Save and restore keep the translation from spilling into whatever is drawn after this
        // span.
        canvas.save();
        int height = d.getIntrinsicHeight();

        int pTop = paint.getFontMetricsInt().ascent;
        int pDescent = paint.getFontMetricsInt().descent;

        int diff = (bottom - d.getBounds().bottom);

        // With intrinsic height 40, ascent -30, descent 8, row bottom 50 and bounds bottom 40: (40
        // - 8 - 30) / 2 = 1, plus diff 10, so the image is drawn 11 pixels below the row top; the
        // division truncates.
        canvas.translate(x, ((height - pDescent + pTop) / 2 + diff));
        d.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }
        // Null on the first call and again after the weak reference has been cleared.
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(d);
        }
        return d;
    }

}
