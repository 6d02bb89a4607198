/*
 * Runnable that runs one of two toolbar actions, chosen by the code given at construction.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final Toolbar toolbar;
    public final int action;

    public ToolbarAction(Toolbar toolbar, int i) {
        this.action = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int i = this.action;
        Toolbar toolbar = this.toolbar;
        switch (i) {
            case 0:
                // Action 0 collapses the expanded action view; with no presenter or no expanded
                // item it does nothing.
                ToolbarMenuPresenter presenter = toolbar.M;
                MenuItemEntry entry = presenter == null ? null : presenter.expandedItem;
                if (entry != null) {
                    entry.collapseActionView();
                    return;
                }
                return;

            default:
                // Any other action code calls toolbar.m().
                toolbar.m();
                return;
        }
    }
}
