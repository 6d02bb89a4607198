/*
 * Holds the three navigation arguments of the short-video detail screen (a hideNavbar flag, an
 * array of video ids and a selected index) in one string-keyed map, filled from either a Bundle or
 * a SavedStateHandle and written back to either form. Both factories apply the same rules:
 * hideNavbar falls back to true when absent, while listVideoId and selectedVideoIndex are required
 * and their absence throws IllegalArgumentException. After either factory the map holds all three
 * keys. equals, hashCode and toString read through the typed getters, so they see the same values
 * callers do.
 */
package com.belneza.kompas.official.shorts.shortdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class ShortFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names as plain strings; values are a boxed Boolean, a boxed Integer or a
   * String[] array, and each getter casts its value back.
   */
  private final HashMap arguments = new HashMap();

  private ShortFragmentArgs() {
  }

  /**
   * Copies the given entries into this instance's own map instead of keeping the caller's map.
   */
  private ShortFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShortFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShortFragmentArgs __result = new ShortFragmentArgs();
    // Set before any read so that values unparcelled from the Bundle resolve against this class's
    // loader.
    bundle.setClassLoader(ShortFragmentArgs.class.getClassLoader());
    // A missing hideNavbar is not an error; it falls back to true.
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (bundle.containsKey("listVideoId")) {
      String[] listVideoId;
      // Only a missing key is rejected; a key present with a null array is stored as null, and
      // getListVideoId is marked @Nullable.
      listVideoId = bundle.getStringArray("listVideoId");
      __result.arguments.put("listVideoId", listVideoId);
    } else {
      throw new IllegalArgumentException("Required argument \"listVideoId\" is missing and does not have an android:defaultValue");
    }
    // Presence is checked first because Bundle.getInt returns 0 for a missing key, which would
    // look the same as a real index of 0.
    if (bundle.containsKey("selectedVideoIndex")) {
      int selectedVideoIndex;
      selectedVideoIndex = bundle.getInt("selectedVideoIndex");
      __result.arguments.put("selectedVideoIndex", selectedVideoIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedVideoIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShortFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    // Same defaults and required keys as fromBundle, but with no class loader step, since a
    // SavedStateHandle holds the objects directly.
    ShortFragmentArgs __result = new ShortFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("listVideoId")) {
      String[] listVideoId;
      listVideoId = savedStateHandle.get("listVideoId");
      __result.arguments.put("listVideoId", listVideoId);
    } else {
      throw new IllegalArgumentException("Required argument \"listVideoId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedVideoIndex")) {
      int selectedVideoIndex;
      selectedVideoIndex = savedStateHandle.get("selectedVideoIndex");
      __result.arguments.put("selectedVideoIndex", selectedVideoIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedVideoIndex\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getHideNavbar() {
    // The cast unboxes the stored Boolean; both factories always put this key.
    return (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String[] getListVideoId() {
    return (String[]) arguments.get("listVideoId");
  }

  public int getSelectedVideoIndex() {
    return (int) arguments.get("selectedVideoIndex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from either factory always have the key; the else branch writes the same default
    // true the factories use.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", true);
    }
    // Required arguments have no default, so they are written only when present.
    if (arguments.containsKey("listVideoId")) {
      String[] listVideoId = (String[]) arguments.get("listVideoId");
      __result.putStringArray("listVideoId", listVideoId);
    }
    if (arguments.containsKey("selectedVideoIndex")) {
      int selectedVideoIndex = (int) arguments.get("selectedVideoIndex");
      __result.putInt("selectedVideoIndex", selectedVideoIndex);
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
    if (arguments.containsKey("listVideoId")) {
      String[] listVideoId = (String[]) arguments.get("listVideoId");
      __result.set("listVideoId", listVideoId);
    }
    if (arguments.containsKey("selectedVideoIndex")) {
      int selectedVideoIndex = (int) arguments.get("selectedVideoIndex");
      __result.set("selectedVideoIndex", selectedVideoIndex);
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
    ShortFragmentArgs that = (ShortFragmentArgs) object;
    // Each key is compared first for presence, then by value through its getter.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("listVideoId") != that.arguments.containsKey("listVideoId")) {
      return false;
    }
    // Arrays.equals compares element by element. Two instances holding separate arrays with the
    // same ids are therefore equal, and so are two instances that both hold a null array.
    if (!Arrays.equals(getListVideoId(), that.getListVideoId())) {
      return false;
    }
    if (arguments.containsKey("selectedVideoIndex") != that.arguments.containsKey("selectedVideoIndex")) {
      return false;
    }
    if (getSelectedVideoIndex() != that.getSelectedVideoIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    // Arrays.hashCode hashes the contents, matching the Arrays.equals check in equals, and gives 0
    // for null. For example, hideNavbar true, a null list and index 2 give ((31+1)*31+0)*31+2 =
    // 30754.
    result = 31 * result + Arrays.hashCode(getListVideoId());
    result = 31 * result + getSelectedVideoIndex();
    return result;
  }

  @Override
  public String toString() {
    return "ShortFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", listVideoId=" + getListVideoId()
        + ", selectedVideoIndex=" + getSelectedVideoIndex()
        + "}";
  }
}
