/*
 * Static helper that passes the anchor, vertical offset and bottom-decoration flag to
 * PopupWindow.getMaxAvailableHeight.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHeightHelper {
    public static int getAvailableHeight(PopupWindow popupWindow, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
