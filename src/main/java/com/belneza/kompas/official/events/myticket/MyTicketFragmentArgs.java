/*
 * Holds one screen's navigation arguments in a map with a single boolean entry, "hideNavbar",
 * whose default here is true. fromBundle and fromSavedStateHandle always store the key, falling
 * back to true. Builder.build stores the key only if setHideNavbar was called. toBundle and
 * toSavedStateHandle always write the key, using true when it is missing. equals checks key
 * presence as well as value, so an unset instance and one holding true are unequal although both
 * read as true.
 */
package com.belneza.kompas.official.events.myticket;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class MyTicketFragmentArgs implements NavArgs {
    /**
     * Backing store for every argument; the only key used is "hideNavbar", holding a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private MyTicketFragmentArgs() {
    }

    /**
     * Copies the supplied entries, so the instance is not tied to the Builder's map after build.
     */
    private MyTicketFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    // The int parameter is ignored.
    public MyTicketFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    /**
     * Returns the internal map itself; changes made through it show up in every getter and in
     * equals.
     */
    public static HashMap argumentsOf(MyTicketFragmentArgs myTicketFragmentArgs) {
        return myTicketFragmentArgs.arguments;
    }

    public static MyTicketFragmentArgs fromBundle(Bundle bundle) {
        MyTicketFragmentArgs myTicketFragmentArgs = new MyTicketFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, MyTicketFragmentArgs.class, "hideNavbar")) {
            myTicketFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(bundle.getBoolean("hideNavbar")));
        } else {
            // The default true is stored explicitly, so the result always contains the key.
            myTicketFragmentArgs.arguments.put("hideNavbar", true);
        }
        return myTicketFragmentArgs;
    }

    public static MyTicketFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        MyTicketFragmentArgs myTicketFragmentArgs = new MyTicketFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            // The handle's value is cast to Boolean and must therefore have been stored as a
            // Boolean.
            myTicketFragmentArgs.arguments.put("hideNavbar", Boolean.valueOf(((Boolean) savedStateMap.get("hideNavbar")).booleanValue()));
        } else {
            myTicketFragmentArgs.arguments.put("hideNavbar", true);
        }
        return myTicketFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MyTicketFragmentArgs myTicketFragmentArgs = (MyTicketFragmentArgs) obj;
            // Key presence must match as well as the value; for example, no key and an explicit
            // true both read true here but do not compare equal.
            return this.arguments.containsKey("hideNavbar") == myTicketFragmentArgs.arguments.containsKey("hideNavbar") && getHideNavbar() == myTicketFragmentArgs.getHideNavbar();
        }
        return false;
    }

    public boolean getHideNavbar() {
        // Short-circuits on a missing key, returning true without evaluating the cast; the stored
        // Boolean is read only when the key exists.
        return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
    }

    public int hashCode() {
        // Gives 32 for true and 31 for false, so an unset instance hashes as 32.
        return 31 + (getHideNavbar() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
        } else {
            // The true fallback means every Bundle produced has the key, and fromBundle on it
            // yields an instance with the key set.
            bundle.putBoolean("hideNavbar", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            savedStateMap.set("hideNavbar", Boolean.valueOf(((Boolean) this.arguments.get("hideNavbar")).booleanValue()));
        } else {
            // Mirrors the toBundle fallback, so both serialised forms agree on the default.
            savedStateMap.set("hideNavbar", true);
        }
        return savedStateMap;
    }

    public String toString() {
        return "MyTicketFragmentArgs{hideNavbar=" + getHideNavbar() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(MyTicketFragmentArgs myTicketFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies into the builder's own map, so setters here do not alter the source instance.
            hashMap.putAll(myTicketFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public MyTicketFragmentArgs build() {
            return new MyTicketFragmentArgs(this.arguments);
        }

        public boolean getHideNavbar() {
            // Same short-circuit as the outer getter: unset reads as true.
            return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
        }

        public Builder setHideNavbar(boolean hideNavbar) {
            // Returns this builder for chaining.
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }
    }
}
