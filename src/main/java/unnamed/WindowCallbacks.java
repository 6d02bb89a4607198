/*
 * Static helpers that forward to Window.Callback methods taking a SearchEvent or an action-mode
 * type. Each returns the callback's result unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

@SuppressWarnings("unused")
public abstract class WindowCallbacks {
   public static boolean dispatchSearchRequested(Window.Callback callback, SearchEvent event) {
      return callback.onSearchRequested(event);
   }
   public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
      return callback.onWindowStartingActionMode(actionModeCallback, type);
   }
}
