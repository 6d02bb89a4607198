package unnamed

import android.content.Context
import android.widget.LinearLayout

/**
 * A tab's view that knows the size of its content (text, icon or custom view).
 */
abstract class TabItemView(context: Context) : LinearLayout(context) {
    abstract val contentWidth: Int
    abstract val contentHeight: Int
}
