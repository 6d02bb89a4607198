/*
 * Drop-down popup for menus. The list view built by createListView registers this window as its
 * hover listener, so each hover over an item or an entry reaches the window, which passes it on to
 * menuItemCallback when one is set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends DropDownPopupWindow implements MenuHoverListener {
    public static Method setTouchModalMethod;

    public HoverCallback menuItemCallback;

    static {
        try {
            // Only looked up reflectively on API 28 and below.
            if (Build.VERSION.SDK_INT <= 28) {
                // On later API levels, or when the lookup fails, the field stays null, so any
                // caller must check it before invoking it.
                setTouchModalMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            // A missing method is only logged at info level, and class loading carries on.
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
    }

    public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onItemHover(MenuBuilder menuBuilder, MenuItem menuItem) {
        HoverCallback callback = this.menuItemCallback;
        // With no callback set, hover events are dropped.
        if (callback != null) {
            callback.hoverItem(menuBuilder, menuItem);
        }
    }

    @Override
    public final void onItemEntryHover(MenuBuilder menuBuilder, MenuEntry menuEntry) {
        HoverCallback callback = this.menuItemCallback;
        if (callback != null) {
            callback.hoverEntry(menuBuilder, menuEntry);
        }
    }

    @Override
    public final PopupListView createListView(Context context, boolean z) {
        HoverMenuListView hoverMenuListView = new HoverMenuListView(context, z);
        hoverMenuListView.setHoverListener(this);
        return hoverMenuListView;
    }

}
