/*
 * Holds the single optional hideNavbar argument of the subscription-success screen in a map, with
 * true read whenever the key is absent. fromBundle and fromSavedStateHandle always store the key,
 * defaulting it to true, and never return null; toBundle and toSavedStateHandle always write it
 * back. The Builder starts empty or from an existing instance via getArgumentsMap, and build
 * copies its map into a new instance.
 */
package com.belneza.kompas.official.subscription.status;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class SubscriptionSuccessFragmentArgs implements NavArgs {
    /**
     * The field initializer runs before either constructor body, so putAll in the copying
     * constructor fills an empty new map.
     */
    private final HashMap arguments = new HashMap();

    private SubscriptionSuccessFragmentArgs() {
    }

    private SubscriptionSuccessFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static SubscriptionSuccessFragmentArgs fromBundle(Bundle bundle) {
        SubscriptionSuccessFragmentArgs __result = new SubscriptionSuccessFragmentArgs();
        // Presence is judged by BuilderAppender.hasArgument, not bundle.containsKey. When the key
        // is judged absent, true is stored.
        if (BuilderAppender.hasArgument(bundle, SubscriptionSuccessFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar;
            hideNavbar = bundle.getBoolean("hideNavbar");
            __result.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            __result.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        return __result;
    }

    public static SubscriptionSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SubscriptionSuccessFragmentArgs __result = new SubscriptionSuccessFragmentArgs();
        if (savedStateHandle.contains("hideNavbar")) {
            boolean hideNavbar;
            // The unboxing cast requires the value stored under this key to be a non-null Boolean.
            hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
            __result.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            __result.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        return __result;
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Args from an empty Builder lack the key, but this branch still writes true, matching
        // getHideNavbar.
        if (arguments.containsKey("hideNavbar")) {
            boolean hideNavbar = ((Boolean) arguments.get("hideNavbar")).booleanValue();
            __result.putBoolean("hideNavbar", hideNavbar);
        } else {
            __result.putBoolean("hideNavbar", true);
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("hideNavbar")) {
            boolean hideNavbar = ((Boolean) arguments.get("hideNavbar")).booleanValue();
            __result.set("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            __result.set("hideNavbar", Boolean.valueOf(true));
        }
        return __result;
    }

    public boolean getHideNavbar() {
        return !arguments.containsKey("hideNavbar") || ((Boolean) arguments.get("hideNavbar")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        SubscriptionSuccessFragmentArgs that = (SubscriptionSuccessFragmentArgs) object;
        // An empty-Builder instance and one holding true compare unequal, despite equal getters
        // and equal hash codes.
        if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
            return false;
        }
        if (getHideNavbar() != that.getHideNavbar()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only two hashes occur: 32 for true and 31 for false.
        result = 31 * result + (getHideNavbar() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubscriptionSuccessFragmentArgs{"
                + "hideNavbar=" + getHideNavbar()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(SubscriptionSuccessFragmentArgs original) {
            arguments.putAll(getArgumentsMap(original));
        }

        /**
         * Leaves the map empty, so build yields args whose getter defaults to true.
         */
        public Builder() {
        }

        public SubscriptionSuccessFragmentArgs build() {
            SubscriptionSuccessFragmentArgs result = new SubscriptionSuccessFragmentArgs(arguments);
            return result;
        }

        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        public boolean getHideNavbar() {
            return !arguments.containsKey("hideNavbar") || ((Boolean) arguments.get("hideNavbar")).booleanValue();
        }
    }

    public static HashMap getArgumentsMap(SubscriptionSuccessFragmentArgs args) {
        // Returns the live map, not a copy. Builder(original) only reads it through putAll.
        return args.arguments;
    }
}
