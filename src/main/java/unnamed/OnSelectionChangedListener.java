/*
 * Callback that receives a selected count and a selected flag when a selection changes.
 */
package unnamed;

public interface OnSelectionChangedListener {
   void onSelectionChanged(int selectedCount, boolean selected);
}
