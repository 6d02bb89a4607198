/*
 * Carries the single boolean argument hideNavbar for the about-us screen and defaults it to true
 * whenever a source lacks the key. fromBundle and fromSavedStateHandle read the value into a
 * private HashMap, and getHideNavbar reads it back. toBundle and toSavedStateHandle write it out
 * again under the same key, so a round trip keeps the value unchanged.
 */
package com.belneza.kompas.official.aboutUs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Args Class for {@link AboutUsFragment}
 */
public class AboutUsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AboutUsFragmentArgs() {
  }

  private AboutUsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AboutUsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AboutUsFragmentArgs __result = new AboutUsFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(AboutUsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      // A missing key falls back to true, so getHideNavbar returns true unless the caller
      // explicitly passed false.
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AboutUsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AboutUsFragmentArgs __result = new AboutUsFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // The cast unboxes the stored Boolean. Both factories always store this key, so the value is
    // present in objects they build.
    return (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      // This branch repeats the same true default as the factories, so an absent value never turns
      // into false on the way out.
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
    AboutUsFragmentArgs that = (AboutUsFragmentArgs) object;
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
    // Example: true gives 31 * 1 + 1 = 32, and false gives 31 * 1 + 0 = 31.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AboutUsFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }
}
