/*
 * Carries one required string argument, "guid", between an Android Bundle and a typed object.
 * fromBundle checks the value and copies it into a private map. getGuid reads it back, and
 * toBundle writes it out under the same key. Builder either copies an existing instance's map or
 * starts from a given guid, setGuid replaces the value, and build passes its map to the private
 * constructor, which copies it. equals and hashCode look only at the stored guid.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.sublist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class ToPilSubListFragmentArgs {
  /**
   * Keyed by argument name. Once filled by fromBundle or a Builder, it holds "guid" mapped to a
   * non-null String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ToPilSubListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setGuid calls on the builder do not change an already
    // built object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private ToPilSubListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ToPilSubListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ToPilSubListFragmentArgs __result = new ToPilSubListFragmentArgs();
    // Sets the class loader before any value is read, so the bundle's contents are unparcelled
    // with this class's loader.
    bundle.setClassLoader(ToPilSubListFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw IllegalArgumentException, so any object
    // returned here has a non-null guid.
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

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGuid() {
    // The cast is unchecked; only Strings are ever stored under this key.
    return (String) arguments.get("guid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes guid only when the key is present, so passing the result back to fromBundle
    // reproduces the same guid.
    if (arguments.containsKey("guid")) {
      String guid = (String) arguments.get("guid");
      __result.putString("guid", guid);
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
    ToPilSubListFragmentArgs that = (ToPilSubListFragmentArgs) object;
    // Compares whether each side has the key, then the values with a null-safe equals; two
    // instances holding the same guid string are equal.
    if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
      return false;
    }
    if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in guid with multiplier 31, giving 31 + guid.hashCode(), or 31 when
    // guid is absent.
    result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ToPilSubListFragmentArgs{"
        + "guid=" + getGuid()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ToPilSubListFragmentArgs original) {
      // Copies the original's entries, so edits made through this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ToPilSubListFragmentArgs build() {
      ToPilSubListFragmentArgs result = new ToPilSubListFragmentArgs(arguments);
      return result;
    }

    @Nullable
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @NonNull
    public Builder setGuid(@Nullable String guid) {
      // Rejects null with the same message as fromBundle, keeping every built object's guid
      // non-null.
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    /**
     * Starts a builder from a bare guid when there is no existing instance to copy.
     */
    public Builder(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
    }
  }
}
