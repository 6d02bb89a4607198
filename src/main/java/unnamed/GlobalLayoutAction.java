/*
 * Acts as one global-layout listener for four kinds of target, chosen by type: 0 is an
 * AppCompatSpinner, 1 a PopupDialog, 2 a MenuPopupGroup and any other value a ListPopup. target is
 * cast to match, so a mismatched pair throws ClassCastException. The popup cases keep a shown
 * popup in step with its anchor, updating it while the anchor is visible and dismissing it
 * otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;

final public class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int type;
  public final Object target;

  public GlobalLayoutAction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onGlobalLayout() {
    int type = this.type;
    Object target = this.target;
    switch (type) {
      case 0: {
        AppCompatSpinner spinner = (AppCompatSpinner) target;
        if (!spinner.getInternalPopup().a()) {
          spinner.f.j(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        ViewTreeObserver ob = spinner.getViewTreeObserver();
        if (ob != null) {
          // Unregisters itself, so the spinner case runs on one layout pass only.
          ob.removeOnGlobalLayoutListener(this);
        }
      }
      break;

      case 1: {
        PopupDialog popupMenu = (PopupDialog) target;
        View anchor = popupMenu.anchor;
        // getGlobalVisibleRect fills anchorRect and returns false when no part of the anchor is
        // visible on screen, which leads to dismissal.
        if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(popupMenu.anchorRect)) {
          popupMenu.update();
          popupMenu.show();
        } else {
          popupMenu.dismiss();
        }
      }
      break;

      case 2: {
        final MenuPopupGroup menuPopup = (MenuPopupGroup) target;
        final ArrayList<MenuEntry> menuEntryArrayList = menuPopup.items;
        // Only the first entry's disabled flag is checked. When it is set, nothing is updated or
        // dismissed.
        if (!menuPopup.isShowing() || menuEntryArrayList.size() <= 0 || menuEntryArrayList.get(0).item.disabled) {
          return;
        }

        View anchor = menuPopup.anchor;
        if (anchor != null && anchor.isShown()) {
          int size = menuEntryArrayList.size();
          for (int i = 0; i < size; i++) {
            menuEntryArrayList.get(i).item.update();
          }
        } else {
          menuPopup.dismiss();
        }
      }
      break;

      default: {
        ListPopup listPopup = (ListPopup) target;
        ListPopupMenu listPopupMenu = listPopup.popup;
        if (listPopup.isShowing() && !listPopupMenu.disabled) {
          View anchor = listPopup.anchor;
          if (anchor != null && anchor.isShown()) {
            listPopupMenu.update();
          } else {
            listPopup.dismiss();
          }
        }
      }
      break;
    }
  }
}
