/*
 * Holds the navigation arguments for the video index screen, whose only argument is the boolean
 * hideNavbar, with a default of true. Instances come from fromBundle, fromSavedStateHandle or the
 * Builder, and are written back out by toBundle or toSavedStateHandle. Every path uses one map
 * keyed by argument name, and a missing entry reads as true. Both from methods always store an
 * entry, but a Builder that never calls setHideNavbar builds an instance with no entry.
 */
package com.belneza.kompas.official.menu.pages.video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.L_2;

import java.util.HashMap;

public class VideoIndexFragmentArgs {
  /**
   * Maps each argument name to its boxed value, and hideNavbar is the only key used; the private
   * constructors keep callers from filling it directly.
   */
  private final HashMap arguments = new HashMap();

  private VideoIndexFragmentArgs() {
  }

  private VideoIndexFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoIndexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoIndexFragmentArgs __result = new VideoIndexFragmentArgs();
    // Sets the loader the bundle uses when it unparcels values, and does so before the first read.
    bundle.setClassLoader(VideoIndexFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      // A missing key stores true, so an empty bundle gives hideNavbar true, while a bundle
      // holding false gives false.
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoIndexFragmentArgs fromSavedStateHandle(@NonNull L_2 savedStateHandle) {
    VideoIndexFragmentArgs __result = new VideoIndexFragmentArgs();
    if (savedStateHandle.e("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = (Boolean) savedStateHandle.f("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // An absent key yields the default true. Instances from fromBundle or fromSavedStateHandle
    // always hold a value.
    return !arguments.containsKey("hideNavbar") || (boolean)arguments.get("hideNavbar");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", true);
    }
    return __result;
  }

  @NonNull
  public L_2 toSavedStateHandle() {
    L_2 __result = new L_2();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.l("hideNavbar", hideNavbar);
    } else {
      __result.l("hideNavbar", true);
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
    VideoIndexFragmentArgs that = (VideoIndexFragmentArgs) object;
    // Key presence counts as well as the value, so a Builder instance with no setHideNavbar call
    // (no entry, reads true) is not equal to fromBundle of an empty bundle (entry true).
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
    // Gives 31*1+1 = 32 for true and 31 for false; it ignores presence, so objects that equals
    // accepts still get the same hash.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoIndexFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VideoIndexFragmentArgs original) {
      // Copies the original's entries, so setters called later on this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public VideoIndexFragmentArgs build() {
      // The private constructor copies the map again, so setHideNavbar calls made after build do
      // not reach the built instance.
      VideoIndexFragmentArgs result = new VideoIndexFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
