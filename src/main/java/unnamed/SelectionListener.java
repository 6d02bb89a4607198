/*
 * An item-selection listener that dispatches on a kind fixed at construction. Kind 0 un-hides the
 * list selection in a PopupList's drop-down when a real position is chosen; any other kind
 * forwards the position to the SearchView's o method. onNothingSelected does nothing for either
 * kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // -1 is AdapterView.INVALID_POSITION, so when no valid item is selected the
                // drop-down is left as it is.
                if (i != -1) {
                    // The drop-down list may not exist yet, in which case nothing is changed.
                    DropDownList dropDownList = ((PopupList) target).dropDownList;
                    if (dropDownList != null) dropDownList.setListSelectionHidden(false);
                }
                return;
            default:
                ((SearchView) target).o(i);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void onCleared(AdapterView adapterView) {
    }

    private final void onReset(AdapterView adapterView) {
    }
}
