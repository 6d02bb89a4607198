/*
 * Navigation directions for the navigateToInterest action that keep their values in a map: the
 * constructor requires a non-null fromPage and stores it, while hideNavbar reads as true when
 * absent. getArguments copies the map into a Bundle, and equals, hashCode and toString are built
 * from the same two values through their getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToInterestArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NavigateToInterestArgs(String fromPage) {
        // A null fromPage is reported through Errors.fail, and throw null then raises a
        // NullPointerException, so no instance is built.
        if (fromPage == null) {
            Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
            throw null;
        }
        arguments.put("fromPage", fromPage);
    }

    public final String getFromPage() {
        return (String) arguments.get("fromPage");
    }

    public final boolean getHideNavbar() {
        // Same default as getArguments() when the argument was never set
        if (!arguments.containsKey("hideNavbar")) {
            return true;
        }
        // Unboxing throws if the public map holds null or a non-Boolean under this key.
        return (Boolean) arguments.get("hideNavbar");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NavigateToInterestArgs that = (NavigateToInterestArgs) object;
        // Key presence is compared before values, so an instance holding hideNavbar true and one
        // with no key are unequal even though both getters return true.
        if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
            return false;
        }
        if (getHideNavbar() != that.getHideNavbar()) {
            return false;
        }
        if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
            return false;
        }
        if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToInterest;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("hideNavbar")) {
            boolean hideNavbar = (Boolean) arguments.get("hideNavbar");
            __result.putBoolean("hideNavbar", hideNavbar);
        } else {
            // A missing key still writes hideNavbar true into the Bundle; fromPage is added only
            // when its key is present.
            __result.putBoolean("hideNavbar", true);
        }
        if (arguments.containsKey("fromPage")) {
            String fromPage = (String) arguments.get("fromPage");
            __result.putString("fromPage", fromPage);
        }
        return __result;
    }

    @Override
    public final int hashCode() {
        // The inputs are hideNavbar as 1 or 0 plus 31, times 31 (992 for true, 961 for false), the
        // fromPage hash or 0, the constant 31, and the action id.
        return HashUtils.combine(((getHideNavbar() ? 1 : 0) + 31) * 31,
                getFromPage() != null ? getFromPage().hashCode() : 0, 31, R.id.navigateToInterest);
    }

    @Override
    public final String toString() {
        return HashUtils.newBuilder(R.id.navigateToInterest, "NavigateToInterest(actionId=", "){hideNavbar=")
                .append(getHideNavbar())
                .append(", fromPage=").append(getFromPage())
                .append("}").toString();
    }
}
