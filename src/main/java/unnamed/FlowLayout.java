/*
 * Lays children out from the start edge in rows. A row wraps when the next child would pass the
 * padded end edge, with itemSpacing between items and lineSpacing between rows, unless singleLine
 * keeps every child in one row. onMeasure works out the size the rows need and fits it to the
 * measure spec. onLayout places each visible child, mirrors positions for right-to-left layout,
 * counts rows into rowCount and tags each child with its row index. onMeasure reads singleLine
 * through a ChipGroup cast, so an instance must be a ChipGroup.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.belneza.kompas.official.R;
import com.google.android.material.chip.ChipGroup;

public abstract class FlowLayout extends ViewGroup {
    public int itemSpacing;
    public int lineSpacing;
    public boolean singleLine;
    /**
     * Set by onLayout: 0 when there are no children, otherwise the number of rows used.
     */
    public int rowCount;

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean isRtl, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // The direction comes from getLayoutDirection (1 is right-to-left), not from the first
        // parameter; start and end padding swap to match.
        boolean layoutRtl = getLayoutDirection() == 1;
        int paddingStart = layoutRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = layoutRtl ? getPaddingLeft() : getPaddingRight();
        int childBottom = getPaddingTop();
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            // Gone children (visibility 8) take no space and get row index -1.
            if (childAt.getVisibility() == 8) {
                childAt.setTag(R.id.row_index_key, -1);
            } else {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int marginStart = 0;
                int marginEnd = 0;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginStart = marginLayoutParams.getMarginStart();
                    marginEnd = marginLayoutParams.getMarginEnd();
                }
                // This value is the child's end edge measured from the start side, not its width.
                int measuredWidth = childAt.getMeasuredWidth() + childStart + marginStart;
                int width = right - left;
                // For example, with width 300 and paddingEnd 16, a child ending at 290 wraps
                // because 290 > 284. The next row is placed lineSpacing below the previous child's
                // bottom, not below the tallest child in the row.
                if (!this.singleLine && measuredWidth > width - paddingEnd) {
                    measuredWidth = childAt.getMeasuredWidth() + paddingStart + marginStart;
                    childTop = childBottom + this.lineSpacing;
                    this.rowCount++;
                    childStart = paddingStart;
                }
                childAt.setTag(R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                childBottom = childAt.getMeasuredHeight() + childTop;
                if (layoutRtl) {
                    // In right-to-left layout the child is mirrored within the view width, so its
                    // right edge is width - childStart - marginStart.
                    childAt.layout(width - measuredWidth, childTop, (width - childStart) - marginStart, childBottom);
                } else {
                    childAt.layout(childStart + marginStart, childTop, measuredWidth, childBottom);
                }
                // Advances past the child and both margins, plus itemSpacing for the next child.
                childStart += childAt.getMeasuredWidth() + marginStart + marginEnd + this.itemSpacing;
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Integer.MIN_VALUE is AT_MOST and 1073741824 is EXACTLY; in UNSPECIFIED mode the row
        // width has no limit, so children never wrap.
        int maxWidth = (widthMode == Integer.MIN_VALUE || widthMode == 1073741824) ? widthSize : Integer.MAX_VALUE;
        int childLeft = getPaddingLeft();
        int childBottom = getPaddingTop();
        int maxChildRight = maxWidth - getPaddingRight();
        int childTop = childBottom;
        int maxRight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            if (childAt.getVisibility() != 8) {
                // Each child is measured with this view's own specs before its size is used for
                // wrapping.
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int leftMargin = 0;
                int rightMargin = 0;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                }
                if (childAt.getMeasuredWidth() + childLeft + leftMargin > maxChildRight && !((ChipGroup) this).singleLine) {
                    childLeft = getPaddingLeft();
                    childTop = childBottom + this.lineSpacing;
                }
                int childRight = childAt.getMeasuredWidth() + childLeft + leftMargin;
                childBottom = childAt.getMeasuredHeight() + childTop;
                if (childRight > maxRight) {
                    maxRight = childRight;
                }
                childLeft += childAt.getMeasuredWidth() + leftMargin + rightMargin + this.itemSpacing;
                // The right margin counts toward the total width only for the last child, and only
                // if that child is visible.
                if (index == getChildCount() - 1) {
                    maxRight += rightMargin;
                }
            }
        }
        int finalWidth = maxRight + getPaddingRight();
        int finalHeight = childBottom + getPaddingBottom();
        // AT_MOST limits the content size to the given size, EXACTLY keeps the given size, and
        // UNSPECIFIED uses the content size; for example AT_MOST 500 with content 320 gives 320.
        if (widthMode == Integer.MIN_VALUE) {
            widthSize = Math.min(finalWidth, widthSize);
        } else if (widthMode != 1073741824) {
            widthSize = finalWidth;
        }
        if (heightMode == Integer.MIN_VALUE) {
            heightSize = Math.min(finalHeight, heightSize);
        } else if (heightMode != 1073741824) {
            heightSize = finalHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
