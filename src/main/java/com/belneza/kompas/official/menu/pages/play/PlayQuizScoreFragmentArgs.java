/*
 * Holds one optional navigation argument, hideNavbar, in an untyped HashMap, with true as its
 * default wherever it is read or written. fromBundle and fromSavedStateHandle always return an
 * instance holding the key, storing true when the source lacks it. toBundle and toSavedStateHandle
 * always write the key back. The Builder starts empty or from a copy of an existing instance, and
 * build() copies its map into a new instance.
 */
package com.belneza.kompas.official.menu.pages.play;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class PlayQuizScoreFragmentArgs implements NavArgs {
  /**
   * Either empty or holding one Boolean under hideNavbar. Only Builder.build, called without
   * setHideNavbar, produces the empty case.
   */
  private final HashMap arguments = new HashMap();

  private PlayQuizScoreFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PlayQuizScoreFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayQuizScoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlayQuizScoreFragmentArgs __result = new PlayQuizScoreFragmentArgs();
    // When BuilderAppender.hasArgument does not confirm the key, true is stored, so the returned
    // instance never has an empty map.
    if (BuilderAppender.hasArgument(bundle, PlayQuizScoreFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayQuizScoreFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PlayQuizScoreFragmentArgs __result = new PlayQuizScoreFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // A null stored value throws NullPointerException when cast to boolean, and a non-Boolean
      // value throws ClassCastException.
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // An absent key yields the default true. Instances from fromBundle or fromSavedStateHandle
    // always hold the key.
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // An empty map is written as true, so the Bundle always carries the key.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __outBundle.putBoolean("hideNavbar", hideNavbar);
    } else {
      __outBundle.putBoolean("hideNavbar", true);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __outSavedStateHandle.set("hideNavbar", hideNavbar);
    } else {
      __outSavedStateHandle.set("hideNavbar", true);
    }
    return __outSavedStateHandle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlayQuizScoreFragmentArgs that = (PlayQuizScoreFragmentArgs) object;
    // Presence is compared before value. An empty instance from Builder and one holding true are
    // therefore unequal, yet both hash to 32, which is 31 times 1 plus 1.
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
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlayQuizScoreFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap _arguments = new HashMap();

    /**
     * Leaves the map empty, so the built instance reads hideNavbar as true but lacks the key for
     * equals.
     */
    public Builder() {
    }

    public Builder(@NonNull PlayQuizScoreFragmentArgs original) {
      _arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PlayQuizScoreFragmentArgs build() {
      // Copies _arguments, so later setHideNavbar calls on this Builder do not alter instances
      // already built.
      PlayQuizScoreFragmentArgs _result = new PlayQuizScoreFragmentArgs(_arguments);
      return _result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      _arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !_arguments.containsKey("hideNavbar") || (boolean) _arguments.get("hideNavbar");
    }
  }
}
