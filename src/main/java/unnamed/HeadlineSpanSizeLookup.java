/*
 * Tells the index grid how many spans each position takes. It reads the view type from the
 * fragment's adapter on every call. The values 1 and 2 fit a two-span grid in which medium
 * headlines pair up side by side.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.index.data.IndexItemUiModel;

@SuppressWarnings("unused")
public final class HeadlineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   public final IndexFragment fragment;
   public HeadlineSpanSizeLookup(IndexFragment fragment) {
      this.fragment = fragment;
   }
   // Medium headlines take one column, every other item spans both.
   @Override
   public final int getSpanSize(int position) {
      // The view type is looked up afresh each time, so the result follows the adapter's current
      // items.
      int viewType = this.fragment.getAdapter().getItemViewType(position);
      return viewType == IndexItemUiModel.ViewType.HEADLINE_MEDIUM.getIntValue() ? 1 : 2;
   }
}
