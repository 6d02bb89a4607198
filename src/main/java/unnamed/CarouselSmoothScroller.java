/*
 * Smooth scroller with two behaviors, fixed by which constructor ran. The carousel constructor
 * sets mode 0, which supplies no direction vector and zero offsets for showing a view. The
 * context-only constructor sets mode 1, which keeps the parent behavior except for a speed
 * computed from screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends PositionSmoothScroller {
    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public PointF vectorForPosition(int i) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.vectorForPosition(i);
        }
    }

    @Override
    public int horizontalOffsetToShow(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.horizontalOffsetToShow(view, i);
        }
    }

    @Override
    public int verticalOffsetToShow(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.verticalOffsetToShow(view, i);
        }
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Speed falls as density rises: 100 divided by densityDpi gives 0.25 at 400 dpi
                // and 0.625 at 160 dpi.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }
}
