/*
 * Binds a ListItemGroup into a nested vertical RecyclerView that uses one PlaylistAdapter kept for
 * the holder's lifetime; items of any other type leave the view untouched.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListItemHolder extends BaseViewHolder {
    public final ListBinding binding;
    public final PlaylistAdapter adapter;
    public ActionHandler listener;

    public ListItemHolder(ListBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.adapter = new PlaylistAdapter();
    }

    @Override
    public final void bind(ListItem item) {
        ListItemGroup data = item instanceof ListItemGroup ? (ListItemGroup) item : null;
        if (data != null) {
            ArrayList items = data.items;
            ListBinding binding = this.binding;
            RecyclerView recyclerView = binding.recyclerView;
            // The layout manager and adapter are attached again on each bind, then the group's
            // items are submitted.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            PlaylistAdapter adapter = this.adapter;
            recyclerView.setAdapter(adapter);
            adapter.submitList(items);
            if (!items.isEmpty()) {
                // j0(0) is called only when the list has items.
                recyclerView.j0(0);
            }
            recyclerView.setHasFixedSize(true);
            // Each bind installs a new ActionHandler as the adapter's click listener, which
            // replaces the previous one.
            adapter.clickListener = new ActionHandler(this, 15);

        }
    }
}
