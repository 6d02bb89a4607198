/*
 * Supplies the app's default accessibility action by delegating to
 * AccessibilityActionFactory.create().
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityActions {
   public static AccessibilityNodeInfo.AccessibilityAction defaultAccessibilityAction() {
      return AccessibilityActionFactory.create();
   }
}
