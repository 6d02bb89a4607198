/*
 * RecyclerView view holder base whose subclasses put a Countable item into the wrapped view
 * through bindItem.
 */
package unnamed;

import android.view.View;

public abstract class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }

    public abstract void bindItem(Countable countable);

}
