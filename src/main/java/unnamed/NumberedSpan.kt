package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/** Where ListTagHandler saw a list item of an unordered list open. */
class UnorderedMarker

/** Where ListTagHandler saw a list item of an ordered list open. */
class OrderedMarker

/**
 * An ordered list item's number (such as "1.") drawn in its paragraph's leading margin.
 */
class NumberedSpan(private val number: String) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 64

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as Spanned).getSpanStart(this) == start) canvas.drawText(number, x.toFloat(), baseline.toFloat(), paint)
    }
}
