/*
 * LinearLayout layout parameters that also carry a per-child position, animation configuration and
 * interpolator. Each constructor only forwards to the matching superclass constructor, so the
 * extra fields start at 0 or null until a caller sets them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public int position;
    public ExtractorSupplier animationConfig;
    public Interpolator interpolator;

    public AnimatedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams lp) {
        super(lp);
    }

    public AnimatedLayoutParams(int width, int height) {
        super(width, height);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams lp) {
        super(lp);
    }

    public AnimatedLayoutParams(LinearLayout.LayoutParams lp) {
        super(lp);
    }
}
