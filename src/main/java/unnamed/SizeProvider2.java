/*
 * Exposes visibility, width, height, layout params and measured state of a sized element.
 */
package unnamed;

import android.view.ViewGroup;

public interface SizeProvider2 {
    int getVisibility();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getWidth();

    int getMeasuredState();
}
