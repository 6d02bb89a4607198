/*
 * When a DropdownPopup is dismissed, removes the given global-layout action from the popup's
 * anchor view, so later layout passes of that view no longer call it.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DropdownPopup getText;
    public final GlobalLayoutAction retrieveTransferDetails;

    public PopupDismissListener(DropdownPopup dropdownPopup, GlobalLayoutAction globalLayoutAction) {
        this.getText = dropdownPopup;
        this.retrieveTransferDetails = globalLayoutAction;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.getText.anchorView.getViewTreeObserver();
        // The observer is looked up at dismiss time rather than stored, and
        // removeGlobalOnLayoutListener is the older name for removing an OnGlobalLayoutListener.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.retrieveTransferDetails);
        }
    }
}
