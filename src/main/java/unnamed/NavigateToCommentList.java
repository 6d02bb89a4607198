/*
 * A navigation action for the comment list destination, keeping its arguments in a map from
 * argument names to values. The constructor puts guid plus fixed values for fromPage, sortBy and
 * allowComment, but not hideNavbar, whose getter and getArguments then fall back to true.
 * getArguments copies each present key into a Bundle. equals, hashCode and toString read through
 * the typed getters.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToCommentList implements NavigationAction {
    /**
     * getAllowComment unboxes without a presence check, so it throws if the allowComment key is
     * missing, while getHideNavbar falls back to true.
     */
    public final HashMap arguments = new HashMap<>();

    public NavigateToCommentList(String str) {
        HashMap map = this.arguments;
        map.put("guid", str);
        map.put("fromPage", "dialog");
        map.put("sortBy", "terbaru");
        map.put("allowComment", Boolean.FALSE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigateToCommentList.class != obj.getClass()) {
            return false;
        }
        NavigateToCommentList other = (NavigateToCommentList) obj;
        HashMap map = this.arguments;
        // Key presence is compared as well as value, so a map holding guid as null differs from
        // one without guid, even though both getters return null.
        if (map.containsKey("hideNavbar") != other.arguments.containsKey("hideNavbar") || getHideNavbar() != other.getHideNavbar() || map.containsKey("guid") != other.arguments.containsKey("guid")) {
            return false;
        }
        if (getGuid() != null ? !getGuid().equals(other.getGuid()) : other.getGuid() != null) {
            return false;
        }
        if (map.containsKey("fromPage") != other.arguments.containsKey("fromPage")) {
            return false;
        }
        if (getFromPage() != null ? !getFromPage().equals(other.getFromPage()) : other.getFromPage() != null) {
            return false;
        }
        if (map.containsKey("sortBy") != other.arguments.containsKey("sortBy")) {
            return false;
        }
        if (getSortBy() != null ? !getSortBy().equals(other.getSortBy()) : other.getSortBy() != null) {
            return false;
        }
        return map.containsKey("allowComment") == other.arguments.containsKey("allowComment") && getAllowComment() == other.getAllowComment();
    }

    public final boolean getAllowComment() {
        return ((Boolean) this.arguments.get("allowComment")).booleanValue();
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToCommentList;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) map.get("hideNavbar")).booleanValue());
        } else {
            // A missing hideNavbar still puts true in the Bundle, matching getHideNavbar; other
            // missing keys are left out of the Bundle.
            bundle.putBoolean("hideNavbar", true);
        }
        if (map.containsKey("guid")) {
            bundle.putString("guid", (String) map.get("guid"));
        }
        if (map.containsKey("fromPage")) {
            bundle.putString("fromPage", (String) map.get("fromPage"));
        }
        if (map.containsKey("sortBy")) {
            bundle.putString("sortBy", (String) map.get("sortBy"));
        }
        if (map.containsKey("allowComment")) {
            bundle.putBoolean("allowComment", ((Boolean) map.get("allowComment")).booleanValue());
        }
        return bundle;
    }

    public final String getFromPage() {
        return (String) this.arguments.get("fromPage");
    }

    public final String getGuid() {
        return (String) this.arguments.get("guid");
    }

    public final boolean getHideNavbar() {
        return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
    }

    public final String getSortBy() {
        return (String) this.arguments.get("sortBy");
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the getter values in the same order as equals, ending with the
        // action id; booleans count as 1 or 0 and null strings as 0. Key presence is not mixed in,
        // which stays consistent with equals.
        return (((((((((((getHideNavbar() ? 1 : 0) + 31) * 31) + (getGuid() != null ? getGuid().hashCode() : 0)) * 31) + (getFromPage() != null ? getFromPage().hashCode() : 0)) * 31) + (getSortBy() != null ? getSortBy().hashCode() : 0)) * 31) + (getAllowComment() ? 1 : 0)) * 31) + R.id.navigateToCommentList;
    }

    @Override
    public final String toString() {
        StringBuilder sbV = HashUtils.startBuilder(R.id.navigateToCommentList, "NavigateToCommentList(actionId=", "){hideNavbar=");
        sbV.append(getHideNavbar());
        sbV.append(", guid=");
        sbV.append(getGuid());
        sbV.append(", fromPage=");
        sbV.append(getFromPage());
        sbV.append(", sortBy=");
        sbV.append(getSortBy());
        sbV.append(", allowComment=");
        sbV.append(getAllowComment());
        sbV.append("}");
        return sbV.toString();
    }
}
