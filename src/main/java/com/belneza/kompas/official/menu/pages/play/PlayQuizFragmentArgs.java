/*
 * Keeps the play quiz screen's one boolean argument, hideNavbar, in a map and moves it between
 * that map, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle always put the
 * key, using true when the source lacks it, while the Builder may leave it unset. Every reader
 * treats an unset key as true, so the getters, toBundle, toSavedStateHandle and toString report
 * the same value.
 */
package com.belneza.kompas.official.menu.pages.play;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class PlayQuizFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value; only "hideNavbar", holding a Boolean, is ever put.
     */
    private final HashMap arguments = new HashMap();

    private PlayQuizFragmentArgs() {
    }

    /**
     * putAll copies the builder's entries, so further builder calls do not affect this instance.
     */
    private PlayQuizFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @SuppressWarnings("unchecked")
    public static PlayQuizFragmentArgs fromBundle(Bundle bundle) {
        PlayQuizFragmentArgs playQuizFragmentArgs = new PlayQuizFragmentArgs();
        // If the argument is missing, store true, the same default the getters and toBundle apply.
        if (BuilderAppender.hasArgument(bundle, PlayQuizFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar = bundle.getBoolean("hideNavbar");
            playQuizFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
        } else {
            playQuizFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        return playQuizFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    public static PlayQuizFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        PlayQuizFragmentArgs playQuizFragmentArgs = new PlayQuizFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            Boolean bool = (Boolean) savedStateMap.get("hideNavbar");
            // Unboxing throws NullPointerException if the handle holds null under the key, so a
            // null never enters the map.
            bool.booleanValue();
            playQuizFragmentArgs.arguments.put("hideNavbar", bool);
        } else {
            playQuizFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(true));
        }
        return playQuizFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayQuizFragmentArgs playQuizFragmentArgs = (PlayQuizFragmentArgs) obj;
        // Compares key presence and the effective flag. A Builder-made instance without the key
        // and one loaded with true are therefore unequal, yet both hash to 32.
        return this.arguments.containsKey("hideNavbar") == playQuizFragmentArgs.arguments.containsKey("hideNavbar") && getHideNavbar() == playQuizFragmentArgs.getHideNavbar();
    }

    public boolean getHideNavbar() {
        return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Adds 1 to 31 for true, giving 32, or nothing for false, giving 31.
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
        // Copies the stored Boolean when present and otherwise writes true, so the handle always
        // holds the key.
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean bool = (Boolean) this.arguments.get("hideNavbar");
            // Forces a NullPointerException on a null entry before it reaches the handle.
            bool.getClass();
            savedStateMap.set("hideNavbar", bool);
        } else {
            savedStateMap.set("hideNavbar", Boolean.valueOf(true));
        }
        return savedStateMap;
    }

    @Override
    public String toString() {
        return "PlayQuizFragmentArgs{hideNavbar=" + getHideNavbar() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        @SuppressWarnings("unchecked")
        public Builder(PlayQuizFragmentArgs playQuizFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(playQuizFragmentArgs.arguments);
        }

        /**
         * Each build call copies the current map, so instances built earlier keep their values.
         */
        public PlayQuizFragmentArgs build() {
            return new PlayQuizFragmentArgs(this.arguments);
        }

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
