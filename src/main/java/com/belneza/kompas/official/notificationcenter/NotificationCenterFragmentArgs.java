/*
 * Holds the notification center's optional boolean argument "hideNavbar", which defaults to true
 * when the source lacks it. The two static factories, one reading a Bundle and one a
 * SavedStateHandle, always store the key, writing the default if needed. toBundle and
 * toSavedStateHandle write it back under the same key. There is no Builder, so instances come only
 * from these factories.
 */
package com.belneza.kompas.official.notificationcenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NotificationCenterFragmentArgs implements NavArgs {
  /**
   * Always holds "hideNavbar" once a factory returns, because both branches of each factory store
   * a value.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NotificationCenterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NotificationCenterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationCenterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationCenterFragmentArgs __result = new NotificationCenterFragmentArgs();
    bundle.setClassLoader(NotificationCenterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      // Bundle.getBoolean reads the stored value; the absent case is handled separately below and
      // stores true.
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationCenterFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NotificationCenterFragmentArgs __result = new NotificationCenterFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The generic get result is unboxed to a primitive boolean, so a key that is present with a
      // null value throws NullPointerException here.
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // The cast unboxes the stored Boolean; this relies on the factories having always stored the
    // key.
    return (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      // The same default of true is written here as the factories use, so a round trip through a
      // Bundle keeps the value.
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
    NotificationCenterFragmentArgs that = (NotificationCenterFragmentArgs) object;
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
    // The hash is 31 + 1 = 32 for true and 31 for false, matching equals, which compares only this
    // flag and its presence.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationCenterFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }
}
