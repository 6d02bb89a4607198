/*
 * Stores an optional hideNavbar navigation argument for the device list screen and moves it
 * between a Bundle, a SavedStateHandle and a Builder. Whichever side lacks the key, true is used:
 * the readers store it, and the getter and both writers substitute it. Only equals looks at
 * whether the key is present; hashCode and toString see the resolved flag alone.
 */
package com.belneza.kompas.official.devicemanagement;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class DevicesListFragmentArgs implements NavArgs {
  /**
   * Holds nothing but an optional "hideNavbar" Boolean, put in by the readers or copied from a
   * Builder.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static DevicesListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DevicesListFragmentArgs __result = new DevicesListFragmentArgs();
    // BuilderAppender.hasArgument decides whether the key counts as present; otherwise true is
    // stored, so the result always holds the key.
    if (BuilderAppender.hasArgument(bundle, DevicesListFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DevicesListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DevicesListFragmentArgs __result = new DevicesListFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The stored value is unboxed by the cast; a present key with a null value ends in a
      // NullPointerException rather than the default.
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  private DevicesListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DevicesListFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the Builder's entries, so later setter calls on the Builder leave this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  public boolean getHideNavbar() {
    // An absent key reads as true; otherwise the stored Boolean is returned.
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      // The Bundle always gets the key, either the stored flag or true.
      __result.putBoolean("hideNavbar", true);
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
      __result.set("hideNavbar", true);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DevicesListFragmentArgs that = (DevicesListFragmentArgs) object;
    // An instance from an empty Builder and one read with true report the same flag yet are
    // unequal, because only one holds the key.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Yields 32 for true and 31 for false, from the starting value of 1.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DevicesListFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DevicesListFragmentArgs original) {
      // Copies the map as it is, key presence included, so build() gives args equal to the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public DevicesListFragmentArgs build() {
      DevicesListFragmentArgs result = new DevicesListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    public boolean getHideNavbar() {
      // Without setHideNavbar or a map copied from args that hold the flag, this gives the default
      // true.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
