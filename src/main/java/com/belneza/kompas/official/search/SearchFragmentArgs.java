/*
 * Carries the single optional hideNavbar flag of the search screen, held in a map so that an unset
 * value can be told apart from a set one. fromBundle and fromSavedStateHandle always store the
 * key, defaulting to true. A Builder made with its no-argument constructor leaves the key unset,
 * and getHideNavbar, toBundle and toSavedStateHandle all treat that case as true. equals also
 * compares whether the key is present, so it can separate instances that read the same value.
 */
package com.belneza.kompas.official.search;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class SearchFragmentArgs implements NavArgs {
    /**
     * Holds at most the one key "hideNavbar", boxed as a Boolean; every read casts it.
     */
    private final HashMap arguments = new HashMap<>();


    @NonNull
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs args = new SearchFragmentArgs();
        // Absence stores true rather than leaving the key out, so factory-made args always count
        // as having the key in equals.
        if (BuilderAppender.hasArgument(bundle, SearchFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar = bundle.getBoolean("hideNavbar");
            args.arguments.put("hideNavbar", hideNavbar);
        } else {
            args.arguments.put("hideNavbar", true);
        }
        return args;
    }

    @NonNull
    public static SearchFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        SearchFragmentArgs args = new SearchFragmentArgs();
        if (savedStateHandle.contains("hideNavbar")) {
            Boolean hideNavbar = (Boolean) savedStateHandle.get("hideNavbar");
            // Unboxing here makes a stored null fail with NullPointerException instead of reaching
            // the map.
            hideNavbar.booleanValue();
            args.arguments.put("hideNavbar", hideNavbar);
        } else {
            args.arguments.put("hideNavbar", true);
        }
        return args;
    }

    private SearchFragmentArgs(){

    }

    /**
     * Only Builder.build calls this. putAll copies the builder's entries, so later setter calls on
     * the same builder don't change these args.
     */
    private SearchFragmentArgs(HashMap argumentsMap){
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Both factories always store this key. An instance built from a fresh Builder without
     * setHideNavbar has no entry, which reads as the default true.
     */
    public boolean getHideNavbar() {
        return !arguments.containsKey("hideNavbar") || (Boolean) arguments.get("hideNavbar");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            result.putBoolean("hideNavbar", (boolean) this.arguments.get("hideNavbar"));
        } else {
            result.putBoolean("hideNavbar", true);
        }
        return result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean hideNavbar = (Boolean) this.arguments.get("hideNavbar");
            //noinspection ConstantConditions
            result.set("hideNavbar", hideNavbar);
        } else {
            @SuppressWarnings("ConstantConditions") final boolean hideNavbar = true;
            result.set("hideNavbar", hideNavbar);
        }
        return result;
    }

    @Override
    public boolean equals(Object otherobj) {
        if(this == otherobj) {
            return true;
        }
        if ((otherobj == null)||(getClass() != otherobj.getClass())) return false;
        SearchFragmentArgs otherparam = (SearchFragmentArgs) otherobj;
        // Example: args from fromBundle on an empty bundle hold true, while new Builder().build()
        // holds no key. Both read true, but this check makes them unequal.
        if (this.arguments.containsKey("hideNavbar") != otherparam.arguments.containsKey("hideNavbar")) return false;
        if(getHideNavbar() != otherparam.getHideNavbar()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Only the read value counts, so true gives 31*1+1 = 32 and false gives 31*1+0 = 31.
        int result = 1;
        result = (result * 31) + (getHideNavbar() ? 1 : 0);
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "SearchFragmentArgs{" +
                "hideNavbar=" + getHideNavbar() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap<>();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SearchFragmentArgs otherparam) {
            this.arguments.putAll(SearchFragmentArgs.getArgumentsMap(otherparam));
        }

        /**
         * Leaves hideNavbar unset; getHideNavbar then gives the default true.
         */
        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public SearchFragmentArgs build() {
            SearchFragmentArgs result = new SearchFragmentArgs(arguments);
            return result;
        }

        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || (boolean) this.arguments.get("hideNavbar");
        }

        @NonNull
        public Builder setHideNavbar(boolean argument) {
            this.arguments.put("hideNavbar", argument);
            return this;
        }
    }

    /**
     * Returns the live map, which the Builder copies with putAll rather than sharing.
     */
    private static HashMap getArgumentsMap(SearchFragmentArgs otherInput) {
        return otherInput.arguments;
    }
}
