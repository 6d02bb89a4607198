/*
 * Animation end handler for a SwipeRefreshLayout, with the action chosen by animationType; the
 * start and repeat callbacks do nothing. Type 0 checks flag c. When c is set, it sets z's alpha to
 * 255 and starts z, calls b's onRefresh when E is set, and stores t's top in n; otherwise it calls
 * l(). Any other type replaces B with a new 150 ms SwipeRefreshAnimation, clears t's listener and
 * current animation, and starts B on t.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAnimationListener implements Animation.AnimationListener {

    public final SwipeRefreshLayout refreshLayout;
    public final int animationType;

    public RefreshAnimationListener(
        final SwipeRefreshLayout swipeRefreshLayout,
        final int animationType
    ) {
        this.animationType = animationType;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (animationType) {
            case 0:
                final SwipeRefreshLayout swipeRefreshLayout = refreshLayout;
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.z.setAlpha(255);
                    swipeRefreshLayout.z.start();
                    if (swipeRefreshLayout.E) {
                        final ListenerA listener = swipeRefreshLayout.b;
                        if (listener != null) {
                            // Runs only when both c and E are set, after z has been started.
                            listener.onRefresh();
                        }
                    }
                    swipeRefreshLayout.n = swipeRefreshLayout.t.getTop();
                } else {
                    swipeRefreshLayout.l();
                }
                return;
            default:
                final SwipeRefreshLayout refreshLayout = this.refreshLayout;
                refreshLayout.B = new SwipeRefreshAnimation(refreshLayout, 1);
                refreshLayout.B.setDuration(150L);
                refreshLayout.t.animationListener = null;
                refreshLayout.t.clearAnimation();
                refreshLayout.t.startAnimation(refreshLayout.B);
                return;
        }
    }

    private void onEndAnimation(Animation animation) {
    }

    private void onRepeatAnimation(Animation animation) {
    }

    private void onStartAnimation(Animation animation) {
    }

    private void onFinishAnimation(Animation animation) {
    }
}
