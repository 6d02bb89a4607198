/*
 * Click listener for an image detail fragment: action 0 runs the fragment's back handler and any
 * other value runs its share handler, each given the clicked view.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.detail.subpages.imagedetail.ImageDetailViewFragment;

public final class ImageDetailClickListener implements View.OnClickListener {
   public final int action;
   public final ImageDetailViewFragment fragment;

   public ImageDetailClickListener(ImageDetailViewFragment fragment, int index) {
      this.action = index;
      this.fragment = fragment;
   }

   public final void onClick(View v) {
      if (this.action != 0) {
         ImageDetailViewFragment.onShareClick(this.fragment, v);
      } else {
         ImageDetailViewFragment.onBackClick(this.fragment, v);
      }
   }
}
