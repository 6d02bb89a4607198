/*
 * A menu list view that reports hover changes to a MenuHoverListener and handles arrow keys for
 * submenus. A hover position is mapped to a MenuEntry through the adapter, minus any header rows
 * of a HeaderViewListAdapter. The listener gets an exit for the old entry before an enter for the
 * new one. The expand key clicks the selected item to open its submenu, and the collapse key
 * clears the selection and closes the menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends PopupListView {
    public MenuHoverListener hoverListener;
    /**
     * Entry last reported to the listener as entered; null while the pointer is over no entry.
     */
    public MenuEntry hoveredItem;
    public final int expandKeyCode;
    public final int collapseKeyCode;

    public HoverMenuListView(Context context, boolean z) {
        super(context, z);
        // in right-to-left layouts the left and right arrow keys swap roles
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            // 21 and 22 are KeyEvent.KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT, and layout
            // direction 1 is right-to-left.
            this.expandKeyCode = 21;
            this.collapseKeyCode = 22;
        } else {
            this.expandKeyCode = 22;
            this.collapseKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int headersCount;
            MenuEntryAdapter entryAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                entryAdapter = (MenuEntryAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                entryAdapter = (MenuEntryAdapter) adapter;
                headersCount = 0;
            }
            MenuEntry hovered = null;
            int position;
            int index;
            // Action 10 is ACTION_HOVER_EXIT, which leaves hovered null. Otherwise the list
            // position minus the header count must fall inside the wrapped adapter; for example,
            // position 3 with 1 header gives entry index 2.
            if (motionEvent.getAction() != 10 && (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != -1 && (index = position - headersCount) >= 0 && index < entryAdapter.getCount()) {
                hovered = entryAdapter.getItem(index);
            }
            MenuEntry previous = this.hoveredItem;
            // Entries are compared by reference, so the listener hears nothing while the pointer
            // stays on one entry.
            if (previous != hovered) {
                MenuModel menu = entryAdapter.menu;
                if (previous != null) {
                    this.hoverListener.onItemHoverExit(menu, previous);
                }
                this.hoveredItem = hovered;
                if (hovered != null) {
                    this.hoverListener.onItemHoverEnter(menu, hovered);
                }
            }
        }
        // The superclass gets every hover event, whether or not a listener is set.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The expand key is consumed even when the item is disabled or has no submenu, so the list
        // selection never moves on that key.
        if (listMenuItemView != null && i == this.expandKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView != null && i == this.collapseKeyCode) {
            // The selection is cleared first; the menu to close is found through the wrapped
            // adapter, as in onHoverEvent.
            setSelection(-1);
            ListAdapter adapter2 = getAdapter();
            (adapter2 instanceof HeaderViewListAdapter ? (MenuEntryAdapter) ((HeaderViewListAdapter) adapter2).getWrappedAdapter() : (MenuEntryAdapter) adapter2).menu.close(false);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void setHoverListener(MenuHoverListener listener) {
        this.hoverListener = listener;
    }
}
