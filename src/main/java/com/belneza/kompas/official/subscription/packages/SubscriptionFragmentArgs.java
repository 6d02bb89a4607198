/*
 * Holds the three navigation arguments of the subscription screen, hideNavbar, fromPage and
 * actionUrl, in one untyped map keyed by their names. The two static factories read them from a
 * Bundle or a SavedStateHandle, store true for hideNavbar when it is absent, and return null as
 * soon as a required string is missing or null. toBundle and toSavedStateHandle write the map back
 * out. The nested Builder fills its own map, and build copies it into a new instance;
 * getArgumentsMap hands out an instance's map so Builder(original) can copy it. The getters,
 * equals, hashCode and toString all read that same map.
 */
package com.belneza.kompas.official.subscription.packages;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class SubscriptionFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names, and values are a Boolean for hideNavbar and Strings for the
     * other two. Each constructor creates a fresh map, so an instance never shares the map it was
     * built from.
     */
    private final HashMap arguments;


    /**
     * Both factory methods always put "hideNavbar" in the map. Builder-built args may lack it,
     * which reads as the default true.
     */
    public boolean getHideNavbar() {
        return !arguments.containsKey("hideNavbar") || ((Boolean) arguments.get("hideNavbar")).booleanValue();
    }

    public String getFromPage() {
        // Casts the stored value and returns null only when the key is absent.
        return (String) arguments.get("fromPage");
    }

    public String getActionUrl() {
        return (String) arguments.get("actionUrl");
    }

    private SubscriptionFragmentArgs() {
        arguments = new HashMap();
    }


    private SubscriptionFragmentArgs(HashMap argumentsMap) {
        // Copies the given entries, so later setter calls on a Builder do not reach an instance
        // already built.
        arguments = new HashMap();
        arguments.putAll(argumentsMap);
    }

    public static SubscriptionFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionFragmentArgs __result = new SubscriptionFragmentArgs();
        // Presence is judged by BuilderAppender.hasArgument rather than bundle.containsKey. When
        // the key is judged absent, true is stored, so after this method the map always holds
        // hideNavbar.
        if (BuilderAppender.hasArgument(bundle, SubscriptionFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar;
            hideNavbar = bundle.getBoolean("hideNavbar");
            __result.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            __result.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        // fromPage is required and must be non-null. A missing key or a null value makes the
        // method call Logger2.fail and return null, so callers must handle a null result. Because
        // fromPage is checked before actionUrl, a bundle that lacks both is reported for fromPage.
        if (bundle.containsKey("fromPage")) {
            String fromPage;
            fromPage = bundle.getString("fromPage");
            if (fromPage != null) {
                __result.arguments.put("fromPage", fromPage);
            } else {
                Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            Logger2.fail("Required argument \"fromPage\" is missing and does not have an android:defaultValue");
            return null;
        }
        // Follows the same rule as fromPage. Reaching the final return means all three keys are in
        // the map.
        if (bundle.containsKey("actionUrl")) {
            String actionUrl;
            actionUrl = bundle.getString("actionUrl");
            if (actionUrl != null) {
                __result.arguments.put("actionUrl", actionUrl);
            } else {
                Logger2.fail("Argument \"actionUrl\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            Logger2.fail("Required argument \"actionUrl\" is missing and does not have an android:defaultValue");
            return null;
        }
        return __result;
    }


    public static SubscriptionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SubscriptionFragmentArgs __result = new SubscriptionFragmentArgs();
        if (savedStateHandle.contains("hideNavbar")) {
            boolean hideNavbar;
            // The cast unboxes the stored object, so the handle must hold a non-null Boolean under
            // this key. contains only checks the key, not its value.
            hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
            __result.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            __result.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        // Validated as in fromBundle: a missing or null fromPage, then the same for actionUrl,
        // ends in Logger2.fail and a null return.
        if (savedStateHandle.contains("fromPage")) {
            String fromPage;
            fromPage = (String) savedStateHandle.get("fromPage");
            if (fromPage != null) {
                __result.arguments.put("fromPage", fromPage);
            } else {
                Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            Logger2.fail("Required argument \"fromPage\" is missing and does not have an android:defaultValue");
            return null;
        }
        if (savedStateHandle.contains("actionUrl")) {
            String actionUrl;
            actionUrl = (String) savedStateHandle.get("actionUrl");
            if (actionUrl != null) {
                __result.arguments.put("actionUrl", actionUrl);
            } else {
                Logger2.fail("Argument \"actionUrl\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            Logger2.fail("Required argument \"actionUrl\" is missing and does not have an android:defaultValue");
            return null;
        }
        return __result;
    }


    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // hideNavbar is always written, with true used when the map lacks it. Args from a Builder
        // that never called setHideNavbar therefore still read back as true in fromBundle. The two
        // strings are written only when present.
        if (arguments.containsKey("hideNavbar")) {
            boolean hideNavbar = ((Boolean) arguments.get("hideNavbar")).booleanValue();
            __result.putBoolean("hideNavbar", hideNavbar);
        } else {
            __result.putBoolean("hideNavbar", true);
        }
        if (arguments.containsKey("fromPage")) {
            String fromPage = (String) arguments.get("fromPage");
            __result.putString("fromPage", fromPage);
        }
        if (arguments.containsKey("actionUrl")) {
            String actionUrl = (String) arguments.get("actionUrl");
            __result.putString("actionUrl", actionUrl);
        }
        return __result;
    }


    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle key for key. If all three keys were set, fromSavedStateHandle on the
        // result rebuilds an equal instance.
        if (arguments.containsKey("hideNavbar")) {
            boolean hideNavbar = ((Boolean) arguments.get("hideNavbar")).booleanValue();
            __result.set("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            __result.set("hideNavbar", Boolean.valueOf(true));
        }
        if (arguments.containsKey("fromPage")) {
            String fromPage = (String) arguments.get("fromPage");
            __result.set("fromPage", (String) fromPage);
        }
        if (arguments.containsKey("actionUrl")) {
            String actionUrl = (String) arguments.get("actionUrl");
            __result.set("actionUrl", (String) actionUrl);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        SubscriptionFragmentArgs that = (SubscriptionFragmentArgs) object;
        // Key presence is compared before values. Args lacking hideNavbar and args holding true
        // are therefore unequal, even though both getters return true and their hash codes match.
        if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
            return false;
        }
        if (getHideNavbar() != that.getHideNavbar()) {
            return false;
        }
        if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, and otherwise String.equals decides.
        if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
            return false;
        }
        if (arguments.containsKey("actionUrl") != that.arguments.containsKey("actionUrl")) {
            return false;
        }
        if (getActionUrl() != null ? !getActionUrl().equals(that.getActionUrl()) : that.getActionUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three getter values with multiplier 31 and ignores key presence, so it
        // stays consistent with the stricter equals. Example: hideNavbar true and both strings
        // null give 31*1+1=32, then 31*32=992, then 31*992=30752.
        int result = 1;
        result = 31 * result + ((getHideNavbar() ? 1 : 0));
        result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
        result = 31 * result + (getActionUrl() != null ? getActionUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubscriptionFragmentArgs{"
                + "hideNavbar=" + getHideNavbar()
                + ", fromPage=" + getFromPage()
                + ", actionUrl=" + getActionUrl()
                + "}";
    }

    /**
     * Starts either from existing args or from the two required strings and lets callers change
     * single values. build then copies the map into a new args object.
     */
    public static final class Builder {
        private final HashMap arguments;

        public SubscriptionFragmentArgs build() {
            SubscriptionFragmentArgs result = new SubscriptionFragmentArgs(this.arguments);
            return result;
        }

        public boolean getHideNavbar() {
            return !arguments.containsKey("hideNavbar") || ((Boolean) arguments.get("hideNavbar")).booleanValue();
        }

        /**
         * Copies the original's map, obtained through getArgumentsMap, so later setter calls leave
         * original unchanged.
         */
        public Builder(SubscriptionFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(getArgumentsMap(original));
        }

        /**
         * Both strings are required. On a null string, Logger2.fail is called, and if it returns,
         * throw null raises a NullPointerException, so no builder exists with a missing string.
         * hideNavbar is left unset, which getHideNavbar and toBundle treat as true.
         */
        public Builder(String fromPage, String actionUrl) {
            this.arguments = new HashMap();
            if (fromPage == null) {
                Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                throw null;
            }
            this.arguments.put("fromPage", fromPage);
            if (actionUrl == null) {
                Logger2.fail("Argument \"actionUrl\" is marked as non-null but was passed a null value.");
                throw null;
            }
            this.arguments.put("actionUrl", actionUrl);
        }

        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        public String getFromPage() {
            return (String) arguments.get("fromPage");
        }

        public Builder setFromPage(String fromPage) {
            // On null input the map is left untouched and null is returned instead of this, so a
            // chained call on that result would throw NullPointerException.
            if (fromPage == null) {
                Logger2.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
                return null;
            }
            this.arguments.put("fromPage", fromPage);
            return this;
        }

        public String getActionUrl() {
            return (String) arguments.get("actionUrl");
        }

        public Builder setActionUrl(String actionUrl) {
            // Same null rule as setFromPage: the map is unchanged and null is returned.
            if (actionUrl == null) {
                Logger2.fail("Argument \"actionUrl\" is marked as non-null but was passed a null value.");
                return null;
            }
            this.arguments.put("actionUrl", actionUrl);
            return this;
        }
    }

    public static HashMap getArgumentsMap(SubscriptionFragmentArgs args) {
        // Returns the instance's own map, not a copy, so a change to it changes the args object.
        // The Builder copy constructor only reads it through putAll.
        return args.arguments;
    }
}
