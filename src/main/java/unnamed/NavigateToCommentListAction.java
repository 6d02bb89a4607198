/*
 * Navigation action for navigateToCommentList that keeps its arguments in a HashMap. The
 * constructor requires non-null guid, fromPage and sortBy and stores allowComment, but it does not
 * set hideNavbar, so the getter and getArguments treat a missing hideNavbar as true. getArguments
 * copies the values into a Bundle. equals compares both key presence and values, and hashCode and
 * toString are built from the getters.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToCommentListAction implements DirectionsAction {
    public final HashMap arguments;

    public NavigateToCommentListAction(String str, String str2, String str3, boolean z) {
        this.arguments = new HashMap();
        if (str == null) {
            Logger2.log("Argument \"guid\" is marked as non-null but was passed a null value.");
            // Throwing null raises a NullPointerException after the message is logged.
            throw null;
        }
        this.arguments.put("guid", str);
        if (str2 == null) {
            Logger2.log("Argument \"fromPage\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("fromPage", str2);
        if (str3 == null) {
            Logger2.log("Argument \"sortBy\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("sortBy", str3);
        // Stored autoboxed as a Boolean, which getAllowComment unboxes again.
        this.arguments.put("allowComment", z);
    }

    public final boolean getAllowComment() {
        return ((Boolean) this.arguments.get("allowComment")).booleanValue();
    }

    public final String getFromPage() {
        return (String) this.arguments.get("fromPage");
    }

    public final String getGuid() {
        return (String) this.arguments.get("guid");
    }

    public final boolean getHideNavbar() {
        // A missing key reads as true, and a present key returns its stored value.
        return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
    }

    public final String getSortBy() {
        return (String) this.arguments.get("sortBy");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            // The default true is written out, so the receiving Bundle always contains hideNavbar.
            bundle.putBoolean("hideNavbar", true);
        }
        if (this.arguments.containsKey("guid")) {
            bundle.putString("guid", (String)this.arguments.get("guid"));
        }
        if (this.arguments.containsKey("fromPage")) {
            bundle.putString("fromPage", (String)this.arguments.get("fromPage"));
        }
        if (this.arguments.containsKey("sortBy")) {
            bundle.putString("sortBy", (String)this.arguments.get("sortBy"));
        }
        if (this.arguments.containsKey("allowComment")) {
            bundle.putBoolean("allowComment", ((Boolean) this.arguments.get("allowComment")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToCommentList;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the getters, with null strings counting as 0. For
        // example, hideNavbar true starts at (1 + 31) * 31 = 992 before the guid hash is added.
        int i = (((((getHideNavbar() ? 1 : 0) + 31) * 31 + (getGuid() != null ? getGuid().hashCode() : 0)) * 31
                + (getFromPage() != null ? getFromPage().hashCode() : 0)) * 31
                + (getSortBy() != null ? getSortBy().hashCode() : 0)) * 31;
        // Ends by adding a fixed constant that is the same for every instance.
        return ((getAllowComment() ? 1 : 0) + i) * 31 + 2131362904;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal.
        if (obj != null && NavigateToCommentListAction.class == obj.getClass()) {
            NavigateToCommentListAction navigateToCommentListAction = (NavigateToCommentListAction) obj;
            // Key presence is compared before values, so a missing hideNavbar never equals an
            // explicit one, even though both read as true.
            if (this.arguments.containsKey("hideNavbar") != navigateToCommentListAction.arguments.containsKey("hideNavbar")) {
                return false;
            }
            if (getHideNavbar() != navigateToCommentListAction.getHideNavbar()) {
                return false;
            }
            if (this.arguments.containsKey("guid") != navigateToCommentListAction.arguments.containsKey("guid")) {
                return false;
            }
            if (getGuid() != null ? !getGuid().equals(navigateToCommentListAction.getGuid()) : navigateToCommentListAction.getGuid() != null) {
                return false;
            }
            if (this.arguments.containsKey("fromPage") != navigateToCommentListAction.arguments.containsKey("fromPage")) {
                return false;
            }
            if (getFromPage() != null ? !getFromPage().equals(navigateToCommentListAction.getFromPage()) : navigateToCommentListAction.getFromPage() != null) {
                return false;
            }
            if (this.arguments.containsKey("sortBy") != navigateToCommentListAction.arguments.containsKey("sortBy")) {
                return false;
            }
            if (getSortBy() != null ? !getSortBy().equals(navigateToCommentListAction.getSortBy()) : navigateToCommentListAction.getSortBy() != null) {
                return false;
            }
            if (this.arguments.containsKey("allowComment") != navigateToCommentListAction.arguments.containsKey("allowComment")) {
                return false;
            }
            return getAllowComment() == navigateToCommentListAction.getAllowComment();
        }
        return false;
    }

    @Override
    public final String toString() {
        // The text lists hideNavbar, guid, fromPage, sortBy and allowComment in that order and
        // ends with a closing brace.
        StringBuilder append = StringUtil.builderWithId(R.id.navigateToCommentList, "NavigateToCommentList(actionId=", "){hideNavbar=");
        append.append(getHideNavbar());
        append.append(", guid=");
        append.append(getGuid());
        append.append(", fromPage=");
        append.append(getFromPage());
        append.append(", sortBy=");
        append.append(getSortBy());
        append.append(", allowComment=");
        append.append(getAllowComment());
        append.append("}");
        return append.toString();
    }
}
