package com.belneza.kompas.official.detail.subpages.commentlist;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

/**
 * Navigation arguments for the comment list screen. guid, fromPage and sortBy are required
 * non-null strings, and allowComment is a required boolean. hideNavbar is optional and reads as
 * true when absent.
 */
public class DetailCommentListFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private DetailCommentListFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so a Builder changed after build() does not alter this instance.
     */
    private DetailCommentListFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Returns the internal map itself, not a copy. Builder copies it before changing anything.
     */
    public static HashMap getArguments(DetailCommentListFragmentArgs detailCommentListFragmentArgs) {
        return detailCommentListFragmentArgs.arguments;
    }

    /**
     * Checks run in the order hideNavbar, guid, fromPage, sortBy, allowComment. The first missing
     * or null required argument reports an error and returns null, never a partly filled instance.
     */
    public static DetailCommentListFragmentArgs fromBundle(Bundle bundle) {
        DetailCommentListFragmentArgs detailCommentListFragmentArgs = new DetailCommentListFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, DetailCommentListFragmentArgs.class, "hideNavbar")) {
            boolean z = bundle.getBoolean("hideNavbar");
            detailCommentListFragmentArgs.arguments.put("hideNavbar", z);
        } else {
            // hideNavbar defaults to true when absent, and both writers use the same default.
            detailCommentListFragmentArgs.arguments.put("hideNavbar", true);
        }
        if (bundle.containsKey("guid")) {
            String string = bundle.getString("guid");
            if (string != null) {
                detailCommentListFragmentArgs.arguments.put("guid", string);
                if (bundle.containsKey("fromPage")) {
                    String string2 = bundle.getString("fromPage");
                    if (string2 != null) {
                        detailCommentListFragmentArgs.arguments.put("fromPage", string2);
                        if (bundle.containsKey("sortBy")) {
                            String string3 = bundle.getString("sortBy");
                            if (string3 != null) {
                                detailCommentListFragmentArgs.arguments.put("sortBy", string3);
                                if (bundle.containsKey("allowComment")) {
                                    // allowComment is read as a primitive boolean, so only its
                                    // presence is checked. It has no default.
                                    boolean z2 = bundle.getBoolean("allowComment");
                                    detailCommentListFragmentArgs.arguments.put("allowComment", z2);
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
            Boolean bool = (Boolean) savedStateMap.get("hideNavbar");
            // The discarded unboxing throws NullPointerException on a stored null, so null never
            // enters the map under hideNavbar.
            bool.booleanValue();
            detailCommentListFragmentArgs.arguments.put("hideNavbar", bool);
        } else {
            detailCommentListFragmentArgs.arguments.put("hideNavbar", true);
        }
        if (savedStateMap.contains("guid")) {
            String str = (String) savedStateMap.get("guid");
            if (str != null) {
                detailCommentListFragmentArgs.arguments.put("guid", str);
                if (savedStateMap.contains("fromPage")) {
                    String str2 = (String) savedStateMap.get("fromPage");
                    if (str2 != null) {
                        detailCommentListFragmentArgs.arguments.put("fromPage", str2);
                        if (savedStateMap.contains("sortBy")) {
                            String str3 = (String) savedStateMap.get("sortBy");
                            if (str3 != null) {
                                detailCommentListFragmentArgs.arguments.put("sortBy", str3);
                                if (savedStateMap.contains("allowComment")) {
                                    Boolean bool2 = (Boolean) savedStateMap.get("allowComment");
                                    // Same guard for allowComment: it must be present and
                                    // non-null.
                                    bool2.booleanValue();
                                    detailCommentListFragmentArgs.arguments.put("allowComment", bool2);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DetailCommentListFragmentArgs detailCommentListFragmentArgs = (DetailCommentListFragmentArgs) obj;
        // For each argument, key presence is compared before the value.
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
        // allowComment is compared last. Equal presence and equal value give true.
        if (getAllowComment() == detailCommentListFragmentArgs.getAllowComment()) {
            return true;
        }
        return false;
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

    @Override
    public int hashCode() {
        int i;
        int i2;
        // With hideNavbar true and all strings null: 32 * 31 = 992, then * 31 = 30752, then * 31 =
        // 953312 before sortBy is added.
        int hashCode = ((((((getHideNavbar() ? 1 : 0) + 31) * 31) + (getGuid() != null ? getGuid().hashCode() : 0)) * 31) + (getFromPage() != null ? getFromPage().hashCode() : 0)) * 31;
        if (getSortBy() != null) {
            i = getSortBy().hashCode();
        } else {
            i = 0;
        }
        // Continuing that example, 953312 * 31 = 29552672. allowComment true adds 1, giving
        // 29552673.
        int i3 = (hashCode + i) * 31;
        if (getAllowComment()) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        return i3 + i2;
    }

    /**
     * Only hideNavbar has a fallback. A missing guid, fromPage, sortBy or allowComment is left
     * out, so fromBundle on the result reports the first one missing.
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
            bundle.putBoolean("allowComment", ((Boolean) this.arguments.get("allowComment")).booleanValue());
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean bool = (Boolean) this.arguments.get("hideNavbar");
            // Throws on a stored null, the same guard as the unboxing in fromSavedStateHandle.
            bool.getClass();
            savedStateMap.set("hideNavbar", bool);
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
            Boolean bool2 = (Boolean) this.arguments.get("allowComment");
            // Same null guard for allowComment.
            bool2.getClass();
            savedStateMap.set("allowComment", bool2);
        }
        return savedStateMap;
    }

    @Override
    public String toString() {
        return "DetailCommentListFragmentArgs{hideNavbar=" + getHideNavbar() + ", guid=" + getGuid() + ", fromPage=" + getFromPage() + ", sortBy=" + getSortBy() + ", allowComment=" + getAllowComment() + "}";
    }

    /**
     * Holds a mutable copy of the arguments. build() copies again, so the builder stays usable
     * after building.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(DetailCommentListFragmentArgs detailCommentListFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(DetailCommentListFragmentArgs.getArguments(detailCommentListFragmentArgs));
        }

        /**
         * throw null raises NullPointerException, so a null guid, fromPage or sortBy aborts
         * construction once the error is reported. allowComment is always set here, but hideNavbar
         * is not; toBundle and toSavedStateHandle write true for it.
         */
        public Builder(String str, String str2, String str3, boolean z) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("guid", str);
                if (str2 != null) {
                    hashMap.put("fromPage", str2);
                    if (str3 != null) {
                        hashMap.put("sortBy", str3);
                        hashMap.put("allowComment", Boolean.valueOf(z));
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

        public Builder setAllowComment(boolean z) {
            this.arguments.put("allowComment", Boolean.valueOf(z));
            return this;
        }

        /**
         * A null value leaves the map unchanged and returns null instead of this. setGuid and
         * setSortBy follow the same rule.
         */
        public Builder setFromPage(String str) {
            if (str != null) {
                this.arguments.put("fromPage", str);
                return this;
            }
            Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
            return null;
        }

        public Builder setGuid(String str) {
            if (str != null) {
                this.arguments.put("guid", str);
                return this;
            }
            Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            return null;
        }

        /**
         * hideNavbar enters a builder only through this setter or through a copied instance.
         */
        public Builder setHideNavbar(boolean z) {
            this.arguments.put("hideNavbar", Boolean.valueOf(z));
            return this;
        }

        public Builder setSortBy(String str) {
            if (str != null) {
                this.arguments.put("sortBy", str);
                return this;
            }
            Logger2.fail("Argument \"sortBy\" is marked as non-null but was passed a null value.");
            return null;
        }
    }
}
