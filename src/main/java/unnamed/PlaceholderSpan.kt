/*
 * A replacement span that takes no width and draws nothing. getSize records the paint's font
 * metrics and rejects a non-positive line height. It then copies the line metrics into fm,
 * widening top and bottom to cover them. ascent and height throw until getSize has run at least
 * once.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: Paint.FontMetricsInt

    private var heightValue = 0
    private var ascentValue = 0
    private var laidOut = false

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        laidOut = true

        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        val line = fontMetrics

        // With usual metrics, for example ascent -10 and descent 3, this check passes; it fails
        // when descent is not below ascent.
        if (line.descent <= line.ascent) {
            illegalArgument("Invalid fontMetrics: line height can not be negative.")
        }

        // The placeholder itself takes no space.
        heightValue = ceil(0.0).toFloat().toInt()
        ascentValue = ceil(0.0).toFloat().toInt()

        if (fm != null) {
            // Keep the line's metrics, only raising the ascent if the placeholder needs more room.
            fm.ascent = line.ascent
            fm.descent = line.descent
            fm.leading = line.leading

            // ascent is 0 after the assignments above, so this only lowers fm.ascent to 0 when the
            // line ascent was positive.
            if (fm.ascent > -ascent) {
                fm.ascent = -ascent
            }
            fm.top = min(line.top, fm.ascent)
            fm.bottom = max(line.bottom, fm.descent)
        }

        // The span's width comes from height, which is 0 here.
        return height
    }

    /**
     * Nothing is drawn, so the span only shapes the line metrics.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    val ascent: Int
        get() {
            // Both getters depend on values set in getSize, so reading them before layout throws.
            if (!laidOut) {
                illegalState("PlaceholderSpan is not laid out yet.")
            }
            return heightValue
        }

    val height: Int
        get() {
            if (!laidOut) {
                illegalState("PlaceholderSpan is not laid out yet.")
            }
            return ascentValue
        }
}
