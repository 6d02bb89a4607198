/*
 * Holds the arguments of the navigateToArticleDialog navigation action in one map keyed by
 * argument name. The constructor stores the seven fixed arguments and stops on a null guid,
 * channel, title or link, while thumbnail may be null. equals, hashCode and toString read every
 * value through the getters, and getArguments copies the map into a Bundle for the navigation
 * call. The four comment keys, commentId, commentText, isParent and isMine, are not set by the
 * constructor, so right after construction their getters return null.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToArticleDialog implements NavArgs2 {
    /**
     * Public and mutable, so callers can add the comment keys after construction; values are cast
     * only when read, so a value of the wrong type fails when its getter or getArguments runs.
     */
    public final HashMap arguments = new HashMap();

    /**
     * hideNavbar and date are boxed into the map as Boolean and Long, and their getters unbox them
     * again.
     */
    public NavigateToArticleDialog(boolean hideNavbar, String guid, String channel, String title, long date, String thumbnail, String link) {
        arguments.put("hideNavbar", hideNavbar);
        if (guid == null) {
            Logger2.reportNullArgument("Argument \"guid\" is marked as non-null but was passed a null value.");
            // If the report returns, throw null raises a NullPointerException, so construction
            // stops at the first null required argument.
            throw null;
        }
        arguments.put("guid", guid);
        if (channel == null) {
            Logger2.reportNullArgument("Argument \"channel\" is marked as non-null but was passed a null value.");
            throw null;
        }
        arguments.put("channel", channel);
        if (title == null) {
            Logger2.reportNullArgument("Argument \"title\" is marked as non-null but was passed a null value.");
            throw null;
        }
        arguments.put("title", title);
        arguments.put("date", date);
        // thumbnail is stored even when null, so its key is present and getArguments writes a null
        // string under it.
        arguments.put("thumbnail", thumbnail);
        if (link == null) {
            Logger2.reportNullArgument("Argument \"link\" is marked as non-null but was passed a null value.");
            throw null;
        }
        arguments.put("link", link);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        NavigateToArticleDialog that = (NavigateToArticleDialog) object;

        // Each argument compares key presence first and then the value, so a missing key and a key
        // mapped to null count as different, even though both getters return null.
        if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
            return false;
        }
        // At this point both maps have the key or both lack it; unboxing needs both to have it.
        if (getHideNavbar() != that.getHideNavbar()) {
            return false;
        }
        if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
            return false;
        }
        if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
            return false;
        }
        if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
            return false;
        }
        if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
            return false;
        }
        if (getDate() != that.getDate()) {
            return false;
        }
        if (arguments.containsKey("thumbnail") != that.arguments.containsKey("thumbnail")) {
            return false;
        }
        if (getThumbnail() != null ? !getThumbnail().equals(that.getThumbnail()) : that.getThumbnail() != null) {
            return false;
        }
        if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
            return false;
        }
        if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
            return false;
        }
        // Two instances made only by the constructor both lack all four comment keys and have null
        // values for them, so these checks pass.
        if (arguments.containsKey("commentId") != that.arguments.containsKey("commentId")) {
            return false;
        }
        if (getCommentId() != null ? !getCommentId().equals(that.getCommentId()) : that.getCommentId() != null) {
            return false;
        }
        if (arguments.containsKey("commentText") != that.arguments.containsKey("commentText")) {
            return false;
        }
        if (getCommentText() != null ? !getCommentText().equals(that.getCommentText()) : that.getCommentText() != null) {
            return false;
        }
        if (arguments.containsKey("isParent") != that.arguments.containsKey("isParent")) {
            return false;
        }
        if (getIsParent() != null ? !getIsParent().equals(that.getIsParent()) : that.getIsParent() != null) {
            return false;
        }
        if (arguments.containsKey("isMine") != that.arguments.containsKey("isMine")) {
            return false;
        }
        if (getIsMine() != null ? !getIsMine().equals(that.getIsMine()) : that.getIsMine() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int getActionId() {
        // Every instance returns this same resource id, so equals does not need to compare it.
        return R.id.navigateToArticleDialog;
    }

    @Override
    public int hashCode() {
        // Folds the getter values with multiplier 31 in the same order as equals but without key
        // checks, so absent and null-valued keys hash alike; this stays consistent with equals,
        // which is the stricter of the two.
        int result = 1;
        result = 31 * result + (getHideNavbar() ? 1 : 0);
        result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
        result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // The long is folded to an int by XOR of its high and low 32-bit halves.
        result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
        result = 31 * result + (getThumbnail() != null ? getThumbnail().hashCode() : 0);
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getCommentId() != null ? getCommentId().hashCode() : 0);
        result = 31 * result + (getCommentText() != null ? getCommentText().hashCode() : 0);
        result = 31 * result + (getIsParent() != null ? getIsParent().hashCode() : 0);
        // The last step, with the isMine hash and the action id, goes to
        // DataClassHelpers.hashStep, whose value is returned.
        return DataClassHelpers.hashStep(31 * result, getIsMine() != null ? getIsMine().hashCode() : 0, 31,
                R.id.navigateToArticleDialog);
    }

    @Override
    public String toString() {
        // DataClassHelpers.startToString builds the prefix with the action id; the values come
        // through the getters, so an unset comment argument prints as null.
        return DataClassHelpers.startToString(R.id.navigateToArticleDialog, "NavigateToArticleDialog(actionId=", "){hideNavbar=")
                .append(getHideNavbar())
                .append(", guid=").append(getGuid())
                .append(", channel=").append(getChannel())
                .append(", title=").append(getTitle())
                .append(", date=").append(getDate())
                .append(", thumbnail=").append(getThumbnail())
                .append(", link=").append(getLink())
                .append(", commentId=").append(getCommentId())
                .append(", commentText=").append(getCommentText())
                .append(", isParent=").append(getIsParent())
                .append(", isMine=").append(getIsMine())
                .append("}").toString();
    }

    @Override
    public Bundle getArguments() {
        // The seven constructor arguments are copied only when their keys are present, but the
        // four comment keys are always written, as null when absent, so the Bundle always contains
        // all four.
        Bundle _args = new Bundle();
        if (arguments.containsKey("hideNavbar")) {
            boolean hideNavbar = (Boolean) arguments.get("hideNavbar");
            _args.putBoolean("hideNavbar", hideNavbar);
        }
        if (arguments.containsKey("guid")) {
            String guid = (String) arguments.get("guid");
            _args.putString("guid", guid);
        }
        if (arguments.containsKey("channel")) {
            String channel = (String) arguments.get("channel");
            _args.putString("channel", channel);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            _args.putString("title", title);
        }
        if (arguments.containsKey("date")) {
            long date = (Long) arguments.get("date");
            _args.putLong("date", date);
        }
        if (arguments.containsKey("thumbnail")) {
            String thumbnail = (String) arguments.get("thumbnail");
            _args.putString("thumbnail", thumbnail);
        }
        if (arguments.containsKey("link")) {
            String link = (String) arguments.get("link");
            _args.putString("link", link);
        }
        if (arguments.containsKey("commentId")) {
            String commentId = (String) arguments.get("commentId");
            _args.putString("commentId", commentId);
        } else {
            _args.putString("commentId", null);
        }
        if (arguments.containsKey("commentText")) {
            String commentText = (String) arguments.get("commentText");
            _args.putString("commentText", commentText);
        } else {
            _args.putString("commentText", null);
        }
        if (arguments.containsKey("isParent")) {
            String isParent = (String) arguments.get("isParent");
            _args.putString("isParent", isParent);
        } else {
            _args.putString("isParent", null);
        }
        if (arguments.containsKey("isMine")) {
            String isMine = (String) arguments.get("isMine");
            _args.putString("isMine", isMine);
        } else {
            _args.putString("isMine", null);
        }
        return _args;
    }

    /**
     * Unboxing throws NullPointerException if hideNavbar has been removed from the map; getDate
     * behaves the same way for date.
     */
    public boolean getHideNavbar() {
        return (Boolean) arguments.get("hideNavbar");
    }

    public String getGuid() {
        return (String) arguments.get("guid");
    }

    public String getChannel() {
        return (String) arguments.get("channel");
    }

    public String getTitle() {
        return (String) arguments.get("title");
    }

    public long getDate() {
        return (Long) arguments.get("date");
    }

    public String getThumbnail() {
        return (String) arguments.get("thumbnail");
    }

    public String getLink() {
        return (String) arguments.get("link");
    }

    /**
     * Returns null when the key is absent, as it is after construction.
     */
    public String getCommentId() {
        return (String) arguments.get("commentId");
    }

    public String getCommentText() {
        return (String) arguments.get("commentText");
    }

    public String getIsParent() {
        return (String) arguments.get("isParent");
    }

    public String getIsMine() {
        return (String) arguments.get("isMine");
    }
}
