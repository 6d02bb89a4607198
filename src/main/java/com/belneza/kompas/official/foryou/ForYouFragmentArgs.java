/*
 * Holds the single optional hideNavbar argument of the for-you destination and converts it between
 * a Bundle, a SavedStateHandle and this object. Both factories store false when the key is
 * missing, so getHideNavbar can unbox without checking, and the two export methods write the same
 * false default. This default is the opposite of the true used by the article dialog's actions.
 */
package com.belneza.kompas.official.foryou;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForYouFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ForYouFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ForYouFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ForYouFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ForYouFragmentArgs __result = new ForYouFragmentArgs();
    // Sets this class's loader on the bundle before any read, so unparcelling resolves the app's
    // classes.
    bundle.setClassLoader(ForYouFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ForYouFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ForYouFragmentArgs __result = new ForYouFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      // The stored value is cast to Boolean and unboxed, so the handle must hold a non-null
      // Boolean under this key.
      boolean hideNavbar = (Boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // Relies on a factory having stored the key; both factories always do, using false when it is
    // absent.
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
      // This fallback matches the factories' default, so a round trip through toBundle and
      // fromBundle keeps the value.
      __result.putBoolean("hideNavbar", false);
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
    ForYouFragmentArgs that = (ForYouFragmentArgs) object;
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
    // For example, true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ForYouFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }
}
