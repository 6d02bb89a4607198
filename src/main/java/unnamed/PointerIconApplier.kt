/*
 * Sets a view's pointer icon to the system icon for an AndroidPointerIcon's type, or to the arrow
 * for any other source. It assigns the icon only when it differs from the current one.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconApplier {
    fun applyPointerIcon(view: View, icon: PointerIconSource) {
        val context = view.context
        val pointerIcon = if (icon is AndroidPointerIcon) {
            PointerIcon.getSystemIcon(context, icon.type)
        } else {
            PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW)
        }
        if (view.pointerIcon != pointerIcon) {
            view.pointerIcon = pointerIcon
        }
    }
}
