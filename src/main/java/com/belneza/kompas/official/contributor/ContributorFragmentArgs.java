/*
 * Holds the five navigation arguments for the contributor screen in one untyped map and converts
 * them to and from a Bundle or a SavedStateHandle. Either static factory fills the map. It
 * defaults hideNavbar to true and throws IllegalArgumentException when authorId, authorName,
 * authorJobTitle or authorAvatarColor is absent, or when a name string is null. The typed getters
 * then cast the entries back out. toBundle and toSavedStateHandle write the same keys, so
 * fromBundle(toBundle()) rebuilds an equal object. equals, hashCode and toString all read through
 * the getters, so they need a map filled by a factory.
 */
package com.belneza.kompas.official.contributor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContributorFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument names, which double as Bundle and SavedStateHandle keys. Values are
   * boxed Boolean, Integer or String, so each getter's cast must match the type its factory
   * stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; the factories then put every key or throw before returning.
   */
  private ContributorFragmentArgs() {
  }

  private ContributorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ContributorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContributorFragmentArgs __result = new ContributorFragmentArgs();
    // Set before any read so that parcelled values in the bundle are loaded with this app's class
    // loader.
    bundle.setClassLoader(ContributorFragmentArgs.class.getClassLoader());
    // An absent hideNavbar is not an error: it falls back to true, the same default that toBundle
    // and toSavedStateHandle write.
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    // Required keys are checked in the order listed, so if both authorId and authorName are
    // missing the exception names authorId.
    if (bundle.containsKey("authorId")) {
      int authorId;
      authorId = bundle.getInt("authorId");
      __result.arguments.put("authorId", authorId);
    } else {
      throw new IllegalArgumentException("Required argument \"authorId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("authorName")) {
      String authorName;
      authorName = bundle.getString("authorName");
      // containsKey can be true while the stored string is null, so presence alone does not
      // satisfy a non-null argument.
      if (authorName == null) {
        throw new IllegalArgumentException("Argument \"authorName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("authorName", authorName);
    } else {
      throw new IllegalArgumentException("Required argument \"authorName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("authorJobTitle")) {
      String authorJobTitle;
      authorJobTitle = bundle.getString("authorJobTitle");
      if (authorJobTitle == null) {
        throw new IllegalArgumentException("Argument \"authorJobTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("authorJobTitle", authorJobTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"authorJobTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("authorAvatarColor")) {
      int authorAvatarColor;
      authorAvatarColor = bundle.getInt("authorAvatarColor");
      __result.arguments.put("authorAvatarColor", authorAvatarColor);
    } else {
      throw new IllegalArgumentException("Required argument \"authorAvatarColor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ContributorFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ContributorFragmentArgs __result = new ContributorFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The value comes back boxed and is unboxed into the primitive local; contains is checked
      // first, so an absent key never reaches this line.
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("authorId")) {
      int authorId;
      authorId = savedStateHandle.get("authorId");
      __result.arguments.put("authorId", authorId);
    } else {
      throw new IllegalArgumentException("Required argument \"authorId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("authorName")) {
      String authorName;
      authorName = savedStateHandle.get("authorName");
      if (authorName == null) {
        throw new IllegalArgumentException("Argument \"authorName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("authorName", authorName);
    } else {
      throw new IllegalArgumentException("Required argument \"authorName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("authorJobTitle")) {
      String authorJobTitle;
      // The same null rule as fromBundle applies: a key stored with a null value is rejected
      // rather than kept.
      authorJobTitle = savedStateHandle.get("authorJobTitle");
      if (authorJobTitle == null) {
        throw new IllegalArgumentException("Argument \"authorJobTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("authorJobTitle", authorJobTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"authorJobTitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("authorAvatarColor")) {
      int authorAvatarColor;
      authorAvatarColor = savedStateHandle.get("authorAvatarColor");
      __result.arguments.put("authorAvatarColor", authorAvatarColor);
    } else {
      throw new IllegalArgumentException("Required argument \"authorAvatarColor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // Casting unboxes the stored Boolean. On objects built by either factory the key is always
    // present, because each factory puts it or throws.
    return (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  public int getAuthorId() {
    return (int) arguments.get("authorId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAuthorName() {
    return (String) arguments.get("authorName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAuthorJobTitle() {
    return (String) arguments.get("authorJobTitle");
  }

  @SuppressWarnings("unchecked")
  public int getAuthorAvatarColor() {
    return (int) arguments.get("authorAvatarColor");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // hideNavbar is always written, using true if it is somehow absent. The other four keys are
    // copied only when present, so fromBundle on the result throws if any was missing.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", true);
    }
    if (arguments.containsKey("authorId")) {
      int authorId = (int) arguments.get("authorId");
      __result.putInt("authorId", authorId);
    }
    if (arguments.containsKey("authorName")) {
      String authorName = (String) arguments.get("authorName");
      __result.putString("authorName", authorName);
    }
    if (arguments.containsKey("authorJobTitle")) {
      String authorJobTitle = (String) arguments.get("authorJobTitle");
      __result.putString("authorJobTitle", authorJobTitle);
    }
    if (arguments.containsKey("authorAvatarColor")) {
      int authorAvatarColor = (int) arguments.get("authorAvatarColor");
      __result.putInt("authorAvatarColor", authorAvatarColor);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh handle with the same key set as toBundle, so fromSavedStateHandle can read it
    // back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", true);
    }
    if (arguments.containsKey("authorId")) {
      int authorId = (int) arguments.get("authorId");
      __result.set("authorId", authorId);
    }
    if (arguments.containsKey("authorName")) {
      String authorName = (String) arguments.get("authorName");
      __result.set("authorName", authorName);
    }
    if (arguments.containsKey("authorJobTitle")) {
      String authorJobTitle = (String) arguments.get("authorJobTitle");
      __result.set("authorJobTitle", authorJobTitle);
    }
    if (arguments.containsKey("authorAvatarColor")) {
      int authorAvatarColor = (int) arguments.get("authorAvatarColor");
      __result.set("authorAvatarColor", authorAvatarColor);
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
    ContributorFragmentArgs that = (ContributorFragmentArgs) object;
    // Each argument is compared first by whether its key is present, then by value through its
    // getter.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("authorId") != that.arguments.containsKey("authorId")) {
      return false;
    }
    if (getAuthorId() != that.getAuthorId()) {
      return false;
    }
    if (arguments.containsKey("authorName") != that.arguments.containsKey("authorName")) {
      return false;
    }
    // Strings are compared with equals, and a null on only one side counts as unequal; primitives
    // are compared with ==.
    if (getAuthorName() != null ? !getAuthorName().equals(that.getAuthorName()) : that.getAuthorName() != null) {
      return false;
    }
    if (arguments.containsKey("authorJobTitle") != that.arguments.containsKey("authorJobTitle")) {
      return false;
    }
    if (getAuthorJobTitle() != null ? !getAuthorJobTitle().equals(that.getAuthorJobTitle()) : that.getAuthorJobTitle() != null) {
      return false;
    }
    if (arguments.containsKey("authorAvatarColor") != that.arguments.containsKey("authorAvatarColor")) {
      return false;
    }
    if (getAuthorAvatarColor() != that.getAuthorAvatarColor()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the five values with multiplier 31 starting from 1. For example, hideNavbar true gives
    // 31*1+1 = 32, and authorId 5 then gives 32*31+5 = 997, before the strings and colour are
    // mixed in. It reads the same getters as equals, so equal objects hash alike.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + getAuthorId();
    result = 31 * result + (getAuthorName() != null ? getAuthorName().hashCode() : 0);
    result = 31 * result + (getAuthorJobTitle() != null ? getAuthorJobTitle().hashCode() : 0);
    result = 31 * result + getAuthorAvatarColor();
    return result;
  }

  @Override
  public String toString() {
    // Prints all five values through the getters, so the output is only valid for objects built by
    // a factory.
    return "ContributorFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", authorId=" + getAuthorId()
        + ", authorName=" + getAuthorName()
        + ", authorJobTitle=" + getAuthorJobTitle()
        + ", authorAvatarColor=" + getAuthorAvatarColor()
        + "}";
  }
}
