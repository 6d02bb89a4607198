/*
 * Image view that draws its drawable through its own Matrix so the image can be zoomed and panned.
 * onMeasure fits and centres the image once for each drawable and records the fitted size in
 * scaledImageWidth and scaledImageHeight. Setting a new image clears those sizes so that the next
 * layout fits the image again. Touches go to a TouchDispatcher built with this view, and the scale
 * and gesture detectors get listeners that also hold this view, which is why its fields are
 * public. clampToBounds and canScrollHorizontally compare the matrix translation with the zoomed
 * image size.
 */
package com.belneza.kompas.official.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import kotlin.math.abs
import kotlin.math.min
import androidx.appcompat.widget.AppCompatImageView
import unnamed.GestureListener
import unnamed.TouchDispatcher
import unnamed.ZoomScaleListener

open class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmField var mode = DEFAULT_STATE

    @JvmField var viewWidth = 0
    @JvmField var viewHeight = 0
    /**
     * Image size after the fit scale and before currentZoom is applied; 0 means the current
     * drawable has not been fitted yet.
     */
    @JvmField var scaledImageWidth = 0F
    @JvmField var scaledImageHeight = 0F

    /**
     * Cancelled in onDetachedFromWindow so that it stops once the view leaves its window.
     */
    var animator: ValueAnimator? = null

    // plain field, so no accessors clash with ImageView's getImageMatrix/setImageMatrix
    @JvmField
    var imageMatrix = Matrix()

    @JvmField val startTouchPoint = PointF()
    @JvmField val lastTouchPoint = PointF()

    @JvmField val minScale = 1F
    @JvmField val maxScale = 4F
    /**
     * Scratch buffer reused by getValues, so bounds checks create no new array; Matrix.MTRANS_X
     * and MTRANS_Y index into it.
     */
    val matrixValues = FloatArray(9)
    /**
     * Starts at 1, which means the fitted size, and multiplies the scaled sizes in every bounds
     * check.
     */
    @JvmField var currentZoom = 1F

    @JvmField val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(
        context, ZoomScaleListener(this)
    )

    @JvmField val gestureDetector: GestureDetector = GestureDetector(
        context, GestureListener(this)
    )

    init {
        isClickable = true
        imageMatrix = Matrix()
        setImageMatrix(imageMatrix)
        // MATRIX scale type makes ImageView draw with the matrix set here instead of doing its own
        // fitting.
        scaleType = ScaleType.MATRIX

        setOnTouchListener(TouchDispatcher(this, 3))
    }

    /**
     * Moves the matrix only as far as needed to bring the translation back into range on each
     * axis, and does nothing when both axes are already in range.
     */
    fun clampToBounds() {
        imageMatrix.getValues(matrixValues)

        val tX = matrixValues[Matrix.MTRANS_X]
        val tY = matrixValues[Matrix.MTRANS_Y]

        // Example: view 1000 wide, fitted 500 and zoom 2 give a zoomed width of 1000, so the
        // allowed range is exactly 0; with tX 30 the result is dx = -30.
        val dx = clampOffset(tX, viewWidth.toFloat(), scaledImageWidth * currentZoom)
        val dy = clampOffset(tY, viewHeight.toFloat(), scaledImageHeight * currentZoom)
        if (dx != 0f || dy != 0f) {
            imageMatrix.postTranslate(dx, dy)
        }
    }

    /**
     * Under the View contract, a negative direction asks about content to the left and a positive
     * one about content to the right.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        imageMatrix.getValues(matrixValues)
        val tX = matrixValues[Matrix.MTRANS_X]

        // An image no wider than the view cannot pan in either direction.
        if ((scaledImageWidth * currentZoom) <= viewWidth) {
            return false
        }

        // tX >= 0 means the left edge is already showing, so there is nothing further left.
        if (tX >= 0 && direction < 0) {
            return false
        }

        // Example: view 1000, zoomed width 2000 and tX -1000 give 1000 + 1000 >= 2000, so the
        // right edge is showing; only direction <= 0 returns true.
        if ((abs(tX) + viewWidth) >= (scaledImageWidth * currentZoom)) {
            return !(direction > 0)
        }

        return true
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Without a drawable, or with a zero intrinsic size, there is nothing to fit and the
        // divisions below would divide by zero.
        val d = drawable ?: return

        if (d.intrinsicWidth == 0 || d.intrinsicHeight == 0) {
            return
        }

        // These are the spec sizes rather than measuredWidth and measuredHeight; with AT_MOST or
        // UNSPECIFIED specs they can differ from the final size.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        // The fit runs only while the fitted size is zero, so later measures of the same image
        // keep the current matrix.
        if (scaledImageWidth == 0f || scaledImageHeight == 0f) {
            val sX = viewWidth / d.intrinsicWidth.toFloat()
            val sY = viewHeight / d.intrinsicHeight.toFloat()

            // Fit-inside example: view 1080x1920 and image 2160x1440 give sX 0.5, sY 1.333 and
            // scale 0.5, so the fitted size is 1080x720 and offsetY is (1920 - 720) / 2 = 600.
            val scale = min(sX, sY)

            imageMatrix.apply {
                // setScale replaces the whole matrix, so any earlier translation and zoom are
                // discarded.
                setScale(scale, scale)

                scaledImageHeight = scale * d.intrinsicHeight.toFloat()
                scaledImageWidth = scale * d.intrinsicWidth.toFloat()

                val offsetX = (viewWidth - scaledImageWidth) / 2
                val offsetY = (viewHeight - scaledImageHeight) / 2

                postTranslate(offsetX, offsetY)
                setImageMatrix(this)
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Clearing the fitted size makes the next onMeasure fit the new image, and requestLayout
        // schedules that measure.
        scaledImageWidth = 0f
        scaledImageHeight = 0f
        requestLayout()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // Same reset as in setImageDrawable, for images set by resource id.
        scaledImageWidth = 0f
        scaledImageHeight = 0f
        requestLayout()
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun clampOffset(translate: Float, view: Float, scaled: Float): Float {
            val minTranslate: Float
            val maxTranslate: Float
            if (scaled <= view) {
                minTranslate = 0f
                maxTranslate = view - scaled
            } else {
                minTranslate = view - scaled
                maxTranslate = 0f
            }
            return when {
                (translate < minTranslate) -> -translate + minTranslate
                (translate > maxTranslate) -> -translate + maxTranslate
                else -> 0f
            }
        }
    }
}
