/*
 * Listens to one item move animation for ItemAnimatorImpl, undoing translation when cancelled and,
 * at the end, notifying the owner and removing the holder from its running moves.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewHolderAnimationListener extends AnimatorListenerAdapter {
   public final ItemAnimatorImpl owner;
   public final androidx.recyclerview.widget.l holder;
   public final int translateXFlag;
   public final View view;
   public final int translateYFlag;
   public final ViewPropertyAnimator animator;

   public ViewHolderAnimationListener(ItemAnimatorImpl owner, androidx.recyclerview.widget.l holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animator) {
      super();
      this.owner = owner;
      this.holder = holder;
      this.translateXFlag = deltaX;
      this.view = view;
      this.translateYFlag = deltaY;
      this.animator = animator;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Only axes that were animated, marked by a non-zero delta, are reset to zero.
      if (this.translateXFlag != 0) {
         this.view.setTranslationX(0.0F);
      }

      if (this.translateYFlag != 0) {
         this.view.setTranslationY(0.0F);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Clearing the listener first detaches this object from the view's animator; the holder
      // leaves moveAnimations before dispatchFinishedWhenDone so it no longer counts as running.
      this.animator.setListener(null);
      this.owner.dispatchMoveFinished(this.holder);
      this.owner.moveAnimations.remove(this.holder);
      this.owner.dispatchFinishedWhenDone();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // Only a null check on owner; nothing else happens at start.
      this.owner.getClass();
   }
}
