/*
 * Handles an item click in one of three widgets, chosen by kind and the type of the target object.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // Kind 0: selects the row, passes the click on to the list view's own listener if
                // one is set, and then closes the popup.
                PopupListWindow popup = (PopupListWindow) this.target;
                popup.listView.setSelection(position);
                if (popup.listView.getOnItemClickListener() != null) {
                    popup.listView.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                break;
            case 1:
                // Kind 1: puts the chosen item's text into the edit field and forwards the click
                // to the field's listener.
                DropDownEditText text = (DropDownEditText) this.target;
                DropDownController dropDown = text.dropDown;
                // A negative position means no row was given, so the list's current selection is
                // used while the popup is showing, and null otherwise.
                Object selectedItem = position < 0 ? !dropDown.popup.isShowing() ? null : dropDown.listView.getSelectedItem() : text.getAdapter().getItem(position);
                text.setText(DropDownEditText.convertSelectionToString(text, selectedItem), false);
                AdapterView.OnItemClickListener listener = text.getOnItemClickListener();
                if (listener != null) {
                    // When the view or position is missing, they are rebuilt from the list
                    // selection. With the popup hidden, the values fall back to null, -1 and
                    // Long.MIN_VALUE.
                    if (view == null || position < 0) {
                        view = !dropDown.popup.isShowing() ? null : dropDown.listView.getSelectedView();
                        position = !dropDown.popup.isShowing() ? -1 : dropDown.listView.getSelectedItemPosition();
                        id = !dropDown.popup.isShowing() ? Long.MIN_VALUE : dropDown.listView.getSelectedItemId();
                    }
                    listener.onItemClick(dropDown.listView, view, position, id);
                }
                // The drop-down is closed after the listener runs, so the listener still sees the
                // list's selection.
                dropDown.dismiss();
                break;
            default:
                // Other kinds pass the position to the search view.
                SearchView searchView = (SearchView) this.target;
                searchView.n(position);
                break;
        }
    }
}
