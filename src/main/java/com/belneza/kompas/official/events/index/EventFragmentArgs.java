/*
 * Holds one screen's navigation arguments in a map with a single boolean entry, "hideNavbar",
 * whose default here is false. Instances come from fromBundle or fromSavedStateHandle, which
 * always store the key. They also come from Builder.build, which stores it only if setHideNavbar
 * was called. toBundle and toSavedStateHandle always write the key back, using false when it is
 * absent. Because equals also checks whether the key is present, an instance from an empty Builder
 * and one read from a Bundle are not equal, even though both report false.
 */
package com.belneza.kompas.official.events.index;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class EventFragmentArgs implements NavArgs {
    /**
     * Backing store for every argument value; the only key used is "hideNavbar", mapped to a
     * Boolean.
     */
    private final HashMap arguments = new HashMap();

    private EventFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to the source map do not reach this instance, including
     * further setHideNavbar calls on the Builder that supplied it.
     */
    private EventFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    // The int parameter is ignored.
    public EventFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    /**
     * Returns the instance's own map, not a copy, so a put through it changes what getHideNavbar,
     * equals, hashCode and toBundle see.
     */
    public static HashMap argumentsOf(EventFragmentArgs eventFragmentArgs) {
        return eventFragmentArgs.arguments;
    }

    public static EventFragmentArgs fromBundle(Bundle bundle) {
        EventFragmentArgs eventFragmentArgs = new EventFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, EventFragmentArgs.class, "hideNavbar")) {
            eventFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(bundle.getBoolean("hideNavbar")));
        } else {
            // The default false is stored explicitly, so an instance built here always contains
            // the key and compares equal to any other instance carrying false.
            eventFragmentArgs.arguments.put("hideNavbar", false);
        }
        return eventFragmentArgs;
    }

    public static EventFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        EventFragmentArgs eventFragmentArgs = new EventFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            // The stored value is cast to Boolean, so whatever the handle holds under "hideNavbar"
            // must be a Boolean.
            eventFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(((Boolean) savedStateMap.get("hideNavbar")).booleanValue()));
        } else {
            eventFragmentArgs.arguments.put("hideNavbar", false);
        }
        return eventFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            EventFragmentArgs eventFragmentArgs = (EventFragmentArgs) obj;
            // Both key presence and the effective value must match; an instance holding false and
            // one holding no key both return false from getHideNavbar, yet this returns false for
            // them.
            return this.arguments.containsKey("hideNavbar") == eventFragmentArgs.arguments.containsKey("hideNavbar") && getHideNavbar() == eventFragmentArgs.getHideNavbar();
        }
        return false;
    }

    public boolean getHideNavbar() {
        Object value = this.arguments.get("hideNavbar");
        // A missing key and a null value both read as false.
        return value != null && ((Boolean) value).booleanValue();
    }

    public int hashCode() {
        // Uses only the effective value, giving 32 for true and 31 for false; instances that
        // differ only in key presence share a hash but are kept apart by equals.
        return 31 + (getHideNavbar() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            // Writing false here means every Bundle produced carries the key, so fromBundle on it
            // yields an instance that has the key even if this one did not.
            bundle.putBoolean("hideNavbar", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            savedStateMap.set("hideNavbar", Boolean.valueOf(((Boolean) this.arguments.get("hideNavbar")).booleanValue()));
        } else {
            // Same fallback as toBundle, so the handle always holds a Boolean that
            // fromSavedStateHandle can cast.
            savedStateMap.set("hideNavbar", false);
        }
        return savedStateMap;
    }

    public String toString() {
        return "EventFragmentArgs{hideNavbar=" + getHideNavbar() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(EventFragmentArgs eventFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies into the builder's own map, so later setHideNavbar calls leave the source
            // instance unchanged.
            hashMap.putAll(eventFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public EventFragmentArgs build() {
            return new EventFragmentArgs(this.arguments);
        }

        public boolean getHideNavbar() {
            Object value = this.arguments.get("hideNavbar");
            return value != null && ((Boolean) value).booleanValue();
        }

        /**
         * Returns this builder so calls can be chained before build.
         */
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }
    }
}
