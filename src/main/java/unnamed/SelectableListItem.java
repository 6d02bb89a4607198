/*
 * List item that counts as selected while it is contained in the selection list given at
 * construction. That list is held by reference, so adding or removing this item there changes
 * isSelected. Positions and neighbours start as null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectableListItem implements Selectable {

    public final int itemType;
    public Float startX;
    public Float startY;
    public final List selectedItems;
    public ScrollAxisRange leftNeighbor;
    public ScrollAxisRange rightNeighbor;

    public SelectableListItem(int itemType, ArrayList selectedItems) {
        this.itemType = itemType;
        this.selectedItems = selectedItems;
        this.startX = null;
        this.startY = null;
        this.leftNeighbor = null;
        this.rightNeighbor = null;
    }

    @Override
    public final boolean isSelected() {
        return selectedItems.contains(this);
    }
}
