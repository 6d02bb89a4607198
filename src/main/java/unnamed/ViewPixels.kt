package unnamed

import android.view.View

/** dp converted to pixels for this view's screen. */
fun View.toPixels(utils: Utils, dp: Float): Int = utils.dpToPx(context, dp)
