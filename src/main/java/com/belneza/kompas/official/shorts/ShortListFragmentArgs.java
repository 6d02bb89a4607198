/*
 * Carries two boolean screen flags, hideNavbar and listShort, for the short-list screen. It reads
 * them from a Bundle or a SavedStateHandle and writes them back to either form. Both factory
 * methods store both keys in the private map and fill any missing key with false, so the getters
 * can unbox without checking for the key. equals and hashCode compare only these two flags.
 */
package com.belneza.kompas.official.shorts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShortListFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed Boolean value; the key strings must match those used by
   * the Bundle and SavedStateHandle readers and writers below.
   */
  private final HashMap arguments = new HashMap();

  private ShortListFragmentArgs() {
  }

  private ShortListFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later changes to argumentsMap do
    // not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShortListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShortListFragmentArgs __result = new ShortListFragmentArgs();
    // The class loader is set before any read so that values stored in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(ShortListFragmentArgs.class.getClassLoader());
    boolean hideNavbar;
    if (bundle.containsKey("hideNavbar")) {
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      // A missing key falls back to false; for example, an empty Bundle gives hideNavbar=false and
      // listShort=false.
      __result.arguments.put("hideNavbar", false);
    }
    boolean listShort;
    if (bundle.containsKey("listShort")) {
      listShort = bundle.getBoolean("listShort");
      __result.arguments.put("listShort", listShort);
    } else {
      __result.arguments.put("listShort", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShortListFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ShortListFragmentArgs __result = new ShortListFragmentArgs();
    boolean hideNavbar;
    if (savedStateHandle.contains("hideNavbar")) {
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      // Uses the same false default as fromBundle, so both sources give equal objects for the same
      // stored flags.
      __result.arguments.put("hideNavbar", false);
    }
    boolean listShort;
    if (savedStateHandle.contains("listShort")) {
      listShort = savedStateHandle.get("listShort");
      __result.arguments.put("listShort", listShort);
    } else {
      __result.arguments.put("listShort", false);
    }
    return __result;
  }

  public boolean getHideNavbar() {
    // The cast unboxes the stored Boolean; both factory methods always store this key before
    // returning.
    return (boolean) arguments.get("hideNavbar");
  }

  public boolean getListShort() {
    return (boolean) arguments.get("listShort");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      // Writes the same false default that the readers apply, so a round trip through toBundle and
      // fromBundle keeps the flags unchanged.
      __result.putBoolean("hideNavbar", false);
    }
    if (arguments.containsKey("listShort")) {
      boolean listShort = (boolean) arguments.get("listShort");
      __result.putBoolean("listShort", listShort);
    } else {
      __result.putBoolean("listShort", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", false);
    }
    if (arguments.containsKey("listShort")) {
      boolean listShort = (boolean) arguments.get("listShort");
      __result.set("listShort", listShort);
    } else {
      __result.set("listShort", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShortListFragmentArgs that = (ShortListFragmentArgs) object;
    // Key presence is compared before the values, so two instances match only if they hold the
    // same keys and the same flag values.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("listShort") != that.arguments.containsKey("listShort")) {
      return false;
    }
    if (getListShort() != that.getListShort()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the flags with the multiplier 31; for example, hideNavbar=true and listShort=false
    // give 31*(31*1+1)+0 = 992.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + (getListShort() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShortListFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", listShort=" + getListShort()
        + "}";
  }
}
