/*
 * Keeps a SearchView's suggestion dropdown aligned with an anchor view whenever layout changes. It
 * sets the dropdown's horizontal offset and width from the anchor width, the dropdown background
 * padding and an optional icon width.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.belneza.kompas.official.R;

public final class SearchDropdownLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int newDropDownHorizontalOffset = 0;
        SearchView search = searchView;
        AutoCompleteTextView searchSrcTextView = search.p;
        View anchorView = search.x;
        // Nothing is updated until the anchor is wider than one pixel.
        if (anchorView.getWidth() > 1) {
            Resources resources = search.getContext().getResources();

            int searchEditFrameIconPaddingLeftOffset = search.r.getPaddingLeft();

            Rect iconOffsetRect = new Rect();
            boolean isRtl = ViewSupport.ENABLED;
            int direction = search.getLayoutDirection();
            boolean isLayoutRtl = false;
            // Layout direction 1 is right-to-left.
            if (direction == 1) {
                isLayoutRtl = true;
            }
            int iconWidth = 0;
            // With the N flag set, room for the icon and its text padding is added.
            if (search.N) {
                iconWidth = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
            }
            searchSrcTextView.getDropDownBackground().getPadding(iconOffsetRect);
            // Example with padding 16, background padding 8 on each side and no icon: the offset
            // is 16 - 8 = 8 in left-to-right and -8 in right-to-left. For an anchor of 300, the
            // width is 300 + 8 + 8 - 16 = 300.
            if (isLayoutRtl) {
                newDropDownHorizontalOffset = -iconOffsetRect.left;
            } else {
                newDropDownHorizontalOffset = searchEditFrameIconPaddingLeftOffset - (iconOffsetRect.left + iconWidth);
            }

            searchSrcTextView.setDropDownHorizontalOffset(newDropDownHorizontalOffset);

            int newDropDownWidth = (anchorView.getWidth() + iconOffsetRect.left + iconOffsetRect.right + iconWidth) - searchEditFrameIconPaddingLeftOffset;
            searchSrcTextView.setDropDownWidth(newDropDownWidth);
        }
    }

    public SearchDropdownLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }
}
