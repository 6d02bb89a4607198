/*
 * Holds the play index screen's single boolean navigation argument, hideNavbar, in a key-value map
 * and converts it to and from a Bundle and a SavedStateHandle. Instances come from fromBundle,
 * fromSavedStateHandle or the nested Builder. The first two always store the key, using true when
 * the source lacks it, while the Builder may leave it unset. Every reader treats a missing key as
 * true, so getHideNavbar, toBundle, toSavedStateHandle and toString agree for any instance.
 */
package com.belneza.kompas.official.menu.pages.play;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class PlayIndexFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the only key used is "hideNavbar", holding a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private PlayIndexFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to the Builder's map do not reach this instance.
     */
    private PlayIndexFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @SuppressWarnings("unchecked")
    public static PlayIndexFragmentArgs fromBundle(Bundle bundle) {
        PlayIndexFragmentArgs playIndexFragmentArgs = new PlayIndexFragmentArgs();
        // When this check fails the flag falls back to true, matching the default that
        // getHideNavbar and toBundle use.
        if (BuilderAppender.hasArgument(bundle, PlayIndexFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar = bundle.getBoolean("hideNavbar");
            playIndexFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            playIndexFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        return playIndexFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    public static PlayIndexFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        PlayIndexFragmentArgs playIndexFragmentArgs = new PlayIndexFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            Boolean bool = (Boolean) savedStateMap.get("hideNavbar");
            // Unboxing throws NullPointerException when the handle maps the key to null, so a null
            // flag never gets stored.
            bool.booleanValue();
            playIndexFragmentArgs.arguments.put("hideNavbar", bool);
        } else {
            playIndexFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        return playIndexFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayIndexFragmentArgs playIndexFragmentArgs = (PlayIndexFragmentArgs) obj;
        // Key presence counts as well as the value. An instance from an empty Builder (no key,
        // reads true) is not equal to one from fromBundle holding an explicit true, even though
        // both hash to 32.
        return this.arguments.containsKey("hideNavbar") == playIndexFragmentArgs.arguments.containsKey("hideNavbar") && getHideNavbar() == playIndexFragmentArgs.getHideNavbar();
    }

    public boolean getHideNavbar() {
        // An absent key reads as true; a present key is unboxed.
        return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Hashes only the effective flag: 32 when true, 31 when false.
        return 31 + (getHideNavbar() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean bool = (Boolean) this.arguments.get("hideNavbar");
            // Dereferences the value, so a null entry fails here with NullPointerException before
            // it reaches the handle.
            bool.getClass();
            savedStateMap.set("hideNavbar", bool);
        } else {
            savedStateMap.set("hideNavbar", Boolean.valueOf(true));
        }
        return savedStateMap;
    }

    @Override
    public String toString() {
        return "PlayIndexFragmentArgs{hideNavbar=" + getHideNavbar() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        @SuppressWarnings("unchecked")
        public Builder(PlayIndexFragmentArgs playIndexFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(playIndexFragmentArgs.arguments);
        }

        public PlayIndexFragmentArgs build() {
            return new PlayIndexFragmentArgs(this.arguments);
        }

        /**
         * Uses the same rule as the outer getter: a missing key reads as true.
         */
        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
        }

        @SuppressWarnings("unchecked")
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }
    }
}
