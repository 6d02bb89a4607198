/*
 * Base RecyclerView holder; each subclass fills its view from one ListItem in bind.
 */
package unnamed;

import android.view.View;

public abstract class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public abstract void bind(ListItem item);

    public ItemViewHolder2(View view) {
        super(view);
    }
}
