/*
 * Describes the navigation action to the login screen with two arguments: the required fromPage
 * and hideNavbar, which defaults to true when absent. Values are kept in a HashMap and copied into
 * a Bundle by getArguments. equals, hashCode and toString are built from both values.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToLoginDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * A null fromPage is rejected through Errors.fail. If that call returns, throw null raises a
     * NullPointerException, so construction never completes with a null.
     */
    public NavigateToLoginDirections(String fromPage) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (fromPage == null) {
            Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
            throw null;
        }
        hashMap.put("fromPage", fromPage);
    }

    public final String getFromPage() {
        return (String) this.arguments.get("fromPage");
    }

    public final boolean getHideNavbar() {
        // A missing key reads as true, so a fresh instance reports hideNavbar true.
        return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigateToLoginDirections.class != obj.getClass()) {
            return false;
        }
        NavigateToLoginDirections navigateToLoginDirections = (NavigateToLoginDirections) obj;
        // Compares key presence as well as value, so an explicit true differs from the defaulted
        // true even though both getters return true.
        if (this.arguments.containsKey("hideNavbar") != navigateToLoginDirections.arguments.containsKey("hideNavbar") || getHideNavbar() != navigateToLoginDirections.getHideNavbar()) {
            return false;
        }
        if (this.arguments.containsKey("fromPage") != navigateToLoginDirections.arguments.containsKey("fromPage")) {
            return false;
        }
        // Null-safe comparison of fromPage.
        if (getFromPage() != null) {
            return getFromPage().equals(navigateToLoginDirections.getFromPage());
        }
        return navigateToLoginDirections.getFromPage() == null;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToLogin;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        if (this.arguments.containsKey("fromPage")) {
            bundle.putString("fromPage", (String) this.arguments.get("fromPage"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // hideNavbar contributes (1 + 31) * 31 = 992 when true and (0 + 31) * 31 = 961 when false,
        // combined with fromPage's hash and the action id.
        return HashUtils.combine(((getHideNavbar() ? 1 : 0) + 31) * 31, getFromPage() != null ? getFromPage().hashCode() : 0, 31, R.id.navigateToLogin);
    }

    @Override
    public final String toString() {
        // Produces text of the form NavigateToLogin(actionId=…){hideNavbar=true, fromPage=home}.
        StringBuilder builder = HashUtils.newBuilder(R.id.navigateToLogin, "NavigateToLogin(actionId=", "){hideNavbar=");
        builder.append(getHideNavbar());
        builder.append(", fromPage=");
        builder.append(getFromPage());
        builder.append("}");
        return builder.toString();
    }
}
