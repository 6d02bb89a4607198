/*
 * Text view that, after a text appearance is applied, also takes a line height from that
 * appearance when a theme flag allows it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belneza.kompas.official.R;

public final class LineHeightTextView extends AppCompatTextViewBase {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final void setTextAppearance(Context context, int attrResId) {
        super.setTextAppearance(context, attrResId);
        // The theme flag defaults to true, so line height is applied unless a theme turns it off.
        if(InteractivePushHelper.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray typedArray1 = context.getTheme().obtainStyledAttributes(attrResId, LineHeightStyleable.TEXT_APPEARANCE);
            Context context2 = this.getContext();
            int[] attributes = new int[]{2, 4};
            int lineHeightIdx = -1;
            int i = 0;
            // Indices 2 and 4 are tried in that order, and the first non-negative pixel size wins;
            // -1 stands for a missing value.
            while(i < 2 && lineHeightIdx < 0) {
                lineHeightIdx = ValueKeyBase.getDimensionPixelSize(context2, typedArray1, attributes[i], -1);
                ++i;
            }
            // The array is recycled whether or not a height was found, before it is applied.
            typedArray1.recycle();
            if(lineHeightIdx >= 0) {
                this.setLineHeight(lineHeightIdx);
            }
        }
    }
}
