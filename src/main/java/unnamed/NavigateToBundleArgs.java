/*
 * Navigation directions for the e-paper destination, whose only argument, hideNavbar, is kept in
 * the values map. getArguments and getHideNavbar both default to true when the key is absent, and
 * equality and hashing go through that same value.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToBundleArgs implements NavDirections {
    public final HashMap values = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        final Bundle __result = new Bundle();
        if (values.containsKey("hideNavbar")) {
            // A stored value must be a Boolean; null or any other type makes the unboxing cast
            // throw.
            boolean hideNavbar = (boolean) values.get("hideNavbar");
            __result.putBoolean("hideNavbar", hideNavbar);
        } else {
            __result.putBoolean("hideNavbar", true);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.navigateToEPaper;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
        return !values.containsKey("hideNavbar") || (boolean) values.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NavigateToBundleArgs that = (NavigateToBundleArgs) object;
        // An explicit true and a missing key give the same hideNavbar, yet the two compare
        // unequal, because key presence is checked first.
        if (values.containsKey("hideNavbar") != that.values.containsKey("hideNavbar")) {
            return false;
        }
        return getHideNavbar() == that.getHideNavbar();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with the default true, the result is 31 times 32 plus the action id, that is
        // 992 plus the action id.
        result = 31 * result + (getHideNavbar() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "NavigateToEPaper(actionId=" + getActionId() + "){"
                + "hideNavbar=" + getHideNavbar()
                + "}";
    }
}
