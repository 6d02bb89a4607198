/*
 * Draws debug lines over a RecyclerView laid out by a CarouselLayoutManager, one line per entry in
 * keylines. The shared paint gets its stroke width from a dimension resource on each pass and its
 * color once per entry. The layout manager's state then picks between a vertical and a horizontal
 * line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ListDecoration {
    public final Paint keylinePaint;
    public final List keylines;

    public CarouselDebugDecoration() {
        this.keylinePaint = new Paint();
        List<Keyline> mutableKeylines = new ArrayList<>();
        this.keylines = Collections.unmodifiableList(mutableKeylines);
        // This stroke width holds only until the first draw, which overwrites it with the keyline
        // width dimension.
        keylinePaint.setStrokeWidth(5.0f);
        keylinePaint.setColor(-65281);
    }

    @Override
    public final void draw(Canvas c, RecyclerView parent) {
        int alpha;
        int red;
        int green;
        int blue;
        Paint paint = null;

        float keylineWidth = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        paint = keylinePaint;
        paint.setStrokeWidth(keylineWidth);

        for (Keyline keyline : (List<Keyline>) keylines) {
            keyline.getClass();
            ThreadLocal tempValues = ColorBlending.TEMP_VALUES;

            // Each channel is a linear blend of the two colors weighted by f and 0. With a weight
            // of 0, the result equals the first color's channel.
            float f = 1f - 0;
            alpha = (int) ((Color.alpha(-65281) * f) + (0 * Color.alpha(-16776961)));
            red = (int) ((f * Color.red(-65281)) + (0 * Color.red(-16776961)));
            green = (int) ((f * Color.green(-65281)) + (0 * Color.green(-16776961)));
            blue = (int) (Color.blue(-65281) * f + (0 * Color.blue(-16776961)));

            paint.setColor(Color.argb(alpha, red, green, blue));

            // A true e() gives a vertical line at x 0 from b.q() to b.m(). Otherwise the line is
            // horizontal, at y 0 from b.n() to b.o().
            if (((CarouselLayoutManager) parent.getLayoutManager()).e()) {
                float top = ((CarouselLayoutManager) parent.getLayoutManager()).b.q();

                float bottom = ((CarouselLayoutManager) parent.getLayoutManager()).b.m();

                c.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                float left = ((CarouselLayoutManager) parent.getLayoutManager()).b.n();

                float right = ((CarouselLayoutManager) parent.getLayoutManager()).b.o();

                c.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
