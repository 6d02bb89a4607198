/*
 * Builds an ItemList selection from an index, a selection group and per-entry support values.
 */
package unnamed;

public interface TrackSelectionFactory {
    ItemList createSelection(int i, SelectionGroup group, int[] support);
}
