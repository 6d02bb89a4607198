/*
 * Holds the sublist screen's single required argument, the string "guid", and converts it to and
 * from a Bundle and a SavedStateHandle. Both static factories fail with IllegalArgumentException
 * when the key is missing or its value is null, so any instance they return holds a non-null guid.
 * toBundle and toSavedStateHandle write the value back under the same key. Builder copies an
 * existing instance or starts from a guid, and build hands over a copy of its map.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ToPilSubListFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; it is filled only through the factories or Builder.build
   * and is never changed afterwards.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ToPilSubListFragmentArgs() {
  }

  /**
   * Used by Builder.build; it copies the builder's map, so later builder calls do not affect an
   * instance that was already built.
   */
  @SuppressWarnings("unchecked")
  private ToPilSubListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ToPilSubListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ToPilSubListFragmentArgs __result = new ToPilSubListFragmentArgs();
    // Sets this class's loader on the Bundle before any values are read, so parcelled contents can
    // be unpacked with the app's classes.
    bundle.setClassLoader(ToPilSubListFragmentArgs.class.getClassLoader());
    // A missing key and a present but null value are different failures, and each throws with its
    // own message.
    if (bundle.containsKey("guid")) {
      String guid;
      guid = bundle.getString("guid");
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("guid", guid);
    } else {
      throw new IllegalArgumentException("Required argument \"guid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ToPilSubListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ToPilSubListFragmentArgs __result = new ToPilSubListFragmentArgs();
    // SavedStateHandle needs no class loader step; the stored value is cast to String by the
    // assignment.
    if (savedStateHandle.contains("guid")) {
      String guid;
      guid = savedStateHandle.get("guid");
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("guid", guid);
    } else {
      throw new IllegalArgumentException("Required argument \"guid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGuid() {
    // Non-null for instances produced by the factories or by a Builder, since each path checks
    // guid before storing it.
    return (String) arguments.get("guid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guard leaves the key out of the result if it is absent, rather than writing
    // a null value.
    if (arguments.containsKey("guid")) {
      String guid = (String) arguments.get("guid");
      __result.putString("guid", guid);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("guid")) {
      String guid = (String) arguments.get("guid");
      __result.set("guid", guid);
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
    ToPilSubListFragmentArgs that = (ToPilSubListFragmentArgs) object;
    // Equality depends only on whether guid is present and on its value, and hashCode below uses
    // the same value.
    if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
      return false;
    }
    if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a guid with hash h, the result is 31 + h.
    result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ToPilSubListFragmentArgs{"
        + "guid=" + getGuid()
        + "}";
  }

  /**
   * Mutable companion for building or copying argument sets; it shares no map with the instances
   * it creates.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ToPilSubListFragmentArgs original) {
      // Copies the original's entries, so changing this builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
    }

    @NonNull
    public ToPilSubListFragmentArgs build() {
      // The private constructor copies the map, so one builder can be reused and changed after
      // build without affecting earlier results.
      ToPilSubListFragmentArgs result = new ToPilSubListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuid() {
      return (String) arguments.get("guid");
    }
  }
}
