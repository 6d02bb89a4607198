/*
 * Navigation action holding the arguments for reporting a comment. The arguments are a map of
 * named values that is turned into a Bundle for the destination and compared, hashed and printed
 * by value. The constructor always stores the four string keys, even when a value is null.
 * hideNavbar is present only if something adds it to the public map, and every reader treats a
 * missing hideNavbar as true.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToReportCommentArgs implements NavDirections {

    /**
     * Raw map keyed by argument name. Values are Strings except hideNavbar, which must be a
     * Boolean because isHideNavbar and getArguments cast it.
     */
    public final HashMap arguments = new HashMap();

    public NavigateToReportCommentArgs(String guid, String commentId, String text, String isParent) {
        this.arguments.put("guid", guid);
        this.arguments.put("commentId", commentId);
        this.arguments.put("commentText", text);
        this.arguments.put("isParent", isParent);
    }

    public final String getCommentId() {
        return (String) this.arguments.get("commentId");
    }

    public final String getCommentText() {
        return (String) this.arguments.get("commentText");
    }

    public final String getGuid() {
        return (String) this.arguments.get("guid");
    }

    public final boolean isHideNavbar() {
        // Not set by the constructor; same default as getArguments().
        if (!this.arguments.containsKey("hideNavbar")) {
            return true;
        }
        // This unboxes the stored value, so a null stored under hideNavbar throws
        // NullPointerException here.
        return (boolean) this.arguments.get("hideNavbar");
    }

    public final String getIsParent() {
        return (String) this.arguments.get("isParent");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        NavigateToReportCommentArgs navigateToReportCommentArgs = (NavigateToReportCommentArgs) other;
        // Each key is compared first by presence and then by value, and a null value equals only
        // null. As a result, a missing hideNavbar and a stored true are not equal, even though
        // both read as true.
        if (this.arguments.containsKey("hideNavbar") != navigateToReportCommentArgs.arguments.containsKey("hideNavbar")) {
            return false;
        }
        if (isHideNavbar() != navigateToReportCommentArgs.isHideNavbar()) {
            return false;
        }
        if (this.arguments.containsKey("guid") != navigateToReportCommentArgs.arguments.containsKey("guid")) {
            return false;
        }
        if (getGuid() != null) {
            if (!getGuid().equals(navigateToReportCommentArgs.getGuid())) {
                return false;
            }
        } else if (navigateToReportCommentArgs.getGuid() != null) {
            return false;
        }
        if (this.arguments.containsKey("commentId") != navigateToReportCommentArgs.arguments.containsKey("commentId")) {
            return false;
        }
        if (getCommentId() != null) {
            if (!getCommentId().equals(navigateToReportCommentArgs.getCommentId())) {
                return false;
            }
        } else if (navigateToReportCommentArgs.getCommentId() != null) {
            return false;
        }
        if (this.arguments.containsKey("commentText") != navigateToReportCommentArgs.arguments.containsKey("commentText")) {
            return false;
        }
        if (getCommentText() != null) {
            if (!getCommentText().equals(navigateToReportCommentArgs.getCommentText())) {
                return false;
            }
        } else if (navigateToReportCommentArgs.getCommentText() != null) {
            return false;
        }
        if (this.arguments.containsKey("isParent") != navigateToReportCommentArgs.arguments.containsKey("isParent")) {
            return false;
        }
        if (getIsParent() != null) {
            if (!getIsParent().equals(navigateToReportCommentArgs.getIsParent())) {
                return false;
            }
        } else if (navigateToReportCommentArgs.getIsParent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        // Every instance has the same action id, which is also mixed into the hash.
        return R.id.navigateToReportComment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A missing hideNavbar is written as true, the same default isHideNavbar uses.
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        if (this.arguments.containsKey("guid")) {
            // The constructor puts all four string keys, so these branches run even for null
            // values, which go into the bundle as null strings.
            bundle.putString("guid", (String) this.arguments.get("guid"));
        }
        if (this.arguments.containsKey("commentId")) {
            bundle.putString("commentId", (String) this.arguments.get("commentId"));
        }
        if (this.arguments.containsKey("commentText")) {
            bundle.putString("commentText", (String) this.arguments.get("commentText"));
        }
        if (this.arguments.containsKey("isParent")) {
            bundle.putString("isParent", (String) this.arguments.get("isParent"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The hash starts at 31 plus 1 or 0 for hideNavbar, then folds in each string with
        // multiplier 31, counting null as 0. With the default true the seed is 32, then 32 * 31
        // plus the guid hash, and so on. The last partial sum, the isParent hash, 31 and the
        // action id are passed to CommonOps.mixHash.
        return CommonOps.mixHash((((((isHideNavbar() ? 1 : 0) + 31) * 31
            + (getGuid() != null ? getGuid().hashCode() : 0)) * 31
            + (getCommentId() != null ? getCommentId().hashCode() : 0)) * 31
            + (getCommentText() != null ? getCommentText().hashCode() : 0)) * 31,
            getIsParent() != null ? getIsParent().hashCode() : 0, 31, R.id.navigateToReportComment);
    }

    @Override
    public final String toString() {
        // Every argument is printed, with nulls shown as null. The prefix holding the action id
        // comes from CommonOps.startBuilder.
        StringBuilder append = CommonOps.startBuilder(R.id.navigateToReportComment, "NavigateToReportComment(actionId=", "){hideNavbar=")
            .append(isHideNavbar())
            .append(", guid=").append(getGuid())
            .append(", commentId=").append(getCommentId())
            .append(", commentText=").append(getCommentText())
            .append(", isParent=").append(getIsParent())
            .append("}");
        return append.toString();
    }
}
