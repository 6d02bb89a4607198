/*
 * Reloads a bitmap sized to the current zoom value once it settles. After a 250 ms wait, with the
 * value no longer animating, it decodes at the new size on the IO dispatcher. It then updates the
 * bitmap and the recorded scale together.
 */
package unnamed

import android.graphics.Bitmap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlin.math.abs

class ScaledBitmapLoader(
    private val config: LayoutBox,
    private val valueSource: AnimatedValue,
    private val decoder: BitmapDecoder,
    private val requestId: Int,
    private val scaleState: FloatHolder,
    private val bitmapState: ValueHolder,
) {
    suspend fun run() {
        // With no positive width constraint there is nothing to size the decode against.
        if (PackedConstraints.maxWidth(config.constraints) <= 0) return

        delay(250)

        if (valueSource.isRunning()) return

        val scale = (valueSource.currentValue() as Number).toFloat()
        // Only decode the bitmap if the scale has changed significantly since the last decode.
        if (!(abs(scale - scaleState.floatValue) > 0.05f)) return

        // The target size is width times scale, capped at 3000: for example 1080 × 2.5 gives 2700,
        // while 1080 × 3 gives 3240, which is capped to 3000.
        val newInSampleSize = (PackedConstraints.maxWidth(config.constraints) * scale).toInt().coerceAtMost(3_000)

        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            decoder.decodeScaled(requestId, newInSampleSize)
        }
        if (bitmap != null) {
            bitmapState.value = bitmap
            // The scale is recorded only after a successful decode, so a failed decode is tried
            // again on the next run.
            scaleState.floatValue = scale
        }
    }
}
