/*
 * A Scroller that multiplies the duration of each startScroll by a factor, 1 by default, so a
 * factor of 2 turns a 250 ms scroll into 500 ms.
 */
package com.belneza.kompas.official.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCustomDuration extends Scroller {

	private double scrollDurationFactor = 1;

	public ScrollerCustomDuration(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScrollDurationFactor(double scrollFactor) {
		scrollDurationFactor = scrollFactor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The cast truncates: 250 * 0.33 = 82.5 becomes 82.
		super.startScroll(startX, startY, dx, dy, (int)(duration * scrollDurationFactor));
	}
}
