/*
 * Holds the navigation arguments for a destination that takes one boolean, hideNavbar, and
 * converts them between a Bundle, a SavedStateHandle and a backing HashMap. The fromBundle and
 * fromSavedStateHandle factories read the key or store the default true, so objects made that way
 * always hold the key. Objects made through Builder hold it only after setHideNavbar, or when
 * copied from args that had it. The getters, toBundle and toSavedStateHandle fall back to true
 * when the key is absent, so a missing value and an explicit true read the same, but equals still
 * tells them apart.
 */
package com.belneza.kompas.official.events.paymentdetail;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class PaymentDetailDialogFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; the only key used is "hideNavbar", with a Boolean value. Each
     * constructor creates its own map, so no two instances share one.
     */
    private final HashMap arguments;

    /**
     * Copies the given entries, so later changes to the caller's map, such as a Builder's, never
     * reach this instance.
     */
    private PaymentDetailDialogFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Returns the live map, not a copy; Builder(args) copies the entries itself with putAll.
     */
    public static HashMap getArguments(PaymentDetailDialogFragmentArgs paymentDetailDialogFragmentArgs) {
        return paymentDetailDialogFragmentArgs.arguments;
    }

    /**
     * When hasArgument reports no key, the default true is stored explicitly, so the result always
     * contains the key.
     */
    public static PaymentDetailDialogFragmentArgs fromBundle(Bundle bundle) {
        PaymentDetailDialogFragmentArgs paymentDetailDialogFragmentArgs = new PaymentDetailDialogFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, PaymentDetailDialogFragmentArgs.class, "hideNavbar")) {
            paymentDetailDialogFragmentArgs.arguments.put("hideNavbar", bundle.getBoolean("hideNavbar"));
        } else {
            paymentDetailDialogFragmentArgs.arguments.put("hideNavbar", true);
        }
        return paymentDetailDialogFragmentArgs;
    }

    /**
     * The cast and booleanValue run before the put, so a stored non-Boolean throws
     * ClassCastException and a stored null throws NullPointerException.
     */
    public static PaymentDetailDialogFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        PaymentDetailDialogFragmentArgs paymentDetailDialogFragmentArgs = new PaymentDetailDialogFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            Boolean bool = (Boolean) savedStateMap.get("hideNavbar");
            bool.booleanValue();
            paymentDetailDialogFragmentArgs.arguments.put("hideNavbar", bool);
        } else {
            paymentDetailDialogFragmentArgs.arguments.put("hideNavbar", true);
        }
        return paymentDetailDialogFragmentArgs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass is never equal.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        PaymentDetailDialogFragmentArgs paymentDetailDialogFragmentArgs = (PaymentDetailDialogFragmentArgs)object;
        // Key presence is compared first. An instance built from an empty Builder, which has no
        // key, differs from one holding true, even though both getters return true.
        if (this.arguments.containsKey("hideNavbar") != paymentDetailDialogFragmentArgs.arguments.containsKey("hideNavbar")) {
            return false;
        }
        return this.getHideNavbar() == paymentDetailDialogFragmentArgs.getHideNavbar();
    }

    /**
     * An absent key means the default true. A present key is unboxed, so a null value would throw.
     */
    public boolean getHideNavbar() {
        if (!this.arguments.containsKey("hideNavbar")) {
            return true;
        }
        return (Boolean)this.arguments.get("hideNavbar");
    }

    @Override
    public int hashCode() {
        int hideNavbarHash = this.getHideNavbar() ? 1 : 0;
        // Only the value is hashed: false gives 31 + 0 = 31, and true or an absent key gives 31 +
        // 1 = 32. Instances that equals separates by key presence can share a hash, which the
        // hashCode contract allows.
        return 31 + hideNavbarHash;
    }

    /**
     * Always writes the key, using true when the map lacks it, so fromBundle on the result gives
     * an instance that holds the key.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", (Boolean)this.arguments.get("hideNavbar"));
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle. The getClass call throws NullPointerException if the map holds null for
     * the key.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateMap = new SavedStateHandle();
        if (this.arguments.containsKey("hideNavbar")) {
            Boolean bool = (Boolean)this.arguments.get("hideNavbar");
            bool.getClass();
            savedStateMap.set("hideNavbar", bool);
        } else {
            savedStateMap.set("hideNavbar", Boolean.TRUE);
        }
        return savedStateMap;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PaymentDetailDialogFragmentArgs{hideNavbar=");
        stringBuilder.append(this.getHideNavbar());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Starts with an empty map, which the two from-factories then fill.
     */
    private PaymentDetailDialogFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Builder.build goes through this constructor. The int is never read and only selects this
     * overload over the private one.
     */
    public PaymentDetailDialogFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    /**
     * Mutable staging area: set values, then call build. Changing the builder afterwards leaves
     * instances already built unaffected, because build copies the map.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the given instance's entries, key presence included.
         */
        public Builder(PaymentDetailDialogFragmentArgs paymentDetailDialogFragmentArgs) {
            this.arguments.putAll(PaymentDetailDialogFragmentArgs.getArguments(paymentDetailDialogFragmentArgs));
        }

        public PaymentDetailDialogFragmentArgs build() {
            return new PaymentDetailDialogFragmentArgs(this.arguments, 0);
        }

        public boolean getHideNavbar() {
            // Without setHideNavbar or a copied key this returns the default true.
            if (!this.arguments.containsKey("hideNavbar")) {
                return true;
            }
            return (Boolean)this.arguments.get("hideNavbar");
        }

        /**
         * Returns this for chaining; new Builder().setHideNavbar(false).build() gives args whose
         * getHideNavbar returns false.
         */
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        public Builder() {
        }
    }

}
