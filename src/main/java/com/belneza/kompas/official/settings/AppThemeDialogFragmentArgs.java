/*
 * Reads, stores and writes back the boolean argument hideNavbar that a navigation destination
 * receives. Data enters through fromBundle, fromSavedStateHandle or Builder, lives in one HashMap
 * per instance, and leaves through toBundle or toSavedStateHandle, and each path turns a missing
 * key into true. Equality needs both the same key presence and the same value.
 */
package com.belneza.kompas.official.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AppThemeDialogFragmentArgs implements NavArgs {
  /**
   * This map is the only state of the instance, and it stays empty only for objects built from a
   * Builder that never had setHideNavbar called.
   */
  private final HashMap arguments = new HashMap();

  private AppThemeDialogFragmentArgs() {
  }

  private AppThemeDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AppThemeDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppThemeDialogFragmentArgs __result = new AppThemeDialogFragmentArgs();
    bundle.setClassLoader(AppThemeDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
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
  public static AppThemeDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AppThemeDialogFragmentArgs __result = new AppThemeDialogFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // get is generic, so the stored Object is unboxed into a boolean here. A value that is not a
      // Boolean fails with ClassCastException, and a null one fails with NullPointerException.
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // An instance built from an empty Builder lacks the key, which reads as the default true.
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
      // Writing true for a missing key lets fromBundle on the receiving side read the same value
      // that getHideNavbar reports here.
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
    AppThemeDialogFragmentArgs that = (AppThemeDialogFragmentArgs) object;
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
    // Any two instances with the same value get the same hash, whether or not they hold the key, a
    // difference that equals still tells apart.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AppThemeDialogFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AppThemeDialogFragmentArgs original) {
      // Copies the entries of original, so setHideNavbar on this builder leaves original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public AppThemeDialogFragmentArgs build() {
      AppThemeDialogFragmentArgs result = new AppThemeDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getHideNavbar() {
      // A missing key reads as true, matching what toBundle would write for it.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
