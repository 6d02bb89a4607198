/*
 * Carries the single optional hideNavbar navigation argument for the daily top stories screen and
 * converts it to and from a Bundle or a SavedStateHandle. Both factories always store a value,
 * taking true when the key is absent, so the getter, equals, hashCode and toString read it without
 * a presence check. toBundle and toSavedStateHandle likewise write true if the entry is missing,
 * so every output carries hideNavbar.
 */
package com.belneza.kompas.official.dailytopstories;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DailyTopStoriesFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, a Boolean under hideNavbar.
   */
  private final HashMap arguments = new HashMap();

  private DailyTopStoriesFragmentArgs() {
  }

  private DailyTopStoriesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DailyTopStoriesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DailyTopStoriesFragmentArgs __result = new DailyTopStoriesFragmentArgs();
    // Set before reading so that parcelled bundle contents load with this app's class loader.
    bundle.setClassLoader(DailyTopStoriesFragmentArgs.class.getClassLoader());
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
  public static DailyTopStoriesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DailyTopStoriesFragmentArgs __result = new DailyTopStoriesFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // Unboxes the stored Boolean; contains is checked first, so an absent key never reaches this
      // line.
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // Safe to unbox here only because every factory path puts the key before returning.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DailyTopStoriesFragmentArgs that = (DailyTopStoriesFragmentArgs) object;
    // Presence is compared before value; with the factories both objects always hold the key, so
    // in practice only the values decide.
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
    // With one field the result is 31*1 plus 1 or 0, so it is 32 when hideNavbar is true and 31
    // when it is false.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DailyTopStoriesFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }
}
