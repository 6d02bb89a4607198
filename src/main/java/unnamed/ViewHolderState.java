/*
 * Plain mutable record of one panel's state: feature id, gravity, x and y, its views, menu, list
 * presenter, themed context, status flags and a frozen menu Bundle. It has no behavior, and every
 * field starts at its Java default.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewHolderState {
    public int featureId;
    public int gravity;
    public int x;
    public int y;
    public PanelDecorView decorView;
    public View shownPanelView;
    public View createdPanelView;
    public MenuModel menu;
    public MenuListPresenter listPresenter;
    public ThemedContextWrapper themedContext;
    public boolean prepared;
    public boolean handled;
    public boolean open;
    public boolean refreshDecorView;
    public boolean refreshMenuContent;
    public Bundle frozenMenuState;
}
