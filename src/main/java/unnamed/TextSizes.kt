package unnamed

import android.content.res.Resources

/**
 * Converts a text size in pixels (TextView.textSize) to sp, the unit setTextSize(COMPLEX_UNIT_SP) takes.
 */
fun pxToSp(px: Float, resources: Resources): Float = px / resources.displayMetrics.scaledDensity
