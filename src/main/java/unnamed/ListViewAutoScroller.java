/*
 * Turns each touch position into a target scroll speed per axis and starts one reusable runnable
 * that drives the DropDownListView. The outer 20% of the view on each side is an active band.
 * Depth into the band is squared by an AccelerateInterpolator, scaled by the list's size and
 * clamped between density-based minimum and maximum speeds. The first start waits one tap timeout,
 * and lifting or cancelling begins a ramp-down unless a scroll is flagged as running. Every touch
 * returns false, so the list still gets its events.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

// Scrolls the list while a touch stays near its top or bottom edge
public final class ListViewAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final DropDownListView target;
    public ProgressUpdater scrollerRunnable;
    public boolean scrolling;
    public boolean touching;
    /**
     * Set when a scroll starts and cleared on up or cancel while scrolling. It blocks restarts
     * during a gesture and makes a touch past either edge count as full strength.
     */
    public boolean blockedAtEdge;
    public final ScrollAnimator scroller = new ScrollAnimator();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final float[] relativeEdges = {0.0f, 0.0f};
    public final float[] maximumEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] relativeVelocity = {0.0f, 0.0f};
    public final float[] minimumVelocity = {0.0f, 0.0f};
    public final float[] maximumVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final int edgeType;
    public final int delayMs;
    public boolean animating;
    public boolean enabled;
    public final DropDownListView scrollTarget;

    public ListViewAutoScroller(DropDownListView target) {
        this.scroller.startTime = Long.MIN_VALUE;
        this.scroller.stopTime = -1L;
        this.scroller.deltaTime = 0L;
        this.target = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Limits come from screen density, rounded to whole pixels before dividing by 1000; at
        // density 2 the maximum is 3150/1000 = 3.15 and the minimum 630/1000 = 0.63.
        float scaled = (int) (1575.0f * density + 0.5f) / 1000.0f;
        this.maximumVelocity[0] = scaled;
        this.maximumVelocity[1] = scaled;
        float minVelocity = (int) (density * 315.0f + 0.5f) / 1000.0f;
        this.minimumVelocity[0] = minVelocity;
        this.minimumVelocity[1] = minVelocity;
        this.edgeType = 1;
        this.maximumEdges[0] = Float.MAX_VALUE;
        this.maximumEdges[1] = Float.MAX_VALUE;
        // Each edge band is 20% of the view's size on that axis, with no absolute cap from
        // maximumEdges.
        this.relativeEdges[0] = 0.2f;
        this.relativeEdges[1] = 0.2f;
        // Speed before clamping is 0.001 of the list's size on that axis, e.g. 1.0 for a list 1000
        // pixels tall.
        this.relativeVelocity[0] = 0.001f;
        this.relativeVelocity[1] = 0.001f;
        // Waiting one tap timeout before the first scroll keeps a quick tap near an edge from
        // scrolling the list.
        this.delayMs = TAP_TIMEOUT;
        this.scroller.rampUpDuration = 500;
        this.scroller.rampDownDuration = 500;
        this.scrollTarget = target;
    }

    /**
     * Clamps amount into the range from low to high inclusive; every caller here passes low no
     * greater than high.
     */
    public static float constrain(float amount, float low, float high) {
        if (amount > high) {
            return high;
        }
        if (amount < low) {
            return low;
        }
        return amount;
    }

    /**
     * Returns a signed speed: negative near the leading (top or left) edge, positive near the
     * trailing edge and zero between the bands. Worked case for height 1000 at density 2: the band
     * is 200, and y = 100 gives a leading strength of 0.5 and a trailing strength of 0. The offset
     * is -0.5, which interpolates to -0.25. Scaled by 0.001 × 1000 that is 0.25, raised to the
     * minimum of 0.63, so the result is -0.63.
     */
    public final float computeTargetVelocity(float value, float size, float high, int index) {
        float constrainedEdge = constrain(this.relativeEdges[index] * size, 0.0f, this.maximumEdges[index]);
        float interpolatedNegative = computeEdgeValue(value, constrainedEdge);
        // Trailing strength minus leading strength gives a single signed offset between -1 and 1.
        float offsetValue = computeEdgeValue(size - value, constrainedEdge) - interpolatedNegative;
        float amount = 0.0f;
        if (offsetValue < 0.0f) {
            amount = constrain(-this.interpolator.getInterpolation(-offsetValue), -1.0f, 1.0f);
        } else if (offsetValue > 0.0f) {
            amount = constrain(this.interpolator.getInterpolation(offsetValue), -1.0f, 1.0f);
        }
        // Outside both bands no minimum speed is forced; the minimum only lifts nonzero speeds.
        if (amount == 0.0f) {
            return 0.0f;
        }
        float relativeScaled = this.relativeVelocity[index] * high;
        float minimum = this.minimumVelocity[index];
        float maximum = this.maximumVelocity[index];
        return amount > 0.0f 
                ? constrain(relativeScaled * amount, minimum, maximum)
                : -constrain(relativeScaled * -amount, minimum, maximum);
    }

    /**
     * Measures depth into an edge band of width size: 1 at the edge, falling linearly to 0 at the
     * band's inner end, e.g. value 50 in a 200 band gives 0.75. A zero band width always yields 0,
     * and a value past the edge gives 1 only while blockedAtEdge is set.
     */
    public final float computeEdgeValue(float value, float size) {
        if (size != 0.0f) {
            if ((this.edgeType == 0 || this.edgeType == 1) && value < size) {
                if (value >= 0.0f) {
                    return 1.0f - value / size;
                }
                if (this.blockedAtEdge && this.edgeType == 1) {
                    return 1.0f;
                }
            } else if (this.edgeType == 2 && value < 0.0f) {
                return value / -size;
            }
        }
        return 0.0f;
    }

    /**
     * Runs on up or cancel. While scrolling is flagged, only blockedAtEdge is cleared; otherwise
     * the animator gets a ramp-down stopping at the current time.
     */
    public final void updateScroller() {
        if (this.scrolling) {
            this.blockedAtEdge = false;
        } else {
            long time = AnimationUtils.currentAnimationTimeMillis();
            ScrollAnimator scroller = this.scroller;
            // Elapsed time since the start is clamped to 0..rampDownDuration: a start 200 ms ago
            // with a 500 ms ramp gives a 200 ms ramp-down, and a start 800 ms ago gives 500.
            int elapsed = (int)(time - scroller.startTime);
            int duration = scroller.rampDownDuration;
            if (elapsed <= duration) {
                if (elapsed >= 0) {
                    duration = elapsed;
                } else {
                    duration = 0;
                }
            }

            ScrollAnimator scrollerCopy = scroller;
            scrollerCopy.effectiveRampDown = duration;
            scrollerCopy.stopValue = scrollerCopy.getValueAt(time);
            scrollerCopy.stopTime = time;
        }
    }

    /**
     * Only the vertical target speed decides the result; the horizontal speed has no effect on it.
     */
    public final boolean canTargetScroll() {
        ScrollAnimator scroller = this.scroller;
        float ySpeed = scroller.targetVelocityY;
        // Sign of the vertical speed as -1, 0 or 1; a zero speed gives 0/0 = NaN, which the int
        // cast turns into 0, so no exception is thrown.
        int yDirection = (int)(ySpeed / Math.abs(ySpeed));
        Math.abs(scroller.targetVelocityX);
        if (yDirection != 0) {
            DropDownListView list = this.scrollTarget;
            int itemCount = list.getCount();
            if (itemCount == 0) {
                return false;
            }
            int childCount = list.getChildCount();
            int firstVisibleItem = list.getFirstVisiblePosition();
            // Downward needs items past the last visible one or a last child cut off at the
            // bottom; upward needs items before the first visible one or a first child cut off at
            // the top.
            return yDirection > 0
                    ? firstVisibleItem + childCount < itemCount
                    || list.getChildAt(childCount - 1).getBottom() > list.getHeight()
                    : yDirection < 0
                    && (firstVisibleItem > 0 || list.getChildAt(0).getTop() < 0);
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motion) {
        if (!this.enabled) {
            return false;
        }
        int action = motion.getActionMasked();
        // Masked actions are 0 down, 1 up, 2 move and 3 cancel. Up and cancel stop, down and move
        // compute a speed, and any other action is ignored.
        if (action != 0) {
            if (action == 1 || action == 3) {
                this.updateScroller();
                return false;
            }
            if (action != 2) {
                return false;
            }
        } else {
            // A new press clears animating, so the first start in this gesture waits for the tap
            // delay again.
            this.animating = false;
            this.touching = true;
        }

        // Position is measured against the touched view's size, while speed is scaled by the
        // list's size, one axis per index.
        float velocityX = this.computeTargetVelocity(motion.getX(), view.getWidth(), this.target.getWidth(), 0);
        float velocityY = this.computeTargetVelocity(motion.getY(), view.getHeight(), this.target.getHeight(), 1);
        ScrollAnimator scroller = this.scroller;
        ScrollAnimator scrollerCopy = scroller;
        scrollerCopy.targetVelocityX = velocityX;
        scrollerCopy.targetVelocityY = velocityY;

        // Once blockedAtEdge is set, later moves only update the target speeds and do not restart
        // the runnable.
        boolean shouldScroll = !this.blockedAtEdge && this.canTargetScroll();
        if (shouldScroll) {
            // Made on the first scroll and reused for every later gesture.
            if (this.scrollerRunnable == null) {
                this.scrollerRunnable = new ProgressUpdater(this, 5);
            }

            this.blockedAtEdge = true;
            this.scrolling = true;

            // Runs at once when a scroll already ran in this gesture or there is no delay;
            // otherwise it is posted to run on an animation frame after the tap timeout.
            if (this.animating || this.delayMs <= 0) {
                this.scrollerRunnable.run();
            } else {
                View targetView = this.target;
                ProgressUpdater runnable = this.scrollerRunnable;
                targetView.postOnAnimationDelayed(runnable, this.delayMs);
            }

            this.animating = true;
        }

        // Always false, so the list keeps handling the touch itself.
        return false;
    }
}
