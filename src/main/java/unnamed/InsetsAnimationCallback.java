/*
 * Adapts the platform's window-insets animation callbacks to a wrapped host. Each platform
 * animation is mapped to one InsetsAnimationState, kept in a map from first use until onEnd, and
 * every callback is forwarded to the host with that state. onProgress updates each state's
 * fraction and gives the host a reused, read-only list of the running states plus the insets as
 * InsetsCompat, and returns the host's result as platform insets.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
  public final AnimationHost2 callback;
  /**
   * Keyed by the platform animation object; stateFor adds entries when first needed and onEnd
   * removes them.
   */
  public final HashMap animationStates = new HashMap();
  /**
   * Created once and cleared on later frames; unmodifiableAnimations is a read-only view of this
   * same list, so the host sees its contents change every frame.
   */
  public ArrayList animations;
  public List unmodifiableAnimations;

  public InsetsAnimationCallback(AnimationHost2 callback) {
    super(callback.dispatchMode);
    this.callback = callback;
  }

  public final InsetsAnimationState stateFor(WindowInsetsAnimation windowInsetsAnimation) {
    Object existing = this.animationStates.get(windowInsetsAnimation);
    if (existing == null) {
      // A new state is built with zeros and null, then wraps the platform animation so later
      // fraction updates reach it.
      InsetsAnimationState state = new InsetsAnimationState(0, null, 0L);
      state.impl = new InsetsAnimationWrapper(windowInsetsAnimation);
      this.animationStates.put(windowInsetsAnimation, state);
      return state;
    } else {
      return (InsetsAnimationState) existing;
    }
  }

  public final void onEnd(WindowInsetsAnimation animation) {
    this.callback.onEnd(this.stateFor(animation));
    // Removed only after the host's onEnd, so the host still receives the same state object it saw
    // earlier.
    this.animationStates.remove(animation);
  }

  public final void onPrepare(WindowInsetsAnimation animation) {
    this.stateFor(animation);
    this.callback.onPrepare();
  }

  public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
    InsetsAnimationState lerpState = this.stateFor(animation);
    MultiRoleHolder midPointAndBounds = new MultiRoleHolder(bounds);
    midPointAndBounds = this.callback.onStart(lerpState, midPointAndBounds);
    BoundsFactory.prepare();
    InsetsValue first = (InsetsValue) midPointAndBounds.first;
    // The host returns a pair of insets values; the first and second are converted back to
    // platform form to build the bounds.
    return BoundsFactory.createBounds(first.toPlatform(), ((InsetsValue) midPointAndBounds.second).toPlatform());
  }

  public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
    if (this.animations == null) {
      this.unmodifiableAnimations = Collections.unmodifiableList(this.animations = new ArrayList(runningAnimations.size()));
    } else {
      ArrayList existing = this.animations;
      existing.clear();
    }

    // Iterates from the end, so the host's list is in the reverse of the platform's order.
    for(int i = runningAnimations.size() - 1; i >= 0; --i) {
      WindowInsetsAnimation animation = (WindowInsetsAnimation)runningAnimations.get(i);
      InsetsAnimationState state = this.stateFor(animation);
      float fraction = animation.getFraction();
      state.impl.setFraction(fraction);
      this.animations.add(state);
    }

    InsetsCompat compat = InsetsCompat.fromInsets(insets, null);
    List unmodifiable = this.unmodifiableAnimations;
    compat = this.callback.onProgress(compat, unmodifiable);
    WindowInsets windowInsets = compat.toWindowInsets();
    return windowInsets;
  }
}
