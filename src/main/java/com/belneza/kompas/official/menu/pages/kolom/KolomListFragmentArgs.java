/*
 * Holds the arguments for the KolomList screen: a single optional hideNavbar flag kept in an
 * untyped HashMap. Instances come from fromBundle, fromSavedStateHandle or the nested Builder, and
 * toBundle and toSavedStateHandle write the flag back out. Every path treats a missing flag as
 * true. Because there is no required argument, parsing never returns null; an empty Bundle yields
 * hideNavbar true.
 */
package com.belneza.kompas.official.menu.pages.kolom;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class KolomListFragmentArgs implements NavArgs {
  /**
   * Raw map whose only key is "hideNavbar", holding a Boolean that the getter casts on read.
   */
  private final HashMap arguments = new HashMap();

  private KolomListFragmentArgs() {
  }

  private KolomListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static KolomListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KolomListFragmentArgs __result = new KolomListFragmentArgs();
    // When BuilderAppender.hasArgument does not report the key, true is stored, so a parsed
    // instance always contains the entry.
    if (BuilderAppender.hasArgument(bundle, KolomListFragmentArgs.class, "hideNavbar")) {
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
  public static KolomListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    KolomListFragmentArgs __result = new KolomListFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The cast unboxes, so a key that is present but mapped to null throws NullPointerException.
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // Unboxes the stored Boolean when present, else returns the default true; fromBundle and
    // fromSavedStateHandle always set it.
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always writes the key with a true fallback, so fromBundle(toBundle()) returns the same flag
    // value.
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
    // Mirrors toBundle, so fromSavedStateHandle on this handle restores the same flag.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", true);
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
    KolomListFragmentArgs that = (KolomListFragmentArgs) object;
    // Key presence is compared first. new Builder().build() has no entry, while fromBundle on an
    // empty Bundle stores true; both getters return true, yet equals returns false.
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
    // Yields 31 * 1 + 1 = 32 when the flag is true and 31 when it is false; key presence does not
    // affect the hash.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @SuppressLint("RestrictedApi")
  @Override
  public String toString() {
    return "KolomListFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  /**
   * Mutable staging map; build copies it, so later setter calls do not change instances already
   * built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull KolomListFragmentArgs original) {
      // Copies the original's entries, so edits here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with an empty map; building without setHideNavbar gives an instance whose getter
     * reports true.
     */
    public Builder() {
    }

    @NonNull
    public KolomListFragmentArgs build() {
      KolomListFragmentArgs result = new KolomListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // The || short-circuits, so the cast runs only when the key exists; otherwise the result is
      // true.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
