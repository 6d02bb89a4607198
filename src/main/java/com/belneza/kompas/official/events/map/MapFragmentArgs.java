/*
 * Holds one screen's navigation arguments in a map with a single boolean entry, "hideNavbar",
 * whose default here is true. fromBundle and fromSavedStateHandle always store the key, using true
 * when the source lacks it. Builder.build stores the key only after setHideNavbar. toBundle and
 * toSavedStateHandle always write the key, using true when it is absent. equals compares both key
 * presence and the effective value, so an instance from an empty Builder reports true but is not
 * equal to one read from an empty Bundle.
 */
package com.belneza.kompas.official.events.map;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class MapFragmentArgs implements NavArgs {
    /**
     * Backing store for every argument value; only "hideNavbar" is used, mapped to a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private MapFragmentArgs() {
    }

    /**
     * Copies the entries, so the built instance does not change when the Builder that supplied the
     * map is modified afterwards.
     */
    private MapFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    // The int parameter is ignored.
    public MapFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    /**
     * Hands out the live internal map rather than a copy; writes through it change this instance's
     * behaviour.
     */
    public static HashMap argumentsOf(MapFragmentArgs mapFragmentArgs) {
        return mapFragmentArgs.arguments;
    }

    public static MapFragmentArgs fromBundle(Bundle bundle) {
        MapFragmentArgs mapFragmentArgs = new MapFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, MapFragmentArgs.class, "hideNavbar")) {
            mapFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(bundle.getBoolean("hideNavbar")));
        } else {
            // Stores the default true explicitly, so the result always has the key.
            mapFragmentArgs.arguments.put("hideNavbar", true);
        }
        return mapFragmentArgs;
    }

    public static MapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        MapFragmentArgs mapFragmentArgs = new MapFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            // The value in the handle is cast to Boolean, so it must have been stored as one.
            mapFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(((Boolean) savedStateMap.get("hideNavbar")).booleanValue()));
        } else {
            mapFragmentArgs.arguments.put("hideNavbar", true);
        }
        return mapFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MapFragmentArgs mapFragmentArgs = (MapFragmentArgs) obj;
            // An instance with no key and one holding true both return true from getHideNavbar,
            // but this check still treats them as different.
            return this.arguments.containsKey("hideNavbar") == mapFragmentArgs.arguments.containsKey("hideNavbar") && getHideNavbar() == mapFragmentArgs.getHideNavbar();
        }
        return false;
    }

    public boolean getHideNavbar() {
        // A missing key counts as true, matching the default used by fromBundle and toBundle.
        if (!this.arguments.containsKey("hideNavbar")) {
            return true;
        }
        return ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
    }

    public int hashCode() {
        // 32 when the effective value is true and 31 when false; an unset instance hashes to 32
        // because it reads as true.
        return 31 + (getHideNavbar() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            // Writing true here means every Bundle produced carries the key, so reading it back
            // yields an instance that has the key.
            bundle.putBoolean("hideNavbar", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            savedStateMap.set("hideNavbar", Boolean.valueOf(((Boolean) this.arguments.get("hideNavbar")).booleanValue()));
        } else {
            // Same true fallback as toBundle, keeping the handle and Bundle forms consistent.
            savedStateMap.set("hideNavbar", true);
        }
        return savedStateMap;
    }

    public String toString() {
        return "MapFragmentArgs{hideNavbar=" + getHideNavbar() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(MapFragmentArgs mapFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies into the builder's own map, so the source instance is not changed by later
            // setters.
            hashMap.putAll(mapFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public MapFragmentArgs build() {
            return new MapFragmentArgs(this.arguments);
        }

        public boolean getHideNavbar() {
            // An unset builder reports true, the same default the built instance would give.
            if (!this.arguments.containsKey("hideNavbar")) {
                return true;
            }
            return ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
        }

        public Builder setHideNavbar(boolean hideNavbar) {
            // Returns this builder so calls can be chained before build.
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }
    }
}
