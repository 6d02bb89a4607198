/*
 * Binds a top-picks list item by giving the nested RecyclerView a new horizontal-orientation
 * layout manager and an adapter built from the holder's click handler and the item's entries;
 * other item types are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.index.data.IndexItemUiModel;
import com.belneza.kompas.official.index.itemview.topikpilihan.IndexTopikPilihanViewHolder$onBind$1$1$1$1;

public final class TopPicksViewHolder extends IndexItemViewHolder {
    public final TopPicksBinding binding;
    public ItemClickHandler listener;

    public TopPicksViewHolder(TopPicksBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    public final void bind(IndexItemUiModel item) {
        if (item instanceof IndexItemUiModel.TopikPilihanList) {
            IndexItemUiModel.TopikPilihanList topikPilihan = (IndexItemUiModel.TopikPilihanList) item;

            RecyclerView recyclerView = binding.recyclerView;

            Context context = recyclerView.getContext();
            // Recreated on every bind, so a recycled holder drops its previous layout manager and
            // adapter state.
            recyclerView.setLayoutManager(new IndexTopikPilihanViewHolder$onBind$1$1$1$1(context, 0, false));
            // listener is read at bind time; a handler assigned later does not reach an adapter
            // that already exists.
            TopPicksAdapter adapter = new TopPicksAdapter(listener,topikPilihan.getItems());
            recyclerView.setAdapter(adapter);
        }
    }
}
