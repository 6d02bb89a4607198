/*
 * Carries two navigation arguments for a device screen: an optional hideNavbar flag that defaults
 * to true, and a required non-null DeviceData. fromBundle and fromSavedStateHandle read both. They
 * store true for a missing flag and pass a missing or null deviceData to Logger2.fail, then return
 * null. toBundle and toSavedStateHandle write both values back and choose Parcelable or
 * Serializable storage from DeviceData's class. The Builder starts either from a DeviceData or
 * from a copy of existing args, and build() copies its map. equals and hashCode compare both
 * values, and equals also compares whether each key is present.
 */
package com.belneza.kompas.official.devicemanagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.belneza.kompas.official.devicemanagement.data.DeviceData;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.Logger2;
import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;
import unnamed.Errors;

public class DeviceDetailFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name, holding a "hideNavbar" Boolean and a "deviceData" DeviceData.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeviceDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceDetailFragmentArgs __result = new DeviceDetailFragmentArgs();
    // A missing flag is stored as true, so only deviceData can make this reader fail.
    if (BuilderAppender.hasArgument(bundle, DeviceDetailFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (bundle.containsKey("deviceData")) {
      DeviceData deviceData;
      // The test is on DeviceData's class, not on the value, so it gives the same answer on every
      // call; if the class is neither Parcelable nor Serializable, Errors.fail is called and the
      // method returns null.
      if (Parcelable.class.isAssignableFrom(DeviceData.class) || Serializable.class.isAssignableFrom(DeviceData.class)) {
        // bundle.get returns an untyped Object, and the cast assumes the stored value is a
        // DeviceData.
        deviceData = (DeviceData) bundle.get("deviceData");
      } else {
        Errors.fail(DeviceData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        return null;
      }
      // A key that is present but holds null is treated like a required argument passed as null.
      if (deviceData == null) {
        Logger2.fail("Argument \"deviceData\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("deviceData", deviceData);
    } else {
      // Unlike hideNavbar, there is no fallback for a missing deviceData; the partly filled
      // result, which already holds the flag, is dropped.
      Logger2.fail("Required argument \"deviceData\" is missing and does not have an android:defaultValue");
      return null;
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeviceDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeviceDetailFragmentArgs __result = new DeviceDetailFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("deviceData")) {
      DeviceData deviceData;
      // No Parcelable or Serializable test is made here; the handle's value is cast directly.
      deviceData = (DeviceData) savedStateHandle.get("deviceData");
      if (deviceData == null) {
        Logger2.fail("Argument \"deviceData\" is marked as non-null but was passed a null value.");
        return null;
      }
      __result.arguments.put("deviceData", deviceData);
    } else {
      Logger2.fail("Required argument \"deviceData\" is missing and does not have an android:defaultValue");
      return null;
    }
    return __result;
  }

  private DeviceDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DeviceDetailFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public boolean getHideNavbar() {
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DeviceData getDeviceData() {
    // Returns the stored object cast to DeviceData, or null if the map lacks the key.
    return (DeviceData) arguments.get("deviceData");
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
    // There is no else branch, so with no deviceData key the Bundle simply lacks it, and
    // fromBundle would then reject that Bundle.
    if (arguments.containsKey("deviceData")) {
      DeviceData deviceData = (DeviceData) arguments.get("deviceData");
      // Parcelable is tested first, so a class that implements both interfaces is stored with
      // putParcelable; a null value also takes this branch and is stored as null.
      if (Parcelable.class.isAssignableFrom(DeviceData.class) || deviceData == null) {
        __result.putParcelable("deviceData", (Parcelable) deviceData);
      } else if (Serializable.class.isAssignableFrom(DeviceData.class)) {
        // Serializable.class.cast checks the runtime type again before the value is stored.
        __result.putSerializable("deviceData", (Serializable) Serializable.class.cast(deviceData));
      } else {
        Errors.fail(DeviceData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        return null;
      }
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
    if (arguments.containsKey("deviceData")) {
      DeviceData deviceData = (DeviceData) arguments.get("deviceData");
      // Uses the same branch order as toBundle, so both writers make the same storage choice for a
      // given value.
      if (Parcelable.class.isAssignableFrom(DeviceData.class) || deviceData == null) {
        __result.set("deviceData", (Parcelable) deviceData);
      } else if (Serializable.class.isAssignableFrom(DeviceData.class)) {
        __result.set("deviceData", (Serializable) Serializable.class.cast(deviceData));
      } else {
        Errors.fail(DeviceData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        return null;
      }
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
    DeviceDetailFragmentArgs that = (DeviceDetailFragmentArgs) object;
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    // Key presence is compared for deviceData as well as for hideNavbar, before any value
    // comparison.
    if (arguments.containsKey("deviceData") != that.arguments.containsKey("deviceData")) {
      return false;
    }
    // Null-safe: two null devices match; otherwise DeviceData.equals decides.
    if (getDeviceData() != null ? !getDeviceData().equals(that.getDeviceData()) : that.getDeviceData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    // Example: flag true and null device give 31 * (31 * 1 + 1) + 0 = 992.
    result = 31 * result + (getDeviceData() != null ? getDeviceData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceDetailFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", deviceData=" + getDeviceData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DeviceDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeviceData deviceData) {
      if (deviceData == null) {
        Logger2.fail("Argument \"deviceData\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("deviceData", deviceData);
    }

    @NonNull
    public DeviceDetailFragmentArgs build() {
      DeviceDetailFragmentArgs result = new DeviceDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @NonNull
    public Builder setDeviceData(@NonNull DeviceData deviceData) {
      // On null this setter calls Logger2.fail and returns null instead of the Builder, leaving
      // the stored deviceData unchanged.
      if (deviceData == null) {
        Logger2.fail("Argument \"deviceData\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("deviceData", deviceData);
      return this;
    }

    public boolean getHideNavbar() {
      // Uses the same true default as the outer getter when the flag was never set.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @NonNull
    public DeviceData getDeviceData() {
      return (DeviceData) arguments.get("deviceData");
    }
  }
}
