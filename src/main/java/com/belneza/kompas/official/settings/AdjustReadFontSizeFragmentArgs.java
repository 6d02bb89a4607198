/*
 * Holds the one navigation argument hideNavbar for its destination and moves it between a Bundle,
 * a SavedStateHandle and a map-backed object. fromBundle and fromSavedStateHandle read the key and
 * store true when it is absent, and toBundle and toSavedStateHandle write it back, again with true
 * for a missing key. Builder makes or copies instances, and equals and hashCode compare them by
 * key presence and by value.
 */
package com.belneza.kompas.official.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AdjustReadFontSizeFragmentArgs implements NavArgs {
  /**
   * Maps the argument name to a boxed Boolean. The getters and writers cast entries to boolean, so
   * only Boolean values may be stored under hideNavbar.
   */
  private final HashMap arguments = new HashMap();

  private AdjustReadFontSizeFragmentArgs() {
  }

  private AdjustReadFontSizeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AdjustReadFontSizeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AdjustReadFontSizeFragmentArgs __result = new AdjustReadFontSizeFragmentArgs();
    // Sets the loader the Bundle uses when it unparcels its contents, before any key is read.
    bundle.setClassLoader(AdjustReadFontSizeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      // An absent key is stored as an explicit true, so an instance from fromBundle always holds
      // the key, unlike one from an empty Builder.
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AdjustReadFontSizeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AdjustReadFontSizeFragmentArgs __result = new AdjustReadFontSizeFragmentArgs();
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
    // An instance from an empty Builder lacks the key, which reads as the default true.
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
    AdjustReadFontSizeFragmentArgs that = (AdjustReadFontSizeFragmentArgs) object;
    // Key presence is compared before the value. An instance from fromBundle on an empty Bundle
    // holds true under the key, and one from new Builder().build() holds nothing. Both read true,
    // yet they are not equal here.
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
    // Only the value feeds the hash, so instances that are equal by the rules above always share a
    // hash: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdjustReadFontSizeFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AdjustReadFontSizeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public AdjustReadFontSizeFragmentArgs build() {
      // The constructor copies the builder's map, so later setter calls on this builder do not
      // alter instances it has already built.
      AdjustReadFontSizeFragmentArgs result = new AdjustReadFontSizeFragmentArgs(arguments);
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
      // Gives the default true if the key was never set.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
