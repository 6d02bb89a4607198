/*
 * Waits for the first global layout of a view, then unregisters itself and gives the ad the
 * lifecycle of the owner found for that view, or null when none is found.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import tv.teads.sdk.core.TeadsAd;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

   public final View view;
   public final AdHolder holder;

   @Override
   public final void onGlobalLayout() {
      View view = this.view;
      // Removing the listener first makes this run once; otherwise each later layout pass would
      // register the lifecycle again.
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      TeadsAd ad = this.holder.ad;
      LifecycleProvider owner = ValueKeyBase.findLifecycleOwner(view);
      ad.registerLifecycle(owner != null ? owner.getLifecycle() : null);
   }

   public AdLayoutListener(View view, AdHolder holder) {
      this.view = view;
      this.holder = holder;
   }
}
