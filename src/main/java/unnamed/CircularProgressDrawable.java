/*
 * Draws a spinning progress arc on a circle, with an optional arrowhead at the arc's head, driven
 * by one ValueAnimator that runs from 0 to 1 forever. The ring's geometry, trims, colors and
 * paints live in a RingState, while the drawable keeps only the canvas rotation and a restart
 * flag. updateRing turns an animation fraction into start trim, end trim and ring rotation, all
 * fractions of a turn, and draw turns those into degrees. start snapshots the current arc as the
 * base for either a short restart phase or a fresh cycle, and stop zeroes everything.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    public static final EasingInterpolator MATERIAL_EASING;
    public static final int[] DEFAULT_COLORS;
    public static final LinearInterpolator LINEAR_INTERPOLATOR;
    public float rotation;
    /**
     * Added to the animation fraction before it is scaled by 216 degrees in updateRing.
     */
    public float rotationOffset;
    public final RingState ring;
    public final ValueAnimator animator;
    public final Resources resources;
    /**
     * While true, updateRing runs the shrink branch instead of the normal cycle; start sets it
     * when an arc is still visible.
     */
    public boolean restarting;

    public CircularProgressDrawable(final Context context) {
        this.resources = context.getResources();
        final RingState ring = new RingState();
        this.ring = ring;
        ring.colors = CircularProgressDrawable.DEFAULT_COLORS;
        ring.setColorIndex(0);
        ring.strokeWidth = 2.5f;
        // The width is kept on the ring for the geometry in draw and on the paint for the actual
        // stroke.
        ring.paint.setStrokeWidth(2.5f);
        this.invalidateSelf();
        (this.animator = ValueAnimator.ofFloat(0.0f, 1.0f)).addUpdateListener((ValueAnimator.AnimatorUpdateListener)new RingUpdateListener(this, ring));
        // -1 is ValueAnimator.INFINITE.
        this.animator.setRepeatCount(-1);
        // 1 is ValueAnimator.RESTART, so each repeat runs from 0 to 1 again.
        this.animator.setRepeatMode(1);
        this.animator.setInterpolator(CircularProgressDrawable.LINEAR_INTERPOLATOR);
        this.animator.addListener((Animator.AnimatorListener)new RingAnimatorListener(this, ring));
    }

    /**
     * n is the animation fraction; b forces an update even when n is exactly 1.
     */
    public final void updateRing(final float n, final RingState ringState, final boolean b) {
        if (this.restarting) {
            interpolateColor(n, ringState);
            // The rotation target is the count of whole 0.8 steps in rotationStart plus one, e.g.
            // rotationStart 0.5 gives floor(0.625) + 1 = 1.0.
            final float n2 = (float)(1.0 + Math.floor(ringState.rotationStart / 0.8f));
            final float startTrimStart = ringState.startTrimStart;
            final float endTrimStart = ringState.endTrimStart;
            // The start trim slides to 0.01 short of the end trim, e.g. start 0.2 and end 0.6
            // reach 0.59 at n = 1, leaving a sliver.
            ringState.startTrim = (endTrimStart - 0.01f - startTrimStart) * n + startTrimStart;
            ringState.endTrim = endTrimStart;
            final float rotationStart = ringState.rotationStart;
            ringState.rotation = (n2 - rotationStart) * n + rotationStart;
            return;
        }
        // A plain n of 1 is skipped unless forced, keeping the previous frame's values.
        if (n != 1.0f || b) {
            final float rotationStart2 = ringState.rotationStart;
            float startTrimStart2 = ringState.startTrimStart;
            final EasingInterpolator material_EASING = CircularProgressDrawable.MATERIAL_EASING;
            float n3;
            // First half: the start trim stays put and the end trim grows from it by an eased
            // amount plus 0.01.
            if (n < 0.5f) {
                n3 = material_EASING.getInterpolation(n / 0.5f) * 0.79f + 0.01f + startTrimStart2;
            }
            else {
                // Second half: the end trim sits 0.79 ahead of the start snapshot and the start
                // trim follows, ending 0.01 behind when the eased value reaches 1.
                n3 = startTrimStart2 + 0.79f;
                startTrimStart2 = n3 - ((1.0f - material_EASING.getInterpolation((n - 0.5f) / 0.5f)) * 0.79f + 0.01f);
            }
            ringState.startTrim = startTrimStart2;
            ringState.endTrim = n3;
            // The ring advances about 0.21 of a turn per cycle on top of rotationStart.
            ringState.rotation = rotationStart2 + 0.20999998f * n;
            // 216 degrees is 0.6 of a turn; e.g. n 0.5 with offset 1 gives 324 degrees.
            this.rotation = (n + this.rotationOffset) * 216.0f;
        }
    }

    public final void setSizeParameters(final float n, final float n2, final float n3, final float n4) {
        final DisplayMetrics displayMetrics = this.resources.getDisplayMetrics();
        final RingState ring = this.ring;
        final float n5 = displayMetrics.density;
        // Sizes are in dp scaled by density; e.g. density 2 with setSize(0) gives stroke 6, radius
        // offset 22 and a 24 by 12 arrow, arrow values truncated to int.
        ring.strokeWidth = n2 * n5;
        ring.paint.setStrokeWidth(n5 * n2);
        ring.radiusOffset = n * n5;
        ring.setColorIndex(0);
        ring.arrowWidth = (int)(n3 * n5);
        ring.arrowHeight = (int)(n4 * n5);
    }

    public final void setSize(final int n) {
        // 0 picks the larger size set; any other value picks the smaller one.
        if (n == 0) {
            this.setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        }
        else {
            this.setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        this.invalidateSelf();
    }

    @Override
    public final void draw(final Canvas canvas) {
        final Rect bounds = this.getBounds();
        final int save = canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        final RingState ring = this.ring;
        final Paint paint = ring.paint;
        final RectF arcBounds = ring.arcBounds;
        float n;
        // A positive radius offset fixes the radius; otherwise the ring fits the smaller side
        // minus half the wider of arrow and stroke, e.g. 100 by 80 bounds, stroke 6 and arrow 24
        // at scale 1 give 40 - 12 = 28.
        if (ring.radiusOffset > 0.0f) {
            n = ring.radiusOffset + ring.strokeWidth / 2.0f;
        }
        else {
            n = Math.min(bounds.width(), bounds.height()) / 2.0f - Math.max(ring.arrowWidth * ring.arrowScale / 2.0f, ring.strokeWidth / 2.0f);
        }
        arcBounds.set(bounds.centerX() - n, bounds.centerY() - n, bounds.centerX() + n, bounds.centerY() + n);
        // Trims and rotation are fractions of a turn; e.g. startTrim 0.1, endTrim 0.5 and rotation
        // 0.25 give a 126 degree start and a 144 degree sweep.
        final float n2 = (ring.startTrim + ring.rotation) * 360.0f;
        final float n3 = (ring.endTrim + ring.rotation) * 360.0f - n2;
        paint.setColor(ring.currentColor);
        paint.setAlpha(ring.alpha);
        // Inset by half the stroke to draw the background circle inside the arc, then undone so
        // the arc uses the full bounds.
        arcBounds.inset(ring.strokeWidth / 2.0f, ring.strokeWidth / 2.0f);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0f, ring.circlePaint);
        arcBounds.inset(-ring.strokeWidth / 2.0f, -ring.strokeWidth / 2.0f);
        canvas.drawArc(arcBounds, n2, n3, false, paint);
        final Paint arrowPaint = ring.arrowPaint;
        if (ring.showArrow) {
            Path arrowPath;
            // The path is created once with EVEN_ODD fill and only reset on later frames.
            if (ring.arrowPath == null) {
                arrowPath = new Path();
                ring.arrowPath = arrowPath;
                arrowPath.setFillType(Path.FillType.EVEN_ODD);
            }
            else {
                arrowPath = ring.arrowPath;
                arrowPath.reset();
            }
            final float n4 = Math.min(arcBounds.width(), arcBounds.height()) / 2.0f;
            final float n5 = ring.arrowWidth * ring.arrowScale / 2.0f;
            arrowPath.moveTo(0.0f, 0.0f);
            arrowPath.lineTo(ring.arrowWidth * ring.arrowScale, 0.0f);
            arrowPath.lineTo(ring.arrowWidth * ring.arrowScale / 2.0f, ring.arrowHeight * ring.arrowScale);
            // Puts the downward triangle centered on the ring's right edge, half a stroke below
            // the center line.
            arrowPath.offset(arcBounds.centerX() + n4 - n5, arcBounds.centerY() + ring.strokeWidth / 2.0f);
            arrowPath.close();
            arrowPaint.setColor(ring.currentColor);
            arrowPaint.setAlpha(ring.alpha);
            canvas.save();
            // Rotating to the arc's end angle carries the arrow from the right edge onto the arc
            // head.
            canvas.rotate(n2 + n3, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(arrowPath, arrowPaint);
            canvas.restore();
        }
        // Undoes the drawable rotation along with the outer save.
        canvas.restoreToCount(save);
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(final int n) {
        this.ring.alpha = n;
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
        // Only the arc paint gets the filter; the arrow and circle paints keep theirs.
        this.ring.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    public final void start() {
        // Stops any run before the current values become the new starting point.
        this.animator.cancel();
        final RingState ring = this.ring;
        final float n = ring.startTrimStart = ring.startTrim;
        final float n2 = ring.endTrimStart = ring.endTrim;
        ring.rotationStart = ring.rotation;
        // A visible arc first shrinks in a 666 ms restart phase, half the 1332 ms full cycle; an
        // empty arc resets and starts a full cycle.
        if (n2 != n) {
            this.restarting = true;
            this.animator.setDuration(666L);
            this.animator.start();
        }
        else {
            ring.setColorIndex(0);
            ring.startTrimStart = 0.0f;
            ring.endTrimStart = 0.0f;
            ring.rotationStart = 0.0f;
            ring.startTrim = 0.0f;
            ring.endTrim = 0.0f;
            ring.rotation = 0.0f;
            this.animator.setDuration(1332L);
            this.animator.start();
        }
    }

    @Override
    public final void stop() {
        this.animator.cancel();
        this.rotation = 0.0f;
        if (this.ring.showArrow) {
            this.ring.showArrow = false;
        }
        this.ring.setColorIndex(0);
        this.ring.startTrimStart = 0.0f;
        this.ring.endTrimStart = 0.0f;
        this.ring.rotationStart = 0.0f;
        this.ring.startTrim = 0.0f;
        this.ring.endTrim = 0.0f;
        this.ring.rotation = 0.0f;
        this.invalidateSelf();
    }

    // Blends each ARGB channel linearly from the first color towards the second
    private static int argbEvaluate(final float n, int n2, int n3) {
        final int n4 = n2 >> 24 & 0xFF;
        final int n5 = n2 >> 16 & 0xFF;
        final int n6 = n2 >> 8 & 0xFF;
        n2 &= 0xFF;
        // Each channel is truncated after scaling; e.g. n 0.5 from 0xFF000000 to 0xFFFFFFFF yields
        // 0xFF7F7F7F.
        n3 = (n4 + (int)(n * ((n3 >> 24 & 0xFF) - n4)) << 24 | (n5 + (int)(n * ((n3 >> 16 & 0xFF) - n5))) << 16 | (n6 + (int)(n * ((n3 >> 8 & 0xFF) - n6))) << 8 | (n2 + (int)(n * ((n3 & 0xFF) - n2))));
        return n3;
    }

    public static void interpolateColor(final float n, final RingState ringState) {
        // Color changes only in the last quarter; e.g. n 0.875 blends halfway to the next color,
        // wrapping to index 0 after the last one.
        if (n > 0.75f) {
            ringState.currentColor = argbEvaluate((n - 0.75f) / 0.25f, ringState.colors[ringState.colorIndex], ringState.colors[(ringState.colorIndex + 1) % ringState.colors.length]);
        }
        else {
            ringState.currentColor = ringState.colors[ringState.colorIndex];
        }
    }

    static {
        LINEAR_INTERPOLATOR = new LinearInterpolator();
        MATERIAL_EASING = new EasingInterpolator(1);
        // A single opaque black, 0xFF000000, so blending with the next color leaves it unchanged.
        DEFAULT_COLORS = new int[] { -16777216 };
    }
}
