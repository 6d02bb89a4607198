/*
 * Holds a single optional boolean navigation argument, hideNavbar, in a map and converts it
 * between a Bundle, a SavedStateHandle and a Builder. The two static readers always store a value
 * and put in true when the key is absent, so instances they create hold the key. Instances built
 * from an empty Builder do not hold it, and every getter and writer then falls back to the same
 * true. equals, hashCode and toString all read the flag through getHideNavbar, so whether the key
 * is present matters only to equals.
 */
package com.belneza.kompas.official.detail.subpages.vgc;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class VideoGeneratedContentFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it holds at most a "hideNavbar" Boolean, written only by the
   * static readers and by the private copying constructor.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoGeneratedContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoGeneratedContentFragmentArgs __result = new VideoGeneratedContentFragmentArgs();
    // The presence test goes through BuilderAppender.hasArgument with this class; when it reports
    // the key missing, true is stored, so a bundle without the flag reads back as hideNavbar ==
    // true.
    if (BuilderAppender.hasArgument(bundle, VideoGeneratedContentFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoGeneratedContentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VideoGeneratedContentFragmentArgs __result = new VideoGeneratedContentFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The cast unboxes the stored Object, so a key that is present with a null value ends in a
      // NullPointerException here rather than in the default.
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  private VideoGeneratedContentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoGeneratedContentFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later setter calls on the Builder
    // do not change args that were already built.
    this.arguments.putAll(argumentsMap);
  }

  public boolean getHideNavbar() {
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      // The default is written out, so the Bundle always carries the key and a round trip through
      // fromBundle gives the same flag.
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
    VideoGeneratedContentFragmentArgs that = (VideoGeneratedContentFragmentArgs) object;
    // Presence is compared before value: args from an empty Builder (no key) and args read from a
    // bundle with true both report true but are not equal.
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
    // Starting from 1, this gives 31 * 1 + 1 = 32 for true and 31 for false; only the value
    // counts, so the two unequal cases above still hash alike.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoGeneratedContentFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * All entries are copied, including whether the key is present, so build() gives args equal to
     * the original.
     */
    public Builder(VideoGeneratedContentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public VideoGeneratedContentFragmentArgs build() {
      VideoGeneratedContentFragmentArgs result = new VideoGeneratedContentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    public boolean getHideNavbar() {
      // Without setHideNavbar or copied args that hold the flag, this gives the default true.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
