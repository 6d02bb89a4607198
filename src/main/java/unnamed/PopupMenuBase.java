/*
 * Base for popup menus that measures list items, leaves the display setters to subclasses and
 * forwards item clicks to the menu's presenter. Its presenter callbacks are fixed: submenu and
 * item selection return false, initialisation does nothing and the id is always 0. A click unwraps
 * any header wrapper to reach the MenuListAdapter and asks its presenter to perform the clicked
 * item's action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class PopupMenuBase implements PopupPresenter, ShowableMenu, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    // Returns the widest measured item, or maxWidth as soon as an item reaches it.
    public static int measureMaxItemWidth(ListAdapter listAdapter, Context context, int maxWidth) {
        // Both specs are UNSPECIFIED with size 0, so each item reports its natural width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int maxItemWidth = 0;
        int viewType = 0;
        FrameLayout frameLayout = null;
        View view = null;
        for (int i = 0; i < count; i++) {
            int itemViewType = listAdapter.getItemViewType(i);
            // A recycled view is passed back to getView only for items of the same view type. A
            // change of type drops it, so the adapter builds a fresh view.
            if (itemViewType != viewType) {
                viewType = itemViewType;
                view = null;
            }
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(i, view, frameLayout);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int width = view.getMeasuredWidth();
            // For example, with maxWidth 250 and widths 120 then 300, the second item returns 250
            // at once. An empty adapter returns 0.
            if (width >= maxWidth) {
                return maxWidth;
            }
            if (width > maxItemWidth) {
                maxItemWidth = width;
            }
        }
        return maxItemWidth;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    public abstract void setItemIndex(int i);

    public abstract void setMenu(ChangeEvent menu);

    @Override
    public final boolean onSubMenuSelected(MenuEntry sub) {
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuEntry item) {
        return false;
    }

    @Override
    public final void initMenuPresenter(Context context, ChangeEvent menu) {
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = (ListAdapter) parent.getAdapter();
        MenuListAdapter menuAdapter;
        if (adapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            menuAdapter = (MenuListAdapter) adapter;
        }
        // Context menu hosts pass flag 4 to performItemAction and other popups pass 0.
        int i = this instanceof ContextMenuHost ? 4 : 0;
        // The item is read from the outer adapter, so position also counts any header rows.
        menuAdapter.presenter.performItemAction((MenuItem) adapter.getItem(position), this, i);
    }
}
