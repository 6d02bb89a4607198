/*
 * A SwipeRefreshLayout that stops stealing a gesture once the finger has moved sideways past the
 * touch slop, leaving horizontal swipes to its children while vertical pulls still start a
 * refresh. The x position stored on ACTION_DOWN is what every later ACTION_MOVE is measured
 * against.
 */
package com.belneza.kompas.official.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {    
	      private float  downX;
	      private int    mTouchSlop;

	      public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
	            super(context, attrs);
	            final ViewConfiguration configuration = ViewConfiguration.get(context);
	            // Slop is the platform's scaled value, so the threshold grows with screen density.
	            mTouchSlop = configuration.getScaledTouchSlop();
	      }

	      @Override
	      public boolean onInterceptTouchEvent(MotionEvent ev) {
	            switch (ev.getAction()) {
	                  case MotionEvent.ACTION_DOWN:
	                        // Only the x coordinate of this copy is read.
	                        MotionEvent e = MotionEvent.obtain(ev);
	                        downX = e.getX();
	                        break;

	                  case MotionEvent.ACTION_MOVE:
	                        // horizontal drags are left to the children
	                        if (Math.abs(ev.getX() - downX) > mTouchSlop) {
	                              // With slop 24 and downX 100, a move to x 130 gives 30 > 24, so
	                              // the event is not intercepted; smaller moves go on to super.
	                              return false;
	                        }
	                        break;
	            }
	            
	            return super.onInterceptTouchEvent(ev);
	      }
	      
}
