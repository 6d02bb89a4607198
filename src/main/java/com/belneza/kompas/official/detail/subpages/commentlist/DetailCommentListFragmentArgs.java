/*
 * Holds the navigation arguments for the comment list in one string-keyed map. These are an
 * optional hideNavbar flag that defaults to true, three required strings guid, fromPage and
 * sortBy, and a required allowComment flag. The two parsers validate incoming state in that order
 * and return a filled instance or null, and the two writers turn the map back into a Bundle or
 * SavedStateHandle. The nested Builder fills a map that build copies into a new instance. Getters,
 * equals, hashCode and toString all read that same map, so each key's presence and value type must
 * agree between the writers and the readers.
 */
package com.belneza.kompas.official.detail.subpages.commentlist;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class DetailCommentListFragmentArgs implements NavArgs {
    /**
     * "hideNavbar" and "allowComment" map to Boolean, and "guid", "fromPage" and "sortBy" map to
     * String. Every instance returned by the parsers or a Builder here carries allowComment, which
     * getAllowComment, hashCode and toString depend on.
     */
    private final HashMap arguments;

    private DetailCommentListFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the map so that an instance never shares storage with the Builder that made it.
     */
    private DetailCommentListFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }

    /**
     * Exposes the live map for the Builder copy constructor, which copies it rather than holding
     * on to it.
     */
    public static HashMap getArguments(DetailCommentListFragmentArgs detailCommentListFragmentArgs) {
        return detailCommentListFragmentArgs.arguments;
    }

    /**
     * Required values are checked in the order guid, fromPage, sortBy, allowComment. The first one
     * that is missing or null is reported through Logger2.fail, and the method returns null if
     * that call returns; only when all four pass is the instance returned.
     */
    public static DetailCommentListFragmentArgs fromBundle(Bundle bundle) {
        DetailCommentListFragmentArgs detailCommentListFragmentArgs = new DetailCommentListFragmentArgs();
        // hideNavbar is optional: it is read only when BuilderAppender.hasArgument reports it for
        // this class, and otherwise true is stored.
        if (BuilderAppender.hasArgument(bundle, DetailCommentListFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar = bundle.getBoolean("hideNavbar");
            detailCommentListFragmentArgs.arguments.put("hideNavbar", hideNavbar);
        } else {
            detailCommentListFragmentArgs.arguments.put("hideNavbar", true);
        }
        if (bundle.containsKey("guid")) {
            String guid = bundle.getString("guid");
            // A key can be present yet map to null, so presence and non-null are checked as
            // separate failures with separate messages.
            if (guid != null) {
                detailCommentListFragmentArgs.arguments.put("guid", guid);
                if (bundle.containsKey("fromPage")) {
                    String fromPage = bundle.getString("fromPage");
                    if (fromPage != null) {
                        detailCommentListFragmentArgs.arguments.put("fromPage", fromPage);
                        if (bundle.containsKey("sortBy")) {
                            String sortBy = bundle.getString("sortBy");
                            if (sortBy != null) {
                                detailCommentListFragmentArgs.arguments.put("sortBy", sortBy);
                                // getBoolean cannot yield null, so allowComment needs only the
                                // presence check.
                                if (bundle.containsKey("allowComment")) {
                                    boolean allowComment = bundle.getBoolean("allowComment");
                                    detailCommentListFragmentArgs.arguments.put("allowComment", allowComment);
                                    return detailCommentListFragmentArgs;
                                }
                                Logger2.fail("Required argument \"allowComment\" is missing and does not have an android:defaultValue");
                                return null;
                            }
                            Logger2.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
                            return null;
                        }
                        Logger2.fail("Required argument \"sortBy\" is missing and does not have an android:defaultValue");
                        return null;
                    }
                    Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                    return null;
                }
                Logger2.fail("Required argument \"fromPage\" is missing and does not have an android:defaultValue");
                return null;
            }
            Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            return null;
        }
        Logger2.fail("Required argument \"guid\" is missing and does not have an android:defaultValue");
        return null;
    }

    /**
     * Same rules and order as fromBundle, read from a SavedStateHandle instead.
     */
    public static DetailCommentListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        DetailCommentListFragmentArgs detailCommentListFragmentArgs = new DetailCommentListFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            Boolean hideNavbar = (Boolean) savedStateMap.get("hideNavbar");
            // booleanValue makes a stored null fail with NullPointerException here instead of
            // reaching the map.
            hideNavbar.booleanValue();
            detailCommentListFragmentArgs.arguments.put("hideNavbar", hideNavbar);
        } else {
            detailCommentListFragmentArgs.arguments.put("hideNavbar", true);
        }
        if (savedStateMap.contains("guid")) {
            String guid = (String) savedStateMap.get("guid");
            if (guid != null) {
                detailCommentListFragmentArgs.arguments.put("guid", guid);
                if (savedStateMap.contains("fromPage")) {
                    String fromPage = (String) savedStateMap.get("fromPage");
                    if (fromPage != null) {
                        detailCommentListFragmentArgs.arguments.put("fromPage", fromPage);
                        if (savedStateMap.contains("sortBy")) {
                            String sortBy = (String) savedStateMap.get("sortBy");
                            if (sortBy != null) {
                                detailCommentListFragmentArgs.arguments.put("sortBy", sortBy);
                                if (savedStateMap.contains("allowComment")) {
                                    Boolean allowComment = (Boolean) savedStateMap.get("allowComment");
                                    // Unlike the Bundle path, a SavedStateHandle can hold a null
                                    // Boolean; unboxing it throws NullPointerException rather than
                                    // storing it.
                                    allowComment.booleanValue();
                                    detailCommentListFragmentArgs.arguments.put("allowComment", allowComment);
                                    return detailCommentListFragmentArgs;
                                }
                                Logger2.fail("Required argument \"allowComment\" is missing and does not have an android:defaultValue");
                                return null;
                            }
                            Logger2.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
                            return null;
                        }
                        Logger2.fail("Required argument \"sortBy\" is missing and does not have an android:defaultValue");
                        return null;
                    }
                    Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                    return null;
                }
                Logger2.fail("Required argument \"fromPage\" is missing and does not have an android:defaultValue");
                return null;
            }
            Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            return null;
        }
        Logger2.fail("Required argument \"guid\" is missing and does not have an android:defaultValue");
        return null;
    }

    /**
     * Equality requires each key to be present in both or absent in both and every value to match,
     * with a null string equal only to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DetailCommentListFragmentArgs detailCommentListFragmentArgs = (DetailCommentListFragmentArgs) obj;
        // hideNavbar presence is compared as well as its value, so an unset flag and an explicit
        // true make the instances unequal, although both read as true.
        if (this.arguments.containsKey("hideNavbar") != detailCommentListFragmentArgs.arguments.containsKey("hideNavbar") || getHideNavbar() != detailCommentListFragmentArgs.getHideNavbar() || this.arguments.containsKey("guid") != detailCommentListFragmentArgs.arguments.containsKey("guid")) {
            return false;
        }
        if (getGuid() == null ? detailCommentListFragmentArgs.getGuid() != null : !getGuid().equals(detailCommentListFragmentArgs.getGuid())) {
            return false;
        }
        if (this.arguments.containsKey("fromPage") != detailCommentListFragmentArgs.arguments.containsKey("fromPage")) {
            return false;
        }
        if (getFromPage() == null ? detailCommentListFragmentArgs.getFromPage() != null : !getFromPage().equals(detailCommentListFragmentArgs.getFromPage())) {
            return false;
        }
        if (this.arguments.containsKey("sortBy") != detailCommentListFragmentArgs.arguments.containsKey("sortBy")) {
            return false;
        }
        if (getSortBy() == null ? detailCommentListFragmentArgs.getSortBy() != null : !getSortBy().equals(detailCommentListFragmentArgs.getSortBy())) {
            return false;
        }
        if (this.arguments.containsKey("allowComment") != detailCommentListFragmentArgs.arguments.containsKey("allowComment")) {
            return false;
        }
        // getAllowComment unboxes the stored value, so this line throws NullPointerException if
        // both sides lack allowComment.
        if (getAllowComment() == detailCommentListFragmentArgs.getAllowComment()) {
            return true;
        }
        return false;
    }

    /**
     * Unboxes directly, so a missing allowComment key throws NullPointerException; there is no
     * default as there is for hideNavbar.
     */
    public boolean getAllowComment() {
        return ((Boolean) this.arguments.get("allowComment")).booleanValue();
    }

    public String getFromPage() {
        return (String) this.arguments.get("fromPage");
    }

    public String getGuid() {
        return (String) this.arguments.get("guid");
    }

    /**
     * Only an explicit false reads as false; an absent key or a null value reads as true, the same
     * default that the parsers and toBundle use.
     */
    public boolean getHideNavbar() {
        return !Boolean.FALSE.equals(this.arguments.get("hideNavbar"));
    }

    public String getSortBy() {
        return (String) this.arguments.get("sortBy");
    }

    /**
     * Folds the five values with multiplier 31, starting from 31. For hideNavbar true, all three
     * strings null and allowComment true: (1 + 31) * 31 = 992, 992 * 31 = 30752, 30752 * 31 =
     * 953312, then (953312 + 0) * 31 = 29552672, and adding 1 gives 29552673.
     */
    @Override
    public int hashCode() {
        int sortByHash;
        int allowCommentHash;
        // Accumulates hideNavbar, guid and fromPage and leaves the sum already multiplied by 31,
        // ready for the sortBy hash to be added.
        int hashCode = ((((((getHideNavbar() ? 1 : 0) + 31) * 31) + (getGuid() != null ? getGuid().hashCode() : 0)) * 31) + (getFromPage() != null ? getFromPage().hashCode() : 0)) * 31;
        if (getSortBy() != null) {
            sortByHash = getSortBy().hashCode();
        } else {
            sortByHash = 0;
        }
        int result = (hashCode + sortByHash) * 31;
        if (getAllowComment()) {
            allowCommentHash = 1;
        } else {
            allowCommentHash = 0;
        }
        return result + allowCommentHash;
    }

    /**
     * hideNavbar is always written, as true when unset; the other keys are written only when
     * present, so a missing one stays missing in the bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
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
            // Unboxing throws NullPointerException if allowComment maps to null.
            bundle.putBoolean("allowComment", ((Boolean) this.arguments.get("allowComment")).booleanValue());
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean hideNavbar = (Boolean) this.arguments.get("hideNavbar");
            // getClass forces a NullPointerException on a null flag before it is stored in the
            // handle; allowComment below is handled the same way.
            hideNavbar.getClass();
            savedStateMap.set("hideNavbar", hideNavbar);
        } else {
            savedStateMap.set("hideNavbar", Boolean.TRUE);
        }
        if (this.arguments.containsKey("guid")) {
            savedStateMap.set("guid", (String) this.arguments.get("guid"));
        }
        if (this.arguments.containsKey("fromPage")) {
            savedStateMap.set("fromPage", (String) this.arguments.get("fromPage"));
        }
        if (this.arguments.containsKey("sortBy")) {
            savedStateMap.set("sortBy", (String) this.arguments.get("sortBy"));
        }
        if (this.arguments.containsKey("allowComment")) {
            Boolean allowComment = (Boolean) this.arguments.get("allowComment");
            allowComment.getClass();
            savedStateMap.set("allowComment", allowComment);
        }
        return savedStateMap;
    }

    /**
     * Calls getAllowComment, so it throws NullPointerException on a map that lacks allowComment.
     */
    @Override
    public String toString() {
        return "DetailCommentListFragmentArgs{hideNavbar=" + getHideNavbar() + ", guid=" + getGuid() + ", fromPage=" + getFromPage() + ", sortBy=" + getSortBy() + ", allowComment=" + getAllowComment() + "}";
    }

    /**
     * Edits a private map. build copies that map, so further setter calls after build do not
     * change instances already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(DetailCommentListFragmentArgs detailCommentListFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies every entry from the source, including whether hideNavbar was set explicitly.
            hashMap.putAll(DetailCommentListFragmentArgs.getArguments(detailCommentListFragmentArgs));
        }

        /**
         * Checks guid, fromPage and sortBy in that order. For the first null one, Logger2.fail is
         * called and then throw null raises a NullPointerException, so no builder missing a
         * required string is returned. allowComment is a primitive and is always stored;
         * hideNavbar is left unset and reads as true.
         */
        public Builder(String guid, String fromPage, String sortBy, boolean allowComment) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (guid != null) {
                hashMap.put("guid", guid);
                if (fromPage != null) {
                    hashMap.put("fromPage", fromPage);
                    if (sortBy != null) {
                        hashMap.put("sortBy", sortBy);
                        // Boxing through Boolean.valueOf gives the Boolean type that
                        // getAllowComment casts to.
                        hashMap.put("allowComment", Boolean.valueOf(allowComment));
                        return;
                    }
                    Logger2.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
                    throw null;
                }
                Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                throw null;
            }
            Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            throw null;
        }

        public DetailCommentListFragmentArgs build() {
            return new DetailCommentListFragmentArgs(this.arguments);
        }

        public boolean getAllowComment() {
            return ((Boolean) this.arguments.get("allowComment")).booleanValue();
        }

        public String getFromPage() {
            return (String) this.arguments.get("fromPage");
        }

        public String getGuid() {
            return (String) this.arguments.get("guid");
        }

        public boolean getHideNavbar() {
            return !Boolean.FALSE.equals(this.arguments.get("hideNavbar"));
        }

        public String getSortBy() {
            return (String) this.arguments.get("sortBy");
        }

        public Builder setAllowComment(boolean allowComment) {
            this.arguments.put("allowComment", Boolean.valueOf(allowComment));
            return this;
        }

        /**
         * When fromPage is null and Logger2.fail returns, null comes back instead of this builder;
         * setGuid and setSortBy follow the same pattern.
         */
        public Builder setFromPage(String fromPage) {
            if (fromPage != null) {
                this.arguments.put("fromPage", fromPage);
                return this;
            }
            Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
            return null;
        }

        public Builder setGuid(String guid) {
            if (guid != null) {
                this.arguments.put("guid", guid);
                return this;
            }
            Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            return null;
        }

        /**
         * Stores the flag explicitly, which equals then treats as a present key even when the
         * value is true.
         */
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        public Builder setSortBy(String sortBy) {
            if (sortBy != null) {
                this.arguments.put("sortBy", sortBy);
                return this;
            }
            Logger2.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
            return null;
        }
    }
}
