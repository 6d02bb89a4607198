/*
 * Stores the single boolean argument hideNavbar for this destination in a HashMap and moves it to
 * and from a Bundle or a SavedStateHandle. Reading from either source always leaves the key in the
 * map, defaulting it to true when missing. Builder stages changes on its own copy of the map, and
 * build copies that map again into a new instance. Every read path treats a missing key as true,
 * while equals also compares whether the key is present.
 */
package com.belneza.kompas.official.events.paymentstate;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class PaymentStateFragmentArgs implements NavArgs {
    /**
     * Only "hideNavbar" is ever stored, as a Boolean. The map belongs to this instance alone,
     * because every constructor allocates a new one.
     */
    private final HashMap arguments;

    /**
     * Shallow-copies the entries; Boolean values are immutable, so later edits to the source map
     * cannot leak in.
     */
    private PaymentStateFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Exposes the internal map itself, which is how Builder(args) can copy an existing instance's
     * entries.
     */
    public static HashMap getArguments(PaymentStateFragmentArgs paymentStateFragmentArgs) {
        return paymentStateFragmentArgs.arguments;
    }

    /**
     * Missing key: true is put explicitly, so the returned instance always holds the key.
     */
    public static PaymentStateFragmentArgs fromBundle(Bundle bundle) {
        PaymentStateFragmentArgs paymentStateFragmentArgs = new PaymentStateFragmentArgs();
        if (BuilderAppender.hasArgument(bundle, PaymentStateFragmentArgs.class, "hideNavbar")) {
            paymentStateFragmentArgs.arguments.put("hideNavbar", bundle.getBoolean("hideNavbar"));
        } else {
            paymentStateFragmentArgs.arguments.put("hideNavbar", true);
        }
        return paymentStateFragmentArgs;
    }

    /**
     * The value is unboxed before the put, so a null stored under the key throws
     * NullPointerException.
     */
    public static PaymentStateFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateMap) {
        PaymentStateFragmentArgs paymentStateFragmentArgs = new PaymentStateFragmentArgs();
        if (savedStateMap.contains("hideNavbar")) {
            Boolean bool = (Boolean) savedStateMap.get("hideNavbar");
            bool.booleanValue();
            paymentStateFragmentArgs.arguments.put("hideNavbar", bool);
        } else {
            paymentStateFragmentArgs.arguments.put("hideNavbar", true);
        }
        return paymentStateFragmentArgs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        PaymentStateFragmentArgs paymentStateFragmentArgs = (PaymentStateFragmentArgs) object;
        // Key presence decides first. An instance with no key and one with an explicit true are
        // unequal, although both getters read true.
        if (this.arguments.containsKey("hideNavbar") != paymentStateFragmentArgs.arguments.containsKey("hideNavbar")) {
            return false;
        }
        return this.getHideNavbar() == paymentStateFragmentArgs.getHideNavbar();
    }

    public boolean getHideNavbar() {
        // Short-circuit: with the key absent the || yields true without reading the map; otherwise
        // the stored Boolean is unboxed.
        return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
    }

    @Override
    public int hashCode() {
        int hideNavbarHash = this.getHideNavbar() ? 1 : 0;
        // Yields 31 for false and 32 for true or a missing key, so hashing ignores key presence
        // while equals does not. That is still within the hashCode contract.
        return 31 + hideNavbarHash;
    }

    /**
     * Always emits the key, so a round trip through fromBundle keeps the same value.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
        } else {
            bundle.putBoolean("hideNavbar", true);
        }
        return bundle;
    }

    /**
     * The getClass call throws NullPointerException when the stored value is null, before set is
     * reached.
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
        stringBuilder.append("PaymentStateFragmentArgs{hideNavbar=");
        stringBuilder.append(this.getHideNavbar());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    private PaymentStateFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Used by Builder.build; the int parameter is unused and only tells this overload apart from
     * the private constructor.
     */
    public PaymentStateFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    /**
     * Collects values before build. The builder can keep changing without touching instances it
     * has already built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the source instance's entries, so an absent key stays absent.
         */
        public Builder(PaymentStateFragmentArgs paymentStateFragmentArgs) {
            this.arguments.putAll(PaymentStateFragmentArgs.getArguments(paymentStateFragmentArgs));
        }

        public PaymentStateFragmentArgs build() {
            return new PaymentStateFragmentArgs(this.arguments, 0);
        }

        public boolean getHideNavbar() {
            // Gives the default true if the key was never set.
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        /**
         * Returns the builder itself so calls can be chained before build.
         */
        public Builder setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        public Builder() {
        }
    }

}
