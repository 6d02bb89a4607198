/*
 * Holds the arguments for the article tag screen: an optional boolean hideNavbar that defaults to
 * true, and two required strings, tag and fromPage. fromBundle and fromSavedStateHandle read the
 * keys in the order hideNavbar, tag, fromPage and store each in a private HashMap. They throw
 * IllegalArgumentException as soon as a required key is missing or mapped to null. The getters
 * return the stored values, and toBundle and toSavedStateHandle write them back under the same
 * keys, so a round trip yields an equal object.
 */
package com.belneza.kompas.official.articletag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Args Class for {@link ArticleTagFragment}
 */
public class ArticleTagFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ArticleTagFragmentArgs() {
  }

  private ArticleTagFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleTagFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArticleTagFragmentArgs __result = new ArticleTagFragmentArgs();
    // Setting the class loader before any get lets the Bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(ArticleTagFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    // tag has no default: a missing key and a key mapped to null both end in
    // IllegalArgumentException, each with its own message.
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    // fromPage is checked only after tag, so when both are missing the exception names tag.
    if (bundle.containsKey("fromPage")) {
      String fromPage;
      fromPage = bundle.getString("fromPage");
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
  public static ArticleTagFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ArticleTagFragmentArgs __result = new ArticleTagFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      // SavedStateHandle.get returns the stored object, and it is unboxed into a boolean here.
      boolean hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    // The same rules as fromBundle apply: tag is required, must be non-null, and is checked before
    // fromPage.
    if (savedStateHandle.contains("tag")) {
      String tag;
      tag = savedStateHandle.get("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fromPage")) {
      String fromPage;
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
  public boolean getHideNavbar() {
    // The cast and unboxing rely on a factory having stored the key, which both factories always
    // do.
    return (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTag() {
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFromPage() {
    return (String) arguments.get("fromPage");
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
    // tag and fromPage get no fallback here because both factories already guarantee they are
    // present; only hideNavbar writes true when absent.
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    }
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
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.set("tag", tag);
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
    ArticleTagFragmentArgs that = (ArticleTagFragmentArgs) object;
    // For each key, presence is compared before value, in the order hideNavbar, tag, fromPage.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
      return false;
    }
    if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with hideNavbar true, tag "a" (97) and fromPage "b" (98), the steps give 31 * 1 + 1
    // = 32, then 31 * 32 + 97 = 1089, then 31 * 1089 + 98 = 33857.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The fields are listed in the same order the factories read them, which keeps log output
    // aligned with the reading order.
    return "ArticleTagFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", tag=" + getTag()
        + ", fromPage=" + getFromPage()
        + "}";
  }
}
