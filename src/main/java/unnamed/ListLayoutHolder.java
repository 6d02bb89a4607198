/*
 * Holds a relative layout together with the RecyclerView that belongs to it, so both can be passed
 * around as one value.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutHolder {
    public final RelativeLayout container;
    public final RecyclerView list;

    public ListLayoutHolder(RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.container = relativeLayout;
        this.list = recyclerView;
    }
}
