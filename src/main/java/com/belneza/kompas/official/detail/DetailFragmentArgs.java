/*
 * Holds the navigation arguments for the detail screen in one string-keyed map: a hideNavbar flag
 * that defaults to true and two required strings, guid and origin. fromBundle and
 * fromSavedStateHandle parse and check incoming state and return a filled instance or null.
 * toBundle and toSavedStateHandle write the map back out, and the nested Builder fills a map that
 * build copies into a new instance. The getters, equals, hashCode and toString all read that same
 * map, so each key's presence and value type must agree between every method that writes it and
 * every method that reads it.
 */
package com.belneza.kompas.official.detail;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class DetailFragmentArgs implements NavArgs {
    /**
     * Keys are "hideNavbar" (Boolean), "guid" and "origin" (String); a missing hideNavbar key is
     * read as true by getHideNavbar.
     */
    private final HashMap arguments;

    private DetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map so that later changes to a Builder's map do not reach the built
     * instance.
     */
    private DetailFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }

    /**
     * Returns the live map, not a copy; the Builder copy constructor relies on this and copies the
     * entries itself.
     */
    public static HashMap getArguments(DetailFragmentArgs detailFragmentArgs) {
        return detailFragmentArgs.arguments;
    }

    /**
     * Checks run in a fixed order, guid then origin, and the first missing or null value is
     * reported through Logger2.fail, after which the method returns null if that call returns.
     * hideNavbar is optional: when BuilderAppender.hasArgument does not report it, true is stored.
     */
    public static DetailFragmentArgs fromBundle(Bundle bundle) {
        DetailFragmentArgs detailFragmentArgs = new DetailFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, DetailFragmentArgs.class, "hideNavbar")) {
            boolean hideNavbar = bundle.getBoolean("hideNavbar");
            detailFragmentArgs.arguments.put("hideNavbar", hideNavbar);
        } else {
            detailFragmentArgs.arguments.put("hideNavbar", true);
        }
        // A bundle can hold the key mapped to null, so presence and non-null are checked as
        // separate failures with separate messages.
        if (bundle.containsKey("guid")) {
            String guid = bundle.getString("guid");
            if (guid != null) {
                detailFragmentArgs.arguments.put("guid", guid);
                if (bundle.containsKey("origin")) {
                    String origin = bundle.getString("origin");
                    if (origin != null) {
                        detailFragmentArgs.arguments.put("origin", origin);
                        return detailFragmentArgs;
                    }
                    Logger2.fail("Argument \"origin\" is marked as non-null but was passed a null value.");
                    return null;
                }
                Logger2.fail("Required argument \"origin\" is missing and does not have an android:defaultValue");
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
    public static DetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        DetailFragmentArgs detailFragmentArgs = new DetailFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            Boolean hideNavbar = (Boolean) savedStateMap.get("hideNavbar");
            // Calling booleanValue makes a stored null fail with NullPointerException here instead
            // of being put in the map.
            hideNavbar.booleanValue();
            detailFragmentArgs.arguments.put("hideNavbar", hideNavbar);
        } else {
            detailFragmentArgs.arguments.put("hideNavbar", true);
        }
        if (savedStateMap.contains("guid")) {
            String guid = (String) savedStateMap.get("guid");
            if (guid != null) {
                detailFragmentArgs.arguments.put("guid", guid);
                if (savedStateMap.contains("origin")) {
                    String origin = (String) savedStateMap.get("origin");
                    if (origin != null) {
                        detailFragmentArgs.arguments.put("origin", origin);
                        return detailFragmentArgs;
                    }
                    Logger2.fail("Argument \"origin\" is marked as non-null but was passed a null value.");
                    return null;
                }
                Logger2.fail("Required argument \"origin\" is missing and does not have an android:defaultValue");
                return null;
            }
            Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            return null;
        }
        Logger2.fail("Required argument \"guid\" is missing and does not have an android:defaultValue");
        return null;
    }

    /**
     * Two instances are equal only when each key is present in both or absent in both and the
     * values match. An absent hideNavbar and a stored true therefore differ here, even though
     * getHideNavbar returns true for both.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DetailFragmentArgs detailFragmentArgs = (DetailFragmentArgs) obj;
        if (this.arguments.containsKey("hideNavbar") != detailFragmentArgs.arguments.containsKey("hideNavbar") || getHideNavbar() != detailFragmentArgs.getHideNavbar() || this.arguments.containsKey("guid") != detailFragmentArgs.arguments.containsKey("guid")) {
            return false;
        }
        // Null-aware comparison: two null guids count as equal, while a null against a value does
        // not.
        if (getGuid() == null ? detailFragmentArgs.getGuid() != null : !getGuid().equals(detailFragmentArgs.getGuid())) {
            return false;
        }
        if (this.arguments.containsKey("origin") != detailFragmentArgs.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() == null ? detailFragmentArgs.getOrigin() != null : !getOrigin().equals(detailFragmentArgs.getOrigin())) {
            return false;
        }
        return true;
    }

    public String getGuid() {
        return (String) this.arguments.get("guid");
    }

    /**
     * An absent key or a null value reads as true, the same default that the parsers store and
     * toBundle writes.
     */
    public boolean getHideNavbar() {
        Boolean bool = (Boolean) this.arguments.get("hideNavbar");
        return bool == null || bool.booleanValue();
    }

    public String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    /**
     * Folds the three getter values with multiplier 31, starting from 31. For hideNavbar true and
     * both strings null this gives ((1 + 31) * 31 + 0) * 31 + 0 = 30752.
     */
    @Override
    public int hashCode() {
        return (((((getHideNavbar() ? 1 : 0) + 31) * 31) + (getGuid() != null ? getGuid().hashCode() : 0)) * 31) + (getOrigin() != null ? getOrigin().hashCode() : 0);
    }

    /**
     * hideNavbar is always written, as true when unset, while guid and origin are written only
     * when their keys exist, so a missing one stays missing in the bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            // Unboxing here throws NullPointerException if the key maps to null.
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        if (this.arguments.containsKey("guid")) {
            bundle.putString("guid", (String) this.arguments.get("guid"));
        }
        if (this.arguments.containsKey("origin")) {
            bundle.putString("origin", (String) this.arguments.get("origin"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean hideNavbar = (Boolean) this.arguments.get("hideNavbar");
            // getClass makes a null hideNavbar value fail with NullPointerException before it
            // reaches the handle.
            hideNavbar.getClass();
            savedStateMap.set("hideNavbar", hideNavbar);
        } else {
            savedStateMap.set("hideNavbar", Boolean.TRUE);
        }
        if (this.arguments.containsKey("guid")) {
            savedStateMap.set("guid", (String) this.arguments.get("guid"));
        }
        if (this.arguments.containsKey("origin")) {
            savedStateMap.set("origin", (String) this.arguments.get("origin"));
        }
        return savedStateMap;
    }

    @Override
    public String toString() {
        return "DetailFragmentArgs{hideNavbar=" + getHideNavbar() + ", guid=" + getGuid() + ", origin=" + getOrigin() + "}";
    }

    /**
     * Keeps its own map; build copies it again, so one builder can produce several independent
     * instances and later setter calls do not change those already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(DetailFragmentArgs detailFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source's entries, including whether hideNavbar was set explicitly or left
            // unset.
            hashMap.putAll(DetailFragmentArgs.getArguments(detailFragmentArgs));
        }

        /**
         * guid is checked before origin. On a null value Logger2.fail is called and, if it
         * returns, throw null raises a NullPointerException, so no half-filled builder is
         * returned. hideNavbar is left unset and so reads as true.
         */
        public Builder(String guid, String origin) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (guid != null) {
                hashMap.put("guid", guid);
                if (origin != null) {
                    hashMap.put("origin", origin);
                } else {
                    Logger2.fail("Argument \"origin\" is marked as non-null but was passed a null value.");
                    throw null;
                }
            } else {
                Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
                throw null;
            }
        }

        public DetailFragmentArgs build() {
            return new DetailFragmentArgs(this.arguments);
        }

        public String getGuid() {
            return (String) this.arguments.get("guid");
        }

        public boolean getHideNavbar() {
            Boolean bool = (Boolean) this.arguments.get("hideNavbar");
            return bool == null || bool.booleanValue();
        }

        public String getOrigin() {
            return (String) this.arguments.get("origin");
        }

        /**
         * When guid is null and Logger2.fail returns, null comes back instead of this builder;
         * setOrigin follows the same pattern.
         */
        public Builder setGuid(String guid) {
            if (guid != null) {
                this.arguments.put("guid", guid);
                return this;
            }
            Logger2.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            return null;
        }

        /**
         * Stores the flag explicitly, so equals treats the key as present even when the value is
         * true.
         */
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        public Builder setOrigin(String origin) {
            if (origin != null) {
                this.arguments.put("origin", origin);
                return this;
            }
            Logger2.fail("Argument \"origin\" is marked as non-null but was passed a null value.");
            return null;
        }
    }
}
