/*
 * Holds the navigation arguments for the video detail screen, whose only argument is hideNavbar,
 * which reads as true when unset. Values enter through fromBundle, fromSavedStateHandle or the
 * Builder, and leave through toBundle or toSavedStateHandle, all working on one map keyed by
 * argument name. Both from methods always store an entry, but a Builder that is never given
 * setHideNavbar builds an instance with no entry.
 */
package com.belneza.kompas.official.menu.pages.video.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.L_2;

import java.util.HashMap;

public class VideoDetailFragmentArgs {
  /**
   * Maps the argument name to its boxed value; hideNavbar is the only key.
   */
  private final HashMap arguments = new HashMap();

  private VideoDetailFragmentArgs() {
  }

  private VideoDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoDetailFragmentArgs __result = new VideoDetailFragmentArgs();
    // Sets the bundle's unparcelling loader before any value is read from it.
    bundle.setClassLoader(VideoDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      // Without the key, true is stored, so a bundle that lacks hideNavbar produces the same value
      // as one holding true.
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoDetailFragmentArgs fromSavedStateHandle(@NonNull L_2 savedStateHandle) {
    VideoDetailFragmentArgs __result = new VideoDetailFragmentArgs();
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
    // Like toBundle, always writes hideNavbar, writing true when the map has no entry.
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
    VideoDetailFragmentArgs that = (VideoDetailFragmentArgs) object;
    // Compares presence before value, so an instance with no entry and one holding true are
    // unequal even though both read true.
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
    // Results are 32 for true and 31 for false; presence is left out, so objects that equals
    // accepts still hash alike.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoDetailFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VideoDetailFragmentArgs original) {
      // Takes a copy of the original's entries, so changing this Builder does not alter the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public VideoDetailFragmentArgs build() {
      // The constructor copies the map again, so a later setHideNavbar on this Builder does not
      // change the returned instance.
      VideoDetailFragmentArgs result = new VideoDetailFragmentArgs(arguments);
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
