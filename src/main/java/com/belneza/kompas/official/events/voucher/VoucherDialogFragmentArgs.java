/*
 * Keeps the hideNavbar flag, the only argument of this destination, in a private HashMap and
 * converts it to and from Bundle and SavedStateHandle. Both from-factories leave the key in the
 * map, putting true when the source lacks it, and the to-methods always write the key, using true
 * if the map has none. Builder edits a copied map, and build copies it again into a new instance.
 * A missing key reads as true everywhere, but equals still compares whether the key is present.
 */
package com.belneza.kompas.official.events.voucher;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class VoucherDialogFragmentArgs implements NavArgs {
    /**
     * Maps the name "hideNavbar" to a Boolean and holds nothing else. Each instance owns its map
     * outright.
     */
    private final HashMap arguments;

    /**
     * The putAll copy keeps this instance separate from the map it was given, such as a Builder's.
     */
    private VoucherDialogFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Hands back the backing map rather than a copy; Builder(args) uses it and makes its own copy.
     */
    public static HashMap getArguments(VoucherDialogFragmentArgs voucherDialogFragmentArgs) {
        return voucherDialogFragmentArgs.arguments;
    }

    /**
     * On a missing key the default true is written into the map, so instances made here always
     * hold the key.
     */
    public static VoucherDialogFragmentArgs fromBundle(Bundle bundle) {
        VoucherDialogFragmentArgs voucherDialogFragmentArgs = new VoucherDialogFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, VoucherDialogFragmentArgs.class, "hideNavbar")) {
            voucherDialogFragmentArgs.arguments.put("hideNavbar", bundle.getBoolean("hideNavbar"));
        } else {
            voucherDialogFragmentArgs.arguments.put("hideNavbar", true);
        }
        return voucherDialogFragmentArgs;
    }

    /**
     * A stored null makes booleanValue throw NullPointerException, and a non-Boolean fails the
     * cast, in both cases before anything is put.
     */
    public static VoucherDialogFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        VoucherDialogFragmentArgs voucherDialogFragmentArgs = new VoucherDialogFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            Boolean bool = (Boolean) savedStateMap.get("hideNavbar");
            bool.booleanValue();
            voucherDialogFragmentArgs.arguments.put("hideNavbar", bool);
        } else {
            voucherDialogFragmentArgs.arguments.put("hideNavbar", true);
        }
        return voucherDialogFragmentArgs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        VoucherDialogFragmentArgs voucherDialogFragmentArgs = (VoucherDialogFragmentArgs) object;
        // Compares key presence before values, so an instance from an empty Builder differs from
        // one holding true.
        if (this.arguments.containsKey("hideNavbar") != voucherDialogFragmentArgs.arguments.containsKey("hideNavbar")) {
            return false;
        }
        return this.getHideNavbar() == voucherDialogFragmentArgs.getHideNavbar();
    }

    public boolean getHideNavbar() {
        // Evaluates to true for a missing key; otherwise the stored Boolean is unboxed.
        return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
    }

    @Override
    public int hashCode() {
        int hideNavbarHash = this.getHideNavbar() ? 1 : 0;
        // Gives 31 for false and 32 for true or no key; equal objects always get equal hashes, as
        // the contract requires.
        return 31 + hideNavbarHash;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Falls back to true when the map lacks the key, so the Bundle always carries it.
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        return bundle;
    }

    /**
     * A null value under the key throws NullPointerException at the getClass call.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean bool = (Boolean) this.arguments.get("hideNavbar");
            bool.getClass();
            savedStateMap.set("hideNavbar", bool);
        } else {
            savedStateMap.set("hideNavbar", Boolean.TRUE);
        }
        return savedStateMap;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VoucherDialogFragmentArgs{hideNavbar=");
        stringBuilder.append(this.getHideNavbar());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    private VoucherDialogFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Reached from Builder.build. The int is never used and only separates this overload from the
     * private copy constructor.
     */
    public VoucherDialogFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    /**
     * Holds values until build. Later edits to the builder leave instances it has already built
     * unchanged.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the given instance's entries, so a key that is absent there stays absent here.
         */
        public Builder(VoucherDialogFragmentArgs voucherDialogFragmentArgs) {
            this.arguments.putAll(VoucherDialogFragmentArgs.getArguments(voucherDialogFragmentArgs));
        }

        public VoucherDialogFragmentArgs build() {
            return new VoucherDialogFragmentArgs(this.arguments, 0);
        }

        public boolean getHideNavbar() {
            // Without the key this returns the default true.
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        /**
         * Chainable: returns the same builder.
         */
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        public Builder() {
        }
    }

}
