/*
 * Navigation directions for the navigateToInteraction action that keep a required type string and
 * an optional hideNavbar flag in a map; getArguments turns that map into a Bundle, and equality,
 * hashing and the text form are derived from the same two entries.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToInteractionDirections implements NavDirections {
    /**
     * Keyed by argument name; whether a key is present matters to getArguments and equals, not
     * only its value.
     */
    public final HashMap arguments;
    
    public NavigateToInteractionDirections(final String type) {
        this.arguments = new HashMap();
        // A null type never reaches the map; if Errors.fail returns, throw null still ends the
        // constructor with a NullPointerException.
        if (type == null) {
            Errors.fail("Argument \"type\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("type", type);
    }
    
    public final boolean getHideNavbar() {
        // Reads as true when the key is absent.
        return !this.arguments.containsKey("hideNavbar") || (boolean)this.arguments.get("hideNavbar");
    }
    
    public final String getType() {
        return (String)this.arguments.get("type");
    }
    
    @Override
    public final int getActionId() {
        return R.id.navigateToInteraction;
    }
    
    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            bundle.putString("type", (String)this.arguments.get("type"));
        }
        if (this.arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", (boolean)this.arguments.get("hideNavbar"));
        }
        else {
            // Writes true when no flag was stored, matching the getter's default, so the Bundle
            // always holds the key.
            bundle.putBoolean("hideNavbar", true);
        }
        return bundle;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final NavigateToInteractionDirections navigateToInteractionDirections = (NavigateToInteractionDirections)o;
            if (this.arguments.containsKey("type") != navigateToInteractionDirections.arguments.containsKey("type")) {
                return false;
            }
            if (this.getType() != null) {
                if (!this.getType().equals(navigateToInteractionDirections.getType())) {
                    return false;
                }
            }
            else if (navigateToInteractionDirections.getType() != null) {
                return false;
            }
            // Compares presence as well as value, so an absent flag and an explicit true are
            // unequal even though both read as true.
            return this.arguments.containsKey("hideNavbar") == navigateToInteractionDirections.arguments.containsKey("hideNavbar") && this.getHideNavbar() == navigateToInteractionDirections.getHideNavbar();
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int n = ((this.getType() != null ? this.getType().hashCode() : 0) + 31) * 31;
        final int hideNavbar = this.getHideNavbar() ? 1 : 0;
        // Mixes the type hash and the flag bit, then adds a fixed constant; for example, a null
        // type with the flag true gives (961 + 1) * 31 = 29822 before the constant.
        return (n + hideNavbar) * 31 + 2131362915;
    }
    
    @Override
    public final String toString() {
        final StringBuilder builder = HashUtils.newBuilder(R.id.navigateToInteraction, "NavigateToInteraction(actionId=", "){type=");
        builder.append(this.getType());
        builder.append(", hideNavbar=");
        builder.append(this.getHideNavbar());
        builder.append("}");
        return builder.toString();
    }
}
