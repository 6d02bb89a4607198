/*
 * Builds the navigation requests that the detail screen hands to the AndroidX Navigation library,
 * each one pairing an action id from R.id with a Bundle of named arguments. The static factory
 * methods of DetailFragmentDirections are the entry points; some return types from the unnamed
 * package and others return the nested NavDirections classes defined here. Each nested class keeps
 * its arguments in a private HashMap keyed by argument name. Its constructor and setters fill that
 * map, and getArguments copies it into a Bundle, adding the hideNavbar default of true when that
 * key was never set. equals, hashCode and toString all read the same map through the getters, so
 * two requests compare equal only when they carry the same keys, values and action id.
 */
package com.belneza.kompas.official.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.detail.data.raw.detail.Author;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.Errors;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.DetailAction;
import unnamed.NavigateToBundleArgs;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToLoginDialogAction;
import unnamed.ProfileAction;
import unnamed.NavigateToShareDialog;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;
import androidx.navigation.NavDirections;

/**
 * Holds no state of its own; callers obtain every navigation request through the static methods
 * below and pass the result to a NavController.
 */
public class DetailFragmentDirections {
    /**
     * Private so the class is never instantiated; it serves only as a namespace for the factory
     * methods and nested direction types.
     */
    private DetailFragmentDirections() {
    }

    /**
     * Passes all seven values straight to NavigateToArticleDialogArgs in the same order, with no
     * null checks at this level, so any validation happens inside that type.
     */
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, String guid, String channel, String title, long timestamp, String url, String author) {
        return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, timestamp, url, author);
    }

    /**
     * Delegates to the private constructor, which refuses a null channel, so a non-null result
     * always has the channel key stored.
     */
    public static NavigateToArticleList navigateToArticleList(String channel) {
        return new NavigateToArticleList(channel);
    }

    /**
     * Both tag and fromPage are required; the constructor checks tag first, so a call with both
     * null stops at the tag check.
     */
    public static NavigateToArticleTag navigateToArticleTag(String tag, String fromPage) {
        return new NavigateToArticleTag(tag, fromPage);
    }

    /**
     * guid, fromPage and sortBy must be non-null, while allowComment is a primitive and is always
     * stored, which keeps getAllowComment from unboxing a missing value.
     */
    public static NavigateToCommentList navigateToCommentList(String guid, String fromPage, String sortBy, boolean allowComment) {
        return new NavigateToCommentList(guid, fromPage, sortBy, allowComment);
    }

    /**
     * Unlike the other nested factories, this one accepts null for author and editor; getArguments
     * later decides how each Author is written into the Bundle.
     */
    public static NavigateToContributorDialog navigateToContributorDialog(Author author, Author editor, int colorAuthor, int colorEditor) {
        return new NavigateToContributorDialog(author, editor, colorAuthor, colorEditor);
    }

    /**
     * Wraps guid and fromPage in a DetailAction without checking them here.
     */
    public static DetailAction navigateToDetail(String guid, String fromPage) {
        return new DetailAction(guid, fromPage);
    }

    /**
     * Takes no arguments and returns a fresh NavigateToBundleArgs each time.
     */
    public static NavigateToBundleArgs navigateToEPaper() {
        return new NavigateToBundleArgs();
    }

    public static NavigateToInteractionDirections navigateToInteraction(String guid) {
        return new NavigateToInteractionDirections(guid);
    }

    public static NavigateToInterestArgs navigateToInterest(String fromPage) {
        return new NavigateToInterestArgs(fromPage);
    }

    /**
     * Returns a request whose only argument is the optional hideNavbar flag.
     */
    public static NavigateToKompasPlay navigateToKompasPlay() {
        return new NavigateToKompasPlay();
    }

    public static NavigateToLoginDirections navigateToLogin(String fromPage) {
        return new NavigateToLoginDirections(fromPage);
    }

    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    /**
     * All four strings are required; isParent is passed as a String, not a boolean, and is stored
     * and bundled as text.
     */
    public static NavigateToReportComment navigateToReportComment(String guid, String commentId, String commentText, String isParent) {
        return new NavigateToReportComment(guid, commentId, commentText, isParent);
    }

    /**
     * The argument order here is URL, channel, guid, title, and it is forwarded unchanged to
     * NavigateToShareDialog.
     */
    public static NavigateToShareDialog navigateToShareDialog(String URL, String channel, String guid, String title) {
        return new NavigateToShareDialog(URL, channel, guid, title);
    }

    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String guid, String title) {
        return new SubscriptionPackageArgs(guid, title);
    }

    public static WebViewAction navigateToWebView(String title, String url) {
        return new WebViewAction(title, url);
    }

    /**
     * Request for the article-list destination, carrying a required channel and an optional
     * hideNavbar flag that defaults to true.
     */
    public static class NavigateToArticleList implements NavDirections {
        /**
         * Maps argument names to boxed values; a key is absent only for optional arguments that
         * were never set, and getArguments, equals and the getters all rely on that presence
         * check.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so a constructed instance always holds a non-null channel;
         * the throw after Errors.fail keeps construction from completing if that call returns
         * normally.
         */
        private NavigateToArticleList(String channel) {
            if (channel == null) {
                Errors.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
                throw null;
            } else {
                this.arguments.put("channel", channel);
            }
        }

        /**
         * On null this reports through Errors.fail and returns null instead of this, leaving the
         * stored channel unchanged, so a chained call on the result would dereference null.
         */
        public NavigateToArticleList setChannel(String channel) {
            if (channel == null) {
                Errors.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("channel", channel);
                return this;
            }
        }

        /**
         * Storing the flag, even when it is true, makes the key present, which changes the outcome
         * of equals but not of getHideNavbar or getArguments.
         */
        public NavigateToArticleList setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        /**
         * Copies the map into a new Bundle on every call, so changes made by later setter calls do
         * not reach a Bundle already returned.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                __result.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
            } else {
                // The default of true is written explicitly, so the receiving screen always finds
                // hideNavbar in the Bundle even when no setter ran.
                __result.putBoolean("hideNavbar", true);
            }

            // channel is always present after construction, so this branch always runs; the check
            // only mirrors the optional-argument pattern.
            if (this.arguments.containsKey("channel")) {
                __result.putString("channel", (String) this.arguments.get("channel"));
            }

            return __result;
        }

        /**
         * The id selects the navigation action registered in the app's navigation graph; equals
         * and hashCode include it as their last component.
         */
        @Override
        public int getActionId() {
            return R.id.navigateToArticleList;
        }

        /**
         * Returns what setHideNavbar stored, or the default of true that getArguments also uses
         * when the key is absent.
         */
        public boolean getHideNavbar() {
            // The short-circuit means the Boolean cast and unboxing only happen when the key
            // exists, so a missing key cannot cause a NullPointerException here.
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        public String getChannel() {
            // Cannot return null on a constructed instance because both the constructor and
            // setChannel refuse null.
            return (String) this.arguments.get("channel");
        }

        /**
         * Compares by class rather than instanceof, so requests of different nested types never
         * compare equal even if their maps match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DetailFragmentDirections.NavigateToArticleList that = (DetailFragmentDirections.NavigateToArticleList) object;
                // Key presence is compared before the value, so a request that called
                // setHideNavbar(true) is not equal to one left at the default, although both
                // report true and share the same hashCode.
                if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                    return false;
                } else if (this.getHideNavbar() != that.getHideNavbar()) {
                    return false;
                } else if (this.arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
                    return false;
                } else if (this.getChannel() != null) {
                    if (!this.getChannel().equals(that.getChannel())) {
                        return false;
                    }
                } else if (that.getChannel() != null) {
                    return false;
                }

                // Reached only after every argument matched; with the same class the action id is
                // constant, so this last check passes whenever it is reached.
                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Uses the getters, so an unset hideNavbar contributes 1 like an explicit true; for
            // example with channel "x" the result is 31 * (31 * 1 + 1) + "x".hashCode(), then
            // multiplied by 31 and added to the action id.
            int result = 1;
            result = 31 * result + (this.getHideNavbar() ? 1 : 0);
            result = 31 * result + (this.getChannel() != null ? this.getChannel().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Prints getter values, so a default hideNavbar shows as true and cannot be told apart
         * from an explicitly set one.
         */
        public String toString() {
            return "NavigateToArticleList(actionId=" + this.getActionId() + "){hideNavbar=" + this.getHideNavbar() + ", channel=" + this.getChannel() + "}";
        }
    }

    /**
     * Request for the tag destination, carrying two required strings, tag and fromPage, plus the
     * optional hideNavbar flag.
     */
    public static class NavigateToArticleTag implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The checks run in parameter order and tag is stored before fromPage is checked, but on a
         * null fromPage the object is never handed back, so the partial map is never seen.
         */
        private NavigateToArticleTag(String tag, String fromPage) {
            if (tag == null) {
                Errors.fail("Argument \"tag\" is marked as non-null but was passed a null value.");
                throw null;
            } else {
                this.arguments.put("tag", tag);
                if (fromPage == null) {
                    Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                    throw null;
                } else {
                    this.arguments.put("fromPage", fromPage);
                }
            }
        }

        /**
         * Same contract as the other required-string setters: null leaves the map untouched and
         * yields null rather than this.
         */
        public NavigateToArticleTag setTag(String tag) {
            if (tag == null) {
                Errors.fail("Argument \"tag\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("tag", tag);
                return this;
            }
        }

        /**
         * fromPage keeps the same non-null rule as the constructor, so getFromPage stays non-null
         * on any instance built through this class.
         */
        public NavigateToArticleTag setFromPage(String fromPage) {
            if (fromPage == null) {
                Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("fromPage", fromPage);
                return this;
            }
        }

        public NavigateToArticleTag setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                __result.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
            } else {
                __result.putBoolean("hideNavbar", true);
            }

            if (this.arguments.containsKey("tag")) {
                __result.putString("tag", (String) this.arguments.get("tag"));
            }

            if (this.arguments.containsKey("fromPage")) {
                __result.putString("fromPage", (String) this.arguments.get("fromPage"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Each nested type returns its own constant action id, which is what lets
            // NavController pick the matching destination.
            return R.id.navigateToArticleTag;
        }

        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        public String getTag() {
            return (String) this.arguments.get("tag");
        }

        public String getFromPage() {
            return (String) this.arguments.get("fromPage");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DetailFragmentDirections.NavigateToArticleTag that = (DetailFragmentDirections.NavigateToArticleTag) object;
                // Each argument is checked in three steps: key presence, then null on this side,
                // then equals on that side, so null values on both sides count as equal.
                if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                    return false;
                } else if (this.getHideNavbar() != that.getHideNavbar()) {
                    return false;
                } else if (this.arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
                    return false;
                } else if (this.getTag() != null) {
                    if (!this.getTag().equals(that.getTag())) {
                        return false;
                    }
                } else if (that.getTag() != null) {
                    return false;
                }

                // fromPage is compared only after tag matched; any mismatch returns false
                // immediately without checking the remaining arguments.
                if (this.arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
                    return false;
                } else if (this.getFromPage() != null) {
                    if (!this.getFromPage().equals(that.getFromPage())) {
                        return false;
                    }
                } else if (that.getFromPage() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Mixes hideNavbar, tag, fromPage and the action id in that order with the usual
            // multiplier of 31; changing the order changes every hash value but not equality.
            int result = 1;
            result = 31 * result + (this.getHideNavbar() ? 1 : 0);
            result = 31 * result + (this.getTag() != null ? this.getTag().hashCode() : 0);
            result = 31 * result + (this.getFromPage() != null ? this.getFromPage().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Lists hideNavbar, tag and fromPage after the action id, matching the order used in
            // hashCode.
            return "NavigateToArticleTag(actionId=" + this.getActionId() + "){hideNavbar=" + this.getHideNavbar() + ", tag=" + this.getTag() + ", fromPage=" + this.getFromPage() + "}";
        }
    }

    /**
     * Request for the comment-list destination with three required strings, a boolean allowComment
     * that is always stored, and the optional hideNavbar flag.
     */
    public static class NavigateToCommentList implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks guid, fromPage and sortBy in that order; allowComment is stored only after all
         * three pass, so every constructed instance holds all four keys.
         */
        private NavigateToCommentList(String guid, String fromPage, String sortBy, boolean allowComment) {
            if (guid == null) {
                Errors.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
                throw null;
            } else {
                this.arguments.put("guid", guid);
                if (fromPage == null) {
                    Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                    throw null;
                } else {
                    this.arguments.put("fromPage", fromPage);
                    if (sortBy == null) {
                        Errors.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
                        throw null;
                    } else {
                        this.arguments.put("sortBy", sortBy);
                        this.arguments.put("allowComment", allowComment);
                    }
                }
            }
        }

        public NavigateToCommentList setGuid(String guid) {
            if (guid == null) {
                Errors.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("guid", guid);
                return this;
            }
        }

        public NavigateToCommentList setFromPage(String fromPage) {
            if (fromPage == null) {
                Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("fromPage", fromPage);
                return this;
            }
        }

        /**
         * sortBy is passed through as an opaque string; nothing here restricts its value beyond
         * refusing null.
         */
        public NavigateToCommentList setSortBy(String sortBy) {
            if (sortBy == null) {
                Errors.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("sortBy", sortBy);
                return this;
            }
        }

        /**
         * No null check is needed because the parameter is a primitive boolean, which is boxed on
         * the way into the map.
         */
        public NavigateToCommentList setAllowComment(boolean allowComment) {
            this.arguments.put("allowComment", allowComment);
            return this;
        }

        public NavigateToCommentList setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                __result.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
            } else {
                __result.putBoolean("hideNavbar", true);
            }

            if (this.arguments.containsKey("guid")) {
                __result.putString("guid", (String) this.arguments.get("guid"));
            }

            if (this.arguments.containsKey("fromPage")) {
                __result.putString("fromPage", (String) this.arguments.get("fromPage"));
            }

            if (this.arguments.containsKey("sortBy")) {
                __result.putString("sortBy", (String) this.arguments.get("sortBy"));
            }

            if (this.arguments.containsKey("allowComment")) {
                // The stored value is a Boolean object, and the cast plus putBoolean unboxes it
                // back to a primitive for the Bundle.
                __result.putBoolean("allowComment", (Boolean) this.arguments.get("allowComment"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.navigateToCommentList;
        }

        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        public String getGuid() {
            return (String) this.arguments.get("guid");
        }

        public String getFromPage() {
            return (String) this.arguments.get("fromPage");
        }

        public String getSortBy() {
            return (String) this.arguments.get("sortBy");
        }

        /**
         * The direct cast and unboxing are safe only because the constructor always puts
         * allowComment; a missing key here would throw a NullPointerException.
         */
        public boolean getAllowComment() {
            return (Boolean) this.arguments.get("allowComment");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DetailFragmentDirections.NavigateToCommentList that = (DetailFragmentDirections.NavigateToCommentList) object;
                if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                    return false;
                } else if (this.getHideNavbar() != that.getHideNavbar()) {
                    return false;
                } else if (this.arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
                    return false;
                } else if (this.getGuid() != null) {
                    if (!this.getGuid().equals(that.getGuid())) {
                        return false;
                    }
                } else if (that.getGuid() != null) {
                    return false;
                }

                if (this.arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
                    return false;
                } else if (this.getFromPage() != null) {
                    if (!this.getFromPage().equals(that.getFromPage())) {
                        return false;
                    }
                } else if (that.getFromPage() != null) {
                    return false;
                }

                if (this.arguments.containsKey("sortBy") != that.arguments.containsKey("sortBy")) {
                    return false;
                } else if (this.getSortBy() != null) {
                    if (!this.getSortBy().equals(that.getSortBy())) {
                        return false;
                    }
                } else if (that.getSortBy() != null) {
                    return false;
                }

                // Primitive booleans are compared with != after both sides confirm the key, and
                // only then does the action id decide the result.
                if (this.arguments.containsKey("allowComment") != that.arguments.containsKey("allowComment")) {
                    return false;
                } else if (this.getAllowComment() != that.getAllowComment()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Booleans contribute 1 or 0 at their positions, so a request with allowComment true
            // and one with false differ by exactly 31 before the action id step multiplies the
            // difference by 31 again.
            result = 31 * result + (this.getHideNavbar() ? 1 : 0);
            result = 31 * result + (this.getGuid() != null ? this.getGuid().hashCode() : 0);
            result = 31 * result + (this.getFromPage() != null ? this.getFromPage().hashCode() : 0);
            result = 31 * result + (this.getSortBy() != null ? this.getSortBy().hashCode() : 0);
            result = 31 * result + (this.getAllowComment() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Prints all five values, including the unboxed allowComment, after the action id.
            return "NavigateToCommentList(actionId=" + this.getActionId() + "){hideNavbar=" + this.getHideNavbar() + ", guid=" + this.getGuid() + ", fromPage=" + this.getFromPage() + ", sortBy=" + this.getSortBy() + ", allowComment=" + this.getAllowComment() + "}";
        }
    }

    /**
     * Request for the contributor dialog, carrying two Author values that may be null, two int
     * colors, and the optional hideNavbar flag.
     */
    public static class NavigateToContributorDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores all four values without null checks; the ints are boxed to Integer, so their keys
         * are always present.
         */
        private NavigateToContributorDialog(Author author, Author editor, int colorAuthor, int colorEditor) {
            this.arguments.put("author", author);
            this.arguments.put("editor", editor);
            this.arguments.put("colorAuthor", colorAuthor);
            this.arguments.put("colorEditor", colorEditor);
        }

        /**
         * Accepts null, unlike the string setters elsewhere in this class, and always returns
         * this.
         */
        public NavigateToContributorDialog setAuthor(Author author) {
            this.arguments.put("author", author);
            return this;
        }

        public NavigateToContributorDialog setEditor(Author editor) {
            this.arguments.put("editor", editor);
            return this;
        }

        /**
         * The color value is stored as given; nothing here limits its range.
         */
        public NavigateToContributorDialog setColorAuthor(int colorAuthor) {
            this.arguments.put("colorAuthor", colorAuthor);
            return this;
        }

        public NavigateToContributorDialog setColorEditor(int colorEditor) {
            this.arguments.put("colorEditor", colorEditor);
            return this;
        }

        public NavigateToContributorDialog setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                __result.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
            } else {
                __result.putBoolean("hideNavbar", true);
            }

            if (this.arguments.containsKey("author")) {
                Author author = (Author) this.arguments.get("author");
                // A null author takes the Parcelable branch whatever Author implements, because
                // casting null succeeds, so the Bundle then holds a null entry under the author
                // key.
                if (Parcelable.class.isAssignableFrom(Author.class) || author == null) {
                    __result.putParcelable("author", (Parcelable) Parcelable.class.cast(author));
                } else {
                    // Reached only for a non-null author whose type is not Parcelable; if the type
                    // is not Serializable either, the method gives up and the caller receives a
                    // null Bundle.
                    if (!Serializable.class.isAssignableFrom(Author.class)) {
                        Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        return null;
                    }

                    __result.putSerializable("author", (Serializable) Serializable.class.cast(author));
                }
            }

            if (this.arguments.containsKey("editor")) {
                Author editor = (Author) this.arguments.get("editor");
                // Repeats the author logic for editor; the type test is on the Author class, so
                // author and editor always take the same branch unless one of them is null.
                if (Parcelable.class.isAssignableFrom(Author.class) || editor == null) {
                    __result.putParcelable("editor", (Parcelable) Parcelable.class.cast(editor));
                } else {
                    if (!Serializable.class.isAssignableFrom(Author.class)) {
                        Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        return null;
                    }

                    __result.putSerializable("editor", (Serializable) Serializable.class.cast(editor));
                }
            }

            // The Integer is unboxed for putInt; the key is always present because the constructor
            // stores both colors.
            if (this.arguments.containsKey("colorAuthor")) {
                __result.putInt("colorAuthor", (Integer) this.arguments.get("colorAuthor"));
            }

            if (this.arguments.containsKey("colorEditor")) {
                __result.putInt("colorEditor", (Integer) this.arguments.get("colorEditor"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.navigateToContributorDialog;
        }

        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        public Author getAuthor() {
            return (Author) this.arguments.get("author");
        }

        public Author getEditor() {
            return (Author) this.arguments.get("editor");
        }

        /**
         * Unboxing is safe because colorAuthor is put in the constructor and its setter takes a
         * primitive int.
         */
        public int getColorAuthor() {
            return (Integer) this.arguments.get("colorAuthor");
        }

        public int getColorEditor() {
            return (Integer) this.arguments.get("colorEditor");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DetailFragmentDirections.NavigateToContributorDialog that = (DetailFragmentDirections.NavigateToContributorDialog) object;
                if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                    return false;
                } else if (this.getHideNavbar() != that.getHideNavbar()) {
                    return false;
                } else if (this.arguments.containsKey("author") != that.arguments.containsKey("author")) {
                    return false;
                } else if (this.getAuthor() != null) {
                    // Uses Author.equals, so equality of the dialog request depends on how Author
                    // defines equals; two distinct Author objects that do not override it compare
                    // unequal.
                    if (!this.getAuthor().equals(that.getAuthor())) {
                        return false;
                    }
                } else if (that.getAuthor() != null) {
                    return false;
                }

                if (this.arguments.containsKey("editor") != that.arguments.containsKey("editor")) {
                    return false;
                } else if (this.getEditor() != null) {
                    if (!this.getEditor().equals(that.getEditor())) {
                        return false;
                    }
                } else if (that.getEditor() != null) {
                    return false;
                }

                // The ints are compared directly after their keys match, then colorEditor is
                // checked the same way before the action id.
                if (this.arguments.containsKey("colorAuthor") != that.arguments.containsKey("colorAuthor")) {
                    return false;
                } else if (this.getColorAuthor() != that.getColorAuthor()) {
                    return false;
                } else if (this.arguments.containsKey("colorEditor") != that.arguments.containsKey("colorEditor")) {
                    return false;
                } else if (this.getColorEditor() != that.getColorEditor()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getHideNavbar() ? 1 : 0);
            // A null author or editor contributes 0, while the color ints are added as they are,
            // for example colorAuthor 5 adds 5 at its step.
            result = 31 * result + (this.getAuthor() != null ? this.getAuthor().hashCode() : 0);
            result = 31 * result + (this.getEditor() != null ? this.getEditor().hashCode() : 0);
            result = 31 * result + this.getColorAuthor();
            result = 31 * result + this.getColorEditor();
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Uses Author.toString for both Author values, printing "null" when one is absent.
            return "NavigateToContributorDialog(actionId=" + this.getActionId() + "){hideNavbar=" + this.getHideNavbar() + ", author=" + this.getAuthor() + ", editor=" + this.getEditor() + ", colorAuthor=" + this.getColorAuthor() + ", colorEditor=" + this.getColorEditor() + "}";
        }
    }

    /**
     * Request for the KompasPlay destination whose only argument is the optional hideNavbar flag,
     * so a fresh instance starts with an empty map.
     */
    public static class NavigateToKompasPlay implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores nothing, so getArguments returns a Bundle holding only the default hideNavbar of
         * true until setHideNavbar is called.
         */
        private NavigateToKompasPlay() {
        }

        public NavigateToKompasPlay setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                __result.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
            } else {
                __result.putBoolean("hideNavbar", true);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.navigateToKompasPlay;
        }

        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DetailFragmentDirections.NavigateToKompasPlay that = (DetailFragmentDirections.NavigateToKompasPlay) object;
                // Two fresh instances are equal because neither has the key; once only one of them
                // calls setHideNavbar, they differ even if the value is true.
                if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                    return false;
                } else if (this.getHideNavbar() != that.getHideNavbar()) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // For a fresh instance: result starts at 1, becomes 31 * 1 + 1 = 32 for the default
            // true, then 31 * 32 = 992 plus the action id.
            int result = 1;
            result = 31 * result + (this.getHideNavbar() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "NavigateToKompasPlay(actionId=" + this.getActionId() + "){hideNavbar=" + this.getHideNavbar() + "}";
        }
    }

    /**
     * Request for the report-comment destination with four required strings, guid, commentId,
     * commentText and isParent, plus the optional hideNavbar flag.
     */
    public static class NavigateToReportComment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Each check runs before the next value is stored, so the first null argument in parameter
         * order is the one reported through Errors.fail.
         */
        private NavigateToReportComment(String guid, String commentId, String commentText, String isParent) {
            if (guid == null) {
                Errors.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
                throw null;
            } else {
                this.arguments.put("guid", guid);
                if (commentId == null) {
                    Errors.fail("Argument \"commentId\" is marked as non-null but was passed a null value.");
                    throw null;
                } else {
                    this.arguments.put("commentId", commentId);
                    if (commentText == null) {
                        Errors.fail("Argument \"commentText\" is marked as non-null but was passed a null value.");
                        throw null;
                    } else {
                        this.arguments.put("commentText", commentText);
                        if (isParent == null) {
                            Errors.fail("Argument \"isParent\" is marked as non-null but was passed a null value.");
                            throw null;
                        } else {
                            this.arguments.put("isParent", isParent);
                        }
                    }
                }
            }
        }

        /**
         * Like the other required-string setters, a null guid leaves the old value in place and
         * returns null.
         */
        public NavigateToReportComment setGuid(String guid) {
            if (guid == null) {
                Errors.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("guid", guid);
                return this;
            }
        }

        public NavigateToReportComment setCommentId(String commentId) {
            if (commentId == null) {
                Errors.fail("Argument \"commentId\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("commentId", commentId);
                return this;
            }
        }

        public NavigateToReportComment setCommentText(String commentText) {
            if (commentText == null) {
                Errors.fail("Argument \"commentText\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("commentText", commentText);
                return this;
            }
        }

        /**
         * isParent is kept as a String; nothing converts or validates its text, so callers and the
         * receiving screen must agree on its values.
         */
        public NavigateToReportComment setIsParent(String isParent) {
            if (isParent == null) {
                Errors.fail("Argument \"isParent\" is marked as non-null but was passed a null value.");
                return null;
            } else {
                this.arguments.put("isParent", isParent);
                return this;
            }
        }

        public NavigateToReportComment setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                __result.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
            } else {
                __result.putBoolean("hideNavbar", true);
            }

            if (this.arguments.containsKey("guid")) {
                __result.putString("guid", (String) this.arguments.get("guid"));
            }

            if (this.arguments.containsKey("commentId")) {
                __result.putString("commentId", (String) this.arguments.get("commentId"));
            }

            if (this.arguments.containsKey("commentText")) {
                __result.putString("commentText", (String) this.arguments.get("commentText"));
            }

            // Written with putString, so the receiving side reads isParent as a string rather than
            // a boolean.
            if (this.arguments.containsKey("isParent")) {
                __result.putString("isParent", (String) this.arguments.get("isParent"));
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.navigateToReportComment;
        }

        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        public String getGuid() {
            return (String) this.arguments.get("guid");
        }

        public String getCommentId() {
            return (String) this.arguments.get("commentId");
        }

        public String getCommentText() {
            return (String) this.arguments.get("commentText");
        }

        /**
         * Returns the stored text unchanged; it is never null on a constructed instance because
         * the constructor and setIsParent reject null.
         */
        public String getIsParent() {
            return (String) this.arguments.get("isParent");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DetailFragmentDirections.NavigateToReportComment that = (DetailFragmentDirections.NavigateToReportComment) object;
                if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                    return false;
                } else if (this.getHideNavbar() != that.getHideNavbar()) {
                    return false;
                } else if (this.arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
                    return false;
                } else if (this.getGuid() != null) {
                    if (!this.getGuid().equals(that.getGuid())) {
                        return false;
                    }
                } else if (that.getGuid() != null) {
                    return false;
                }

                if (this.arguments.containsKey("commentId") != that.arguments.containsKey("commentId")) {
                    return false;
                } else if (this.getCommentId() != null) {
                    if (!this.getCommentId().equals(that.getCommentId())) {
                        return false;
                    }
                } else if (that.getCommentId() != null) {
                    return false;
                }

                if (this.arguments.containsKey("commentText") != that.arguments.containsKey("commentText")) {
                    return false;
                } else if (this.getCommentText() != null) {
                    if (!this.getCommentText().equals(that.getCommentText())) {
                        return false;
                    }
                } else if (that.getCommentText() != null) {
                    return false;
                }

                // The last argument check before the action id; like the others it treats two null
                // values as equal, although the constructor and setters never store null.
                if (this.arguments.containsKey("isParent") != that.arguments.containsKey("isParent")) {
                    return false;
                } else if (this.getIsParent() != null) {
                    if (!this.getIsParent().equals(that.getIsParent())) {
                        return false;
                    }
                } else if (that.getIsParent() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Each of the four strings contributes its String.hashCode at its position, so two
            // requests that differ only in commentText almost always hash differently.
            int result = 1;
            result = 31 * result + (this.getHideNavbar() ? 1 : 0);
            result = 31 * result + (this.getGuid() != null ? this.getGuid().hashCode() : 0);
            result = 31 * result + (this.getCommentId() != null ? this.getCommentId().hashCode() : 0);
            result = 31 * result + (this.getCommentText() != null ? this.getCommentText().hashCode() : 0);
            result = 31 * result + (this.getIsParent() != null ? this.getIsParent().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Includes commentText verbatim, so the output grows with the length of the reported
            // comment.
            return "NavigateToReportComment(actionId=" + this.getActionId() + "){hideNavbar=" + this.getHideNavbar() + ", guid=" + this.getGuid() + ", commentId=" + this.getCommentId() + ", commentText=" + this.getCommentText() + ", isParent=" + this.getIsParent() + "}";
        }
    }
}
