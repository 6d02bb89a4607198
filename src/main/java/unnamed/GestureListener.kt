package unnamed

import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import com.belneza.kompas.official.util.ZoomableImageView

/**
 * Double tap on a ZoomableImageView: zoomed in, it animates back to the fitted size; at the fitted
 * size, it animates to twice the size around the tapped point. Zoom stays within minScale..maxScale.
 */
class GestureListener(val view: ZoomableImageView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val from = view.currentZoom
        val to = if (from > view.minScale) view.minScale else minOf(from * 2f, view.maxScale)
        val pivotX = e.x
        val pivotY = e.y
        view.animator?.cancel()
        view.animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 250
            addUpdateListener {
                val zoom = it.animatedValue as Float
                val factor = zoom / view.currentZoom
                view.currentZoom = zoom
                view.imageMatrix.postScale(factor, factor, pivotX, pivotY)
                view.clampToBounds()
                view.setImageMatrix(view.imageMatrix)
                view.invalidate()
            }
            start()
        }
        return true
    }
}
