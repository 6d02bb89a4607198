/*
 * Holds the subscription-package screen's two navigation arguments, a hideNavbar flag and a
 * required fromPage string, and converts them between a Bundle, a SavedStateHandle and typed
 * getters. Both factories fall back to true for a missing hideNavbar. They throw
 * IllegalArgumentException when fromPage is missing or null, so any instance they build has a
 * non-null fromPage. toBundle and toSavedStateHandle write back under the same keys, so feeding
 * their output to the matching factory rebuilds an equal instance.
 */
package com.belneza.kompas.official.subscription.packages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubscriptionPackageFragmentArgs implements NavArgs {
  /**
   * String keys mapped to a boxed Boolean for hideNavbar and a String for fromPage.
   */
  private final HashMap arguments = new HashMap();

  private SubscriptionPackageFragmentArgs() {
  }

  private SubscriptionPackageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscriptionPackageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubscriptionPackageFragmentArgs __result = new SubscriptionPackageFragmentArgs();
    // Set before reading so that parcelled values resolve against this class's loader.
    bundle.setClassLoader(SubscriptionPackageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (bundle.containsKey("fromPage")) {
      String fromPage;
      fromPage = bundle.getString("fromPage");
      // A key that is present but holds null is rejected too, which is what lets getFromPage be
      // declared @NonNull.
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromPage", fromPage);
    } else {
      throw new IllegalArgumentException("Required argument \"fromPage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubscriptionPackageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubscriptionPackageFragmentArgs __result = new SubscriptionPackageFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("fromPage")) {
      String fromPage;
      // The same null check as in fromBundle, because a SavedStateHandle can also hold null under
      // a present key.
      fromPage = savedStateHandle.get("fromPage");
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fromPage", fromPage);
    } else {
      throw new IllegalArgumentException("Required argument \"fromPage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFromPage() {
    // Never null for instances made by the factories, since both reject a missing or null
    // fromPage.
    return (String) arguments.get("fromPage");
  }

  public boolean getHideNavbar() {
    return (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch writes the same default true the factories use, so the Bundle always carries
    // hideNavbar.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", true);
    }
    // fromPage has no default, so it is written only when present.
    if (arguments.containsKey("fromPage")) {
      String fromPage = (String) arguments.get("fromPage");
      __result.putString("fromPage", fromPage);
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
    if (arguments.containsKey("fromPage")) {
      String fromPage = (String) arguments.get("fromPage");
      __result.set("fromPage", fromPage);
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
    SubscriptionPackageFragmentArgs that = (SubscriptionPackageFragmentArgs) object;
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
      return false;
    }
    // A null-safe comparison: String.equals is used when this value is non-null; otherwise the
    // other value must also be null.
    if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    // For example, hideNavbar false and fromPage "x" give (31*1+0)*31 + "x".hashCode() = 961 + 120
    // = 1081.
    result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionPackageFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", fromPage=" + getFromPage()
        + "}";
  }
}
