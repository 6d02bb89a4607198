package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates layout for parent's layout params without attaching it; the caller adds the view.
 */
fun inflateView(context: Context, layout: Int, parent: ViewGroup?): View =
    LayoutInflater.from(context).inflate(layout, parent, false)
