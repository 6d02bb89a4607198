/*
 * A ViewPager that sets its height to that of its tallest child, and that swaps in a
 * ScrollerCustomDuration through reflection so page-change animations can be made slower or
 * faster. Both constructors install the scroller, and setScrollDurationFactor passes the factor on
 * to it.
 */
package com.belneza.kompas.official.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {
	private ScrollerCustomDuration scroller = null;

	public CustomViewPager(Context context) {
		super(context);
		replaceScroller();
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		replaceScroller();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxH = 0;
		// Each attached child is measured at the pager's width with unbounded height; only pages
		// currently held as children count toward the maximum.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			
			child.measure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = child.getMeasuredHeight();
			if (h > maxH)
				maxH = h;
			
		}
		// The tallest child's height becomes an exact height, so the pager wraps its content
		// instead of filling its parent.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.EXACTLY));
	}

	// swaps ViewPager's private scroller for one with an adjustable duration
	private void replaceScroller() {
		// Reads the private mScroller and sInterpolator fields of ViewPager; any failure is
		// caught, and scroller then stays null.
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);

			Field sInterpolator = ViewPager.class
					.getDeclaredField("sInterpolator");
			sInterpolator.setAccessible(true);

			// sInterpolator is static, so it is read with a null receiver.
			Interpolator interpolator = (Interpolator) sInterpolator.get(null);
			scroller = new ScrollerCustomDuration(getContext(), interpolator);
			scrollerField.set(this, scroller);
		} catch (Exception e) {
		}
	}

	public void setScrollDurationFactor(double scrollFactor) {
		// Works only once replaceScroller has installed the scroller.
		scroller.setScrollDurationFactor(scrollFactor);
	}
}
