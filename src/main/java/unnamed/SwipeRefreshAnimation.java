/*
 * Animation whose kind picks what applyTransformation drives on a SwipeRefreshLayout. Kind 0
 * raises animation progress with time, and kind 1 lowers it. Kind 2 moves the target between two
 * offsets while running the ring progress from 1 down to 0. Any other kind passes time to the
 * layout's k.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
  public final int kind;
  public final SwipeRefreshLayout layout;

  public SwipeRefreshAnimation(final SwipeRefreshLayout layout, int kind) {
    super();
    this.kind = kind;
    this.layout = layout;
  }

  @Override
  public final void applyTransformation(final float interpolatedTime, final Transformation t) {
    switch (this.kind) {
      case 0:
        this.layout.setAnimationProgress(interpolatedTime);
        return;
      case 1:
        this.layout.setAnimationProgress(1.0f - interpolatedTime);
        return;
      case 2:
        {
          final int abs = this.layout.x - Math.abs(this.layout.w);
          final int from = this.layout.v;
          // Interpolates from v toward x minus |w|. Subtracting t's current top turns that
          // position into the shift the setter applies. For example, from 0 to 100 at time 0.5
          // with a top of 20 gives a shift of 30.
          this.layout.setTargetOffsetTopAndBottom(from + (int) ((abs - from) * interpolatedTime) - this.layout.t.getTop());
          final float n3 = 1.0f - interpolatedTime;
          CircularProgressDrawable drawable = this.layout.z;
          final RingState s = drawable.a;
          // The ring state is written only when the value changes, but the drawable is invalidated
          // on every frame.
          if (n3 != s.progress) {
            s.progress = n3;
          }
          drawable.invalidateSelf();
          return;
        }
      default:
        this.layout.k(interpolatedTime);
        return;
    }
  }
}
