/*
 * Holds the arguments for the navigation action to the comment list in a map and turns them into a
 * Bundle when the navigation library asks for one. The constructor requires guid, fromPage and
 * sortBy to be non-null and always stores allowComment. It does not set hideNavbar, so the getter
 * and the Bundle both fall back to true for it. Equality and hash code compare each argument,
 * including whether its key is present, and the hash also mixes in the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToCommentListDirections implements NavDirections {
    /**
     * Maps argument names to String or Boolean values. getArguments and the getters read from this
     * map, so a present hideNavbar or allowComment key must hold a Boolean.
     */
    public final HashMap arguments = new HashMap();

    public NavigateToCommentListDirections(String guid, String fromPage, String sortBy, boolean allowComment) {
        // Errors.fail reports the null argument. If it returns, throw null raises a
        // NullPointerException, so no directions object is built with a null guid, and the same
        // applies to fromPage and sortBy.
        if (guid == null) {
            Errors.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("guid", guid);
        if (fromPage == null) {
            Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("fromPage", fromPage);
        if (sortBy == null) {
            Errors.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("sortBy", sortBy);
        this.arguments.put("allowComment", Boolean.valueOf(allowComment));
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToCommentList;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // An absent hideNavbar is written as true, so the destination always receives this flag.
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        // Only present keys are copied; the constructor stores all three strings, so these checks
        // matter only if the map is changed afterwards.
        if (this.arguments.containsKey("guid")) {
            bundle.putString("guid", (String) this.arguments.get("guid"));
        }
        if (this.arguments.containsKey("fromPage")) {
            bundle.putString("fromPage", (String) this.arguments.get("fromPage"));
        }
        if (this.arguments.containsKey("sortBy")) {
            bundle.putString("sortBy", (String) this.arguments.get("sortBy"));
        }
        if (this.arguments.containsKey("allowComment")) {
            bundle.putBoolean("allowComment", ((Boolean) this.arguments.get("allowComment")).booleanValue());
        }
        return bundle;
    }

    public final boolean getHideNavbar() {
        // Returns true when the key is unset, matching the default that getArguments writes.
        return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
    }

    public final String getGuid() {
        return (String) this.arguments.get("guid");
    }

    public final String getFromPage() {
        return (String) this.arguments.get("fromPage");
    }

    public final String getSortBy() {
        return (String) this.arguments.get("sortBy");
    }

    public final boolean getAllowComment() {
        // Unboxes directly and relies on the constructor having stored allowComment.
        return ((Boolean) this.arguments.get("allowComment")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavigateToCommentListDirections navigateToCommentListDirections = (NavigateToCommentListDirections) obj;
        // Presence is compared before value, so an unset hideNavbar differs from an explicit true
        // even though both read as true.
        if (this.arguments.containsKey("hideNavbar") != navigateToCommentListDirections.arguments.containsKey("hideNavbar") || getHideNavbar() != navigateToCommentListDirections.getHideNavbar() || this.arguments.containsKey("guid") != navigateToCommentListDirections.arguments.containsKey("guid")) {
            return false;
        }
        // Null-safe string comparison: two nulls count as equal, and a single null does not.
        if (getGuid() == null ? navigateToCommentListDirections.getGuid() != null : !getGuid().equals(navigateToCommentListDirections.getGuid())) {
            return false;
        }
        if (this.arguments.containsKey("fromPage") != navigateToCommentListDirections.arguments.containsKey("fromPage")) {
            return false;
        }
        if (getFromPage() == null ? navigateToCommentListDirections.getFromPage() != null : !getFromPage().equals(navigateToCommentListDirections.getFromPage())) {
            return false;
        }
        if (this.arguments.containsKey("sortBy") != navigateToCommentListDirections.arguments.containsKey("sortBy")) {
            return false;
        }
        if (getSortBy() == null ? navigateToCommentListDirections.getSortBy() != null : !getSortBy().equals(navigateToCommentListDirections.getSortBy())) {
            return false;
        }
        if (this.arguments.containsKey("allowComment") != navigateToCommentListDirections.arguments.containsKey("allowComment") || getAllowComment() != navigateToCommentListDirections.getAllowComment()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Uses a 31-multiplier hash over the values in argument order. For example, hideNavbar
        // true gives (1 + 31) * 31 = 992 before the hash of guid is added.
        int hashCode = ((((((((getHideNavbar() ? 1 : 0) + 31) * 31) + (getGuid() != null ? getGuid().hashCode() : 0)) * 31) + (getFromPage() != null ? getFromPage().hashCode() : 0)) * 31) + (getSortBy() != null ? getSortBy().hashCode() : 0)) * 31;
        if (getAllowComment()) {
            i = 1;
        }
        // allowComment adds 1 when true, then the total is multiplied by 31 and the action id is
        // added.
        return ((hashCode + i) * 31) + R.id.navigateToCommentList;
    }

    @Override
    public final String toString() {
        // The prefix and the id come from HashUtils.newBuilder, and the rest lists each argument
        // through its getter, so an unset hideNavbar prints as true.
        return HashUtils.newBuilder(R.id.navigateToCommentList, "NavigateToCommentList(actionId=", "){hideNavbar=").append(getHideNavbar()).append(", guid=").append(getGuid()).append(", fromPage=").append(getFromPage()).append(", sortBy=").append(getSortBy()).append(", allowComment=").append(getAllowComment()).append("}").toString();
    }
}
