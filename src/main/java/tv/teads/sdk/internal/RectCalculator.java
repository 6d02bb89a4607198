/*
 * Finds which vertical band of a view is currently on screen, returning null when the view is
 * detached or fully clipped. calculateVisibleRect first checks visibility through
 * isVisibleInWindow, then queries the local visible rect again and keeps its top and bottom;
 * logging, when enabled, reports measured size and that band in pixels and dp.
 */
package tv.teads.sdk.internal;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import tv.teads.sdk.utils.ViewUtils;

public final class RectCalculator {
    public static final RectCalculator INSTANCE = new RectCalculator();

    private RectCalculator() {
    }

    private final boolean isVisibleInWindow(View view) {
        Rect rect = new Rect();
        // Both must hold; a detached view or one with no visible part gives false.
        return view.getLocalVisibleRect(rect) && view.isAttachedToWindow();
    }
    public final VisibleRect calculateVisibleRect(View containerView, boolean logEnabled) {
        Rect areaVisibleRect;
        if (!isVisibleInWindow(containerView)) {
            if (logEnabled) {
                Log.i("TeadsRectCalculator", "Container not visible");
            }
            return null;
        }


        int targetWidth = containerView.getMeasuredWidth();
        int targetHeight = containerView.getMeasuredHeight();

        Rect rect = new Rect();
        if (containerView.getLocalVisibleRect(rect)) {
            areaVisibleRect = rect;
        } else {
            if (logEnabled) {
                Log.i("TeadsRectCalculator", "Container not visible");
            }
            return null;
        }

        // Local coordinates: top is 0 when the view's upper edge is on screen, larger when it is
        // scrolled off.
        int topSize = areaVisibleRect.top;
        int bottomSize = areaVisibleRect.bottom;
        if (logEnabled) {
            Context context = containerView.getContext();
            if (context != null) {
                int topSizeDp = ViewUtils.pxToDp(context, topSize);
                int bottomSizeDp = ViewUtils.pxToDp(context, bottomSize);
                String topDp = topSizeDp + "dp";
                String bottomDp = bottomSizeDp + "dp";

                Log.i(
                        "TeadsRectCalculator",
                        "Viewability - tW: " + targetWidth + " , tH: " + targetHeight + " , from: " + topSize + " (" + topDp + ") , to: "
                                + bottomSize + " (" + bottomDp + ")"
                );
            }
        }
        // Width and height serve only the log; the result carries just top and bottom.
        return new VisibleRect(topSize, bottomSize);
    }
}
