package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates [layout] with the inflater of [context]'s context, under [root] (attached only when
 * [attachToRoot] is true).
 */
object ViewInflater {
    @JvmStatic
    fun inflate(context: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(context.context).inflate(layout, root, attachToRoot)
}
