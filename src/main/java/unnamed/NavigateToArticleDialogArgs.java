/*
 * Navigation action to the article dialog. It gathers the dialog's arguments in a string-keyed map
 * and checks the required ones at construction. getArguments turns them into a Bundle for the
 * navigation library, alongside the action id. equals, hashCode and toString cover all eleven
 * argument keys, so two actions are equal only when every key's presence and value match. The
 * constructor never sets the four comment keys, so they read as null and go into the Bundle as
 * null.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToArticleDialogArgs implements NavDirections {
    /**
     * Keys are the argument names; values are the boxed Boolean, the boxed Long or the Strings
     * passed in.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Non-null checks run in the order guid, channel, title, link, so the first null among them
     * names the failure; thumbnail may be null and is stored as is.
     */
    public NavigateToArticleDialogArgs(boolean hideNavbar, String guid, String channel, String title, long date, String thumbnail, String link) {
        this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        if(guid != null) {
            this.arguments.put("guid", guid);
            if(channel != null) {
                this.arguments.put("channel", channel);
                if(title != null) {
                    this.arguments.put("title", title);
                    this.arguments.put("date", Long.valueOf(date));
                    this.arguments.put("thumbnail", thumbnail);
                    if(link != null) {
                        this.arguments.put("link", link);
                        // Successful construction leaves exactly seven keys in the map, none of
                        // them for comments.
                        return;
                    }

                    Errors.fail("Argument \"link\" is marked as non-null but was passed a null value.");
                    // throw null raises a NullPointerException, so construction still aborts if
                    // Errors.fail returns.
                    throw null;
                }

                Errors.fail("Argument \"title\" is marked as non-null but was passed a null value.");
                throw null;
            }

            Errors.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
            throw null;
        }

        Errors.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
        throw null;
    }

    /**
     * Getters cast the raw map value, so a String getter gives null for a missing key.
     */
    public final String getChannel() {
        return ((String)this.arguments.get("channel"));
    }

    /**
     * The constructor never stores commentId, so unless it is put into the map elsewhere this
     * returns null.
     */
    public final String getCommentId() {
        return ((String)this.arguments.get("commentId"));
    }

    public final String getCommentText() {
        return ((String)this.arguments.get("commentText"));
    }

    public final long getDate() {
        // Unboxing assumes date is present; the constructor always stores it.
        return (((Long)this.arguments.get("date"))).longValue();
    }

    public final String getGuid() {
        return ((String)this.arguments.get("guid"));
    }

    public final boolean getHideNavbar() {
        // Unboxes the stored Boolean; the constructor always stores hideNavbar.
        return (((Boolean)this.arguments.get("hideNavbar"))).booleanValue();
    }

    public final String getIsMine() {
        return ((String)this.arguments.get("isMine"));
    }

    public final String getIsParent() {
        return ((String)this.arguments.get("isParent"));
    }

    public final String getLink() {
        return ((String)this.arguments.get("link"));
    }

    public final String getThumbnail() {
        return ((String)this.arguments.get("thumbnail"));
    }

    public final String getTitle() {
        return ((String)this.arguments.get("title"));
    }

    @Override
    public final int getActionId() {
        // The same resource id is also folded into hashCode and written by toString.
        return R.id.navigateToArticleDialog;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so changes to the map show up in the next one.
        Bundle bundle = new Bundle();
        // Present keys are copied with their typed put; after normal construction the first seven
        // keys are all present.
        if(this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", (((Boolean)this.arguments.get("hideNavbar"))).booleanValue());
        }

        if(this.arguments.containsKey("guid")) {
            bundle.putString("guid", ((String)this.arguments.get("guid")));
        }

        if(this.arguments.containsKey("channel")) {
            bundle.putString("channel", ((String)this.arguments.get("channel")));
        }

        if(this.arguments.containsKey("title")) {
            bundle.putString("title", ((String)this.arguments.get("title")));
        }

        if(this.arguments.containsKey("date")) {
            bundle.putLong("date", (((Long)this.arguments.get("date"))).longValue());
        }

        if(this.arguments.containsKey("thumbnail")) {
            bundle.putString("thumbnail", ((String)this.arguments.get("thumbnail")));
        }

        if(this.arguments.containsKey("link")) {
            bundle.putString("link", ((String)this.arguments.get("link")));
        }

        if(this.arguments.containsKey("commentId")) {
            bundle.putString("commentId", ((String)this.arguments.get("commentId")));
        }
        else {
            // The four comment keys are written even when absent, so each appears in the Bundle
            // holding null.
            bundle.putString("commentId", null);
        }

        if(this.arguments.containsKey("commentText")) {
            bundle.putString("commentText", ((String)this.arguments.get("commentText")));
        }
        else {
            bundle.putString("commentText", null);
        }

        if(this.arguments.containsKey("isParent")) {
            bundle.putString("isParent", ((String)this.arguments.get("isParent")));
        }
        else {
            bundle.putString("isParent", null);
        }

        if(this.arguments.containsKey("isMine")) {
            bundle.putString("isMine", ((String)this.arguments.get("isMine")));
        }
        else {
            bundle.putString("isMine", null);
        }

        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        // Exact class check; null and objects of any other type give false.
        if(object != null && NavigateToArticleDialogArgs.class == object.getClass()) {
            NavigateToArticleDialogArgs other = (NavigateToArticleDialogArgs)object;
            // Each key is checked for presence before its value, so a missing key and a key
            // holding null are told apart.
            if(this.arguments.containsKey("hideNavbar") != other.arguments.containsKey("hideNavbar")) {
                return false;
            }

            // Unboxing both hideNavbar values assumes both maps hold it, as any constructed
            // instance does.
            if(this.getHideNavbar() != other.getHideNavbar()) {
                return false;
            }

            if(this.arguments.containsKey("guid") != other.arguments.containsKey("guid")) {
                return false;
            }

            // Two nulls match, a null and a non-null differ, and otherwise String.equals decides.
            if(this.getGuid() == null ? other.getGuid() != null : !this.getGuid().equals(other.getGuid())) {
                return false;
            }

            if(this.arguments.containsKey("channel") != other.arguments.containsKey("channel")) {
                return false;
            }

            if(this.getChannel() == null ? other.getChannel() != null : !this.getChannel().equals(other.getChannel())) {
                return false;
            }

            if(this.arguments.containsKey("title") != other.arguments.containsKey("title")) {
                return false;
            }

            if(this.getTitle() == null ? other.getTitle() != null : !this.getTitle().equals(other.getTitle())) {
                return false;
            }

            if(this.arguments.containsKey("date") != other.arguments.containsKey("date")) {
                return false;
            }

            if(this.getDate() != other.getDate()) {
                return false;
            }

            if(this.arguments.containsKey("thumbnail") != other.arguments.containsKey("thumbnail")) {
                return false;
            }

            if(this.getThumbnail() == null ? other.getThumbnail() != null : !this.getThumbnail().equals(other.getThumbnail())) {
                return false;
            }

            if(this.arguments.containsKey("link") != other.arguments.containsKey("link")) {
                return false;
            }

            if(this.getLink() == null ? other.getLink() != null : !this.getLink().equals(other.getLink())) {
                return false;
            }

            if(this.arguments.containsKey("commentId") != other.arguments.containsKey("commentId")) {
                return false;
            }

            if(this.getCommentId() == null ? other.getCommentId() != null : !this.getCommentId().equals(other.getCommentId())) {
                return false;
            }

            if(this.arguments.containsKey("commentText") != other.arguments.containsKey("commentText")) {
                return false;
            }

            if(this.getCommentText() == null ? other.getCommentText() != null : !this.getCommentText().equals(other.getCommentText())) {
                return false;
            }

            if(this.arguments.containsKey("isParent") != other.arguments.containsKey("isParent")) {
                return false;
            }

            if(this.getIsParent() == null ? other.getIsParent() != null : !this.getIsParent().equals(other.getIsParent())) {
                return false;
            }

            if(this.arguments.containsKey("isMine") != other.arguments.containsKey("isMine")) {
                return false;
            }

            if(this.getIsMine() == null ? other.getIsMine() != null : !this.getIsMine().equals(other.getIsMine())) {
                return false;
            }

            // Reached only when all eleven keys agree in both presence and value.
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 31 plus 1 for hideNavbar true or 0 for false, for example 32, then folds each
        // later field in with multiplier 31, using 0 for null strings.
        int result = (this.getHideNavbar() ? 1 : 0) + 31;
        result = result * 31 + (this.getGuid() != null ? this.getGuid().hashCode() : 0);
        result = result * 31 + (this.getChannel() != null ? this.getChannel().hashCode() : 0);
        result = result * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        // The long date is folded to an int by XOR of its upper and lower 32 bits; for example
        // date 0x100000001 gives 1 ^ 1 = 0.
        result = result * 31 + ((int)(this.getDate() ^ this.getDate() >>> 32));
        result = result * 31 + (this.getThumbnail() != null ? this.getThumbnail().hashCode() : 0);
        result = result * 31 + (this.getLink() != null ? this.getLink().hashCode() : 0);
        result = result * 31 + (this.getCommentId() != null ? this.getCommentId().hashCode() : 0);
        result = result * 31 + (this.getCommentText() != null ? this.getCommentText().hashCode() : 0);
        result = result * 31 + (this.getIsParent() != null ? this.getIsParent().hashCode() : 0);

        // HashUtils.combine receives the running hash times 31, the isMine hash or 0, multiplier
        // 31 and the action id.
        return HashUtils.combine(result * 31, this.getIsMine() != null ? this.getIsMine().hashCode() : 0, 31, R.id.navigateToArticleDialog);
    }

    @Override
    public final String toString() {
        // Fields are appended in the same order as in equals and hashCode, closing with a brace.
        StringBuilder builder = HashUtils.newBuilder(R.id.navigateToArticleDialog, "NavigateToArticleDialog(actionId=", "){hideNavbar=");
        builder.append(this.getHideNavbar());
        builder.append(", guid=");
        builder.append(this.getGuid());
        builder.append(", channel=");
        builder.append(this.getChannel());
        builder.append(", title=");
        builder.append(this.getTitle());
        builder.append(", date=");
        builder.append(this.getDate());
        builder.append(", thumbnail=");
        builder.append(this.getThumbnail());
        builder.append(", link=");
        builder.append(this.getLink());
        builder.append(", commentId=");
        builder.append(this.getCommentId());
        builder.append(", commentText=");
        builder.append(this.getCommentText());
        builder.append(", isParent=");
        builder.append(this.getIsParent());
        builder.append(", isMine=");
        builder.append(this.getIsMine());
        builder.append("}");
        return builder.toString();
    }
}
