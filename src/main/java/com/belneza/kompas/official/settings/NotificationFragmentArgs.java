/*
 * Wraps the boolean hideNavbar argument for its navigation destination in a map and converts it to
 * and from a Bundle and a SavedStateHandle. Every reader and writer treats a missing key as true,
 * so the value seen by getHideNavbar matches what toBundle and toSavedStateHandle emit. Builder
 * copies an instance's map or starts empty, and build hands a copy of its map to the private
 * constructor.
 */
package com.belneza.kompas.official.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NotificationFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, hideNavbar mapped to a Boolean.
   */
  private final HashMap arguments = new HashMap();

  private NotificationFragmentArgs() {
  }

  private NotificationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NotificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationFragmentArgs __result = new NotificationFragmentArgs();
    bundle.setClassLoader(NotificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      // Storing true here means round trips through toBundle and fromBundle keep the value: an
      // empty Bundle becomes true, which is then written back as true.
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NotificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NotificationFragmentArgs __result = new NotificationFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // Gives the default true on an instance from an empty Builder, which has no key.
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      // The cast succeeds because setHideNavbar and the factories only put Boolean values under
      // this key.
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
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
      // A missing key is set as true, so fromSavedStateHandle on the result finds the key and
      // stores true explicitly.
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
    NotificationFragmentArgs that = (NotificationFragmentArgs) object;
    // A difference in key presence alone makes instances unequal, even when both getters return
    // true.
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
    // Gives 32 for true and 31 for false.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NotificationFragmentArgs original) {
      // Starts from the entries of original, and the two maps are separate afterwards.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public NotificationFragmentArgs build() {
      NotificationFragmentArgs result = new NotificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHideNavbar(boolean hideNavbar) {
      // Boxes the boolean and replaces any earlier value, so the last call wins.
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getHideNavbar() {
      // Gives the default true while the key is unset.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
