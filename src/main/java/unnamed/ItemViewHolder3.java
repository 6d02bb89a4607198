/*
 * A view holder whose bindItem only throws NullPointerException on a null item and binds nothing.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder3 extends ItemViewHolder {

   @Override
   public final void bindItem(Countable countable) {
      countable.getClass();
   }

   public ItemViewHolder3(View view) {
      super(view);
   }
}
