/*
 * Holds the trending screen's single navigation argument, hideNavbar, in a private map and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle fill
 * the map with the stored value or with false. toBundle and toSavedStateHandle write it back with
 * the same false default. Builder copies its map into a new instance through the private map
 * constructor. Equality depends on whether the key is present as well as on its value.
 */
package com.belneza.kompas.official.trending;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class TrendingFragmentArgs implements NavArgs {
  /**
   * Key presence matters: a missing "hideNavbar" reads as false through getHideNavbar, but it
   * makes equals differ from an instance that holds an explicit false.
   */
  private final HashMap arguments = new HashMap();

  private TrendingFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private TrendingFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later Builder calls do not change
    // an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  public static TrendingFragmentArgs fromBundle(Bundle bundle) {
    TrendingFragmentArgs __result = new TrendingFragmentArgs();
    TrendingFragmentArgs __firstArgument = __result;
    // __firstArgument is only another reference to __result. Presence here is decided by
    // BuilderAppender.hasArgument rather than bundle.containsKey, and both branches store the key,
    // so the result always holds it.
    if (BuilderAppender.hasArgument(bundle,TrendingFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __firstArgument.arguments.put("hideNavbar", hideNavbar);
    } else {
      __firstArgument.arguments.put("hideNavbar", false);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  public static TrendingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    TrendingFragmentArgs __result = new TrendingFragmentArgs();
    TrendingFragmentArgs __firstArgument = __result;
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The (Boolean) cast is unboxed into a primitive, so a key that is present but holds null
      // ends in a NullPointerException rather than taking the false default.
      hideNavbar = (Boolean) savedStateHandle.get("hideNavbar");
      __firstArgument.arguments.put("hideNavbar", hideNavbar);
    } else {
      __firstArgument.arguments.put("hideNavbar", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static HashMap getArgumentsMap(@NonNull TrendingFragmentArgs $value) {
    // Returns the instance's own map, not a copy, so writes to it change this object.
    return $value.arguments;
  }

  public boolean getHideNavbar() {
    return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", false);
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
    TrendingFragmentArgs that = (TrendingFragmentArgs) object;
    // Example: new Builder().build() has no key, while fromBundle(new Bundle()) stores false; both
    // report false from getHideNavbar, yet they are not equal here.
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
    // Only the value is hashed: true gives 31 + 1 = 32 and false gives 31, so the two unequal
    // instances above share a hash.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrendingFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TrendingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public TrendingFragmentArgs build() {
      TrendingFragmentArgs result = new TrendingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getHideNavbar() {
      return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
    }
  }
}
