/*
 * Finishes one text-switch step on its owner. At the start the incoming view becomes visible with
 * zero alpha; at the end the owner's index moves to nextIndex, its animator reference is cleared,
 * the outgoing view is hidden, and the incoming view's translation and alpha are reset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwitchAnimatorListener extends AnimatorListenerAdapter {
   public final TextView hiddenView;
   public final int mode;
   public final TextSwitch owner;
   public final int nextIndex;
   public final TextView shownView;

   public TextSwitchAnimatorListener(TextSwitch owner, int nextIndex, TextView hiddenView, int mode, TextView shownView) {
      this.owner = owner;
      this.nextIndex = nextIndex;
      this.hiddenView = hiddenView;
      this.mode = mode;
      this.shownView = shownView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Also runs after a cancel, because the platform calls onAnimationEnd then too, so the index
      // still reaches nextIndex.
      this.owner.currentIndex = this.nextIndex;
      this.owner.animator = null;
      View view = this.hiddenView;
      if (view != null) {
         view.setVisibility(4);
         // In mode 1 the owner's text view is emptied as well, but only when there is a hidden
         // view.
         if (this.mode == 1) {
            TextView textView = this.owner.textView;
            if (textView != null) {
               textView.setText(null);
            }
         }
      }

      view = this.shownView;
      if (view != null) {
         // Resets position and opacity so the shown view ends at rest even if the animation
         // stopped part way.
         view.setTranslationY(0.0F);
         view.setAlpha(1.0F);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      View view = this.shownView;
      if (view != null) {
         view.setVisibility(0);
         view.setAlpha(0.0F);
      }

   }
}
