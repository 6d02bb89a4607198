/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed pace tied to screen density, using a
 * scroller built on each request.
 */
package com.belneza.kompas.official.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class CustomLayoutManager  extends LinearLayoutManager {

    /**
     * Kept so each new LinearSmoothScroller can be built with it.
     */
    private Context                 mContext;

    public CustomLayoutManager(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller =
                new LinearSmoothScroller(mContext) {

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Direction comes from the layout manager, so orientation and reversed
                        // layout are taken into account.
                        return CustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: at 480 dpi this is about 0.104, so a 1000 pixel
                        // scroll takes about 104 ms.
                        return 50f / displayMetrics.densityDpi;
                    }
                };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}
