/*
 * Navigation action for the login dialog with one optional boolean argument, hideNavbar, kept in a
 * raw map. An unset flag reads as false and is written to the argument bundle as false, so the
 * destination always receives the key. Equality also checks whether the key was set, while
 * hashCode uses only the flag's value. As a result, an unset action and one with the flag
 * explicitly false are unequal yet hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class NavigateToLoginDialogAction implements NavDirections {
   public final HashMap arguments = new HashMap();
   public final boolean getHideNavbar() {
      // True only when the key is present and its value is true; a stored value that is not a
      // Boolean makes the cast throw.
      return this.arguments.containsKey("hideNavbar") && ((Boolean)this.arguments.get("hideNavbar")).booleanValue();
   }
   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object == null || NavigateToLoginDialogAction.class != object.getClass()) {
         return false;
      } else {
         NavigateToLoginDialogAction other = (NavigateToLoginDialogAction)object;
         // Presence is compared first, so an explicit false is not equal to an unset flag.
         if (this.arguments.containsKey("hideNavbar") != other.arguments.containsKey("hideNavbar")) {
            return false;
         } else {
            return this.getHideNavbar() != other.getHideNavbar() ? false : true;
         }
      }
   }
   @Override
   public final int getActionId() {
      return R.id.navigateToLoginDialog;
   }
   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("hideNavbar")) {
         bundle.putBoolean("hideNavbar", (Boolean)this.arguments.get("hideNavbar"));
      } else {
         // With no stored value, the bundle still carries an explicit false.
         bundle.putBoolean("hideNavbar", false);
      }

      return bundle;
   }
   @Override
   public final int hashCode() {
      int hideNavbar;
      if (this.getHideNavbar()) {
         hideNavbar = 1;
      } else {
         hideNavbar = 0;
      }

      // For example, with hideNavbar true the result is (1 + 31) * 31 + actionId = 992 + actionId.
      return (hideNavbar + 31) * 31 + this.getActionId();
   }
   @Override
   public final String toString() {
      return HashUtils.newBuilder(R.id.navigateToLoginDialog,
              "NavigateToLoginDialog(actionId=", "){hideNavbar=").append(this.getHideNavbar())
              .append("}").toString();
   }
}
