/*
 * Carries the arguments of the report-comment screen: a boolean hideNavbar and four required
 * strings (guid, commentId, commentText and isParent), all held in one untyped map. Callers obtain
 * instances through fromBundle or fromSavedStateHandle. Each factory reads every key, defaults
 * hideNavbar to true when it is absent, and throws IllegalArgumentException when a required string
 * is missing or null. Typed getters cast the stored values back out, and toBundle or
 * toSavedStateHandle write the same keys back so the arguments can round-trip. Equality, hash code
 * and text form are all derived from the five values.
 */
package com.belneza.kompas.official.reportcomment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReportCommentFragmentArgs implements NavArgs {
  /**
   * Holds each argument under its key name. The raw map stores a Boolean for hideNavbar and a
   * String for the rest, so every getter must cast to the matching type.
   */
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  /**
   * Left empty so the factory methods can fill arguments key by key after validating each one.
   */
  private ReportCommentFragmentArgs() {
  }

  private ReportCommentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Builds the arguments from a navigation Bundle. The checks run in a fixed order, so a bundle
   * lacking both guid and commentId fails with the guid message first, and any thrown exception
   * means no object is returned.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static ReportCommentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReportCommentFragmentArgs __result = new ReportCommentFragmentArgs();
    // Sets the class loader before any getter so the Bundle can unparcel its contents with this
    // app's classes available.
    bundle.setClassLoader(ReportCommentFragmentArgs.class.getClassLoader());
    // A missing hideNavbar is not an error. It falls back to true, so a bundle holding only the
    // four strings yields getHideNavbar() == true.
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (bundle.containsKey("guid")) {
      String guid;
      guid = bundle.getString("guid");
      // A key that is present with a null value is rejected just like a missing key, which is what
      // lets the getters below be declared @NonNull.
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("guid", guid);
    } else {
      throw new IllegalArgumentException("Required argument \"guid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("commentId")) {
      String commentId;
      commentId = bundle.getString("commentId");
      if (commentId == null) {
        throw new IllegalArgumentException("Argument \"commentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("commentId", commentId);
    } else {
      throw new IllegalArgumentException("Required argument \"commentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("commentText")) {
      String commentText;
      commentText = bundle.getString("commentText");
      if (commentText == null) {
        throw new IllegalArgumentException("Argument \"commentText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("commentText", commentText);
    } else {
      throw new IllegalArgumentException("Required argument \"commentText\" is missing and does not have an android:defaultValue");
    }
    // isParent is read with getString and stored as a String. A boolean put under this key would
    // make getString return null and so throw here.
    if (bundle.containsKey("isParent")) {
      String isParent;
      isParent = bundle.getString("isParent");
      if (isParent == null) {
        throw new IllegalArgumentException("Argument \"isParent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("isParent", isParent);
    } else {
      throw new IllegalArgumentException("Required argument \"isParent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same checks, order and hideNavbar default as fromBundle, but reads from a
   * SavedStateHandle. Its get returns the stored object directly, so no class loader step comes
   * first.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static ReportCommentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ReportCommentFragmentArgs __result = new ReportCommentFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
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
    if (savedStateHandle.contains("commentId")) {
      String commentId;
      commentId = savedStateHandle.get("commentId");
      if (commentId == null) {
        throw new IllegalArgumentException("Argument \"commentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("commentId", commentId);
    } else {
      throw new IllegalArgumentException("Required argument \"commentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("commentText")) {
      String commentText;
      commentText = savedStateHandle.get("commentText");
      if (commentText == null) {
        throw new IllegalArgumentException("Argument \"commentText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("commentText", commentText);
    } else {
      throw new IllegalArgumentException("Required argument \"commentText\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isParent")) {
      String isParent;
      isParent = savedStateHandle.get("isParent");
      if (isParent == null) {
        throw new IllegalArgumentException("Argument \"isParent\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("isParent", isParent);
    } else {
      throw new IllegalArgumentException("Required argument \"isParent\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Casts straight from the map without a presence check, relying on the factories having stored
   * guid or thrown.
   */
  @SuppressWarnings("unused")
  @NonNull
  public String getGuid() {
    return (String) arguments.get("guid");
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getCommentId() {
    return (String) arguments.get("commentId");
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getCommentText() {
    return (String) arguments.get("commentText");
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getIsParent() {
    return (String) arguments.get("isParent");
  }

  /**
   * Unboxes the stored Boolean. Both factories store this key in each branch, either the read
   * value or the default true.
   */
  @SuppressWarnings("unused")
  public boolean getHideNavbar() {
    return (boolean) arguments.get("hideNavbar");
  }

  /**
   * Writes the map back into a fresh Bundle under the same keys, so fromBundle(args.toBundle())
   * rebuilds an equal object. The containsKey guards skip absent strings, while hideNavbar is
   * written as true when absent, matching the factory default.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("guid")) {
      String guid = (String) arguments.get("guid");
      __outBundle.putString("guid", guid);
    }
    if (arguments.containsKey("commentId")) {
      String commentId = (String) arguments.get("commentId");
      __outBundle.putString("commentId", commentId);
    }
    if (arguments.containsKey("commentText")) {
      String commentText = (String) arguments.get("commentText");
      __outBundle.putString("commentText", commentText);
    }
    if (arguments.containsKey("isParent")) {
      String isParent = (String) arguments.get("isParent");
      __outBundle.putString("isParent", isParent);
    }
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __outBundle.putBoolean("hideNavbar", hideNavbar);
    } else {
      __outBundle.putBoolean("hideNavbar", true);
    }
    return __outBundle;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, using the same keys and the same true default for
   * hideNavbar, so fromSavedStateHandle can read the result back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("guid")) {
      String guid = (String) arguments.get("guid");
      __outSavedStateHandle.set("guid", guid);
    }
    if (arguments.containsKey("commentId")) {
      String commentId = (String) arguments.get("commentId");
      __outSavedStateHandle.set("commentId", commentId);
    }
    if (arguments.containsKey("commentText")) {
      String commentText = (String) arguments.get("commentText");
      __outSavedStateHandle.set("commentText", commentText);
    }
    if (arguments.containsKey("isParent")) {
      String isParent = (String) arguments.get("isParent");
      __outSavedStateHandle.set("isParent", isParent);
    }
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __outSavedStateHandle.set("hideNavbar", hideNavbar);
    } else {
      __outSavedStateHandle.set("hideNavbar", true);
    }
    return __outSavedStateHandle;
  }

  /**
   * Compares key presence and then value for each argument in turn, returning false at the first
   * difference. hideNavbar is compared as a primitive and the strings with null-aware equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReportCommentFragmentArgs that = (ReportCommentFragmentArgs) object;
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
      return false;
    }
    if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
      return false;
    }
    if (arguments.containsKey("commentId") != that.arguments.containsKey("commentId")) {
      return false;
    }
    if (getCommentId() != null ? !getCommentId().equals(that.getCommentId()) : that.getCommentId() != null) {
      return false;
    }
    if (arguments.containsKey("commentText") != that.arguments.containsKey("commentText")) {
      return false;
    }
    if (getCommentText() != null ? !getCommentText().equals(that.getCommentText()) : that.getCommentText() != null) {
      return false;
    }
    if (arguments.containsKey("isParent") != that.arguments.containsKey("isParent")) {
      return false;
    }
    if (getIsParent() != null ? !getIsParent().equals(that.getIsParent()) : that.getIsParent() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the five values in a 31-multiplier chain starting from 1, with hideNavbar
   * contributing 1 or 0. For example, with hideNavbar true the first step gives 31 * 1 + 1 = 32.
   * Equal objects hash alike because both methods read the same getters.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
    result = 31 * result + (getCommentId() != null ? getCommentId().hashCode() : 0);
    result = 31 * result + (getCommentText() != null ? getCommentText().hashCode() : 0);
    result = 31 * result + (getIsParent() != null ? getIsParent().hashCode() : 0);
    return result;
  }

  /**
   * Renders all five values through their getters, for example
   * ReportCommentFragmentArgs{hideNavbar=true, guid=..., commentId=..., commentText=...,
   * isParent=...}.
   */
  @Override
  public String toString() {
    return "ReportCommentFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", guid=" + getGuid()
        + ", commentId=" + getCommentId()
        + ", commentText=" + getCommentText()
        + ", isParent=" + getIsParent()
        + "}";
  }
}
