/*
 * Holds the single hideNavbar argument of the image detail screen and converts it between a
 * Bundle, a SavedStateHandle and this object. Reading from either source stores true when
 * hideNavbar is absent. The Builder starts either from true or from a copy of an existing
 * instance, so every way of obtaining an instance leaves the key in the map. The to-methods write
 * the value back under the same key, so a round trip keeps it.
 */
package com.belneza.kompas.official.detail.subpages.imagedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class ImageDetailViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ImageDetailViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ImageDetailViewFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so later Builder changes do not reach an instance that has already been
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ImageDetailViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ImageDetailViewFragmentArgs __args = new ImageDetailViewFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      // The value is cast to Boolean and unboxed, so the handle has to hold a Boolean under this
      // key.
      boolean hideNavbar = (Boolean) savedStateHandle.get("hideNavbar");
      __args.arguments.put("hideNavbar", hideNavbar);
    } else {
      __args.arguments.put("hideNavbar", true);
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ImageDetailViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ImageDetailViewFragmentArgs __args = new ImageDetailViewFragmentArgs();
    // hideNavbar is read only when BuilderAppender.hasArgument reports it for this class.
    // Otherwise true is stored, matching the other defaults.
    if (BuilderAppender.hasArgument(bundle, ImageDetailViewFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar = bundle.getBoolean("hideNavbar");
      __args.arguments.put("hideNavbar", hideNavbar);
    } else {
      __args.arguments.put("hideNavbar", true);
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // There is no default here because the key is always present: every factory and Builder path
    // puts it.
    return (boolean) arguments.get("hideNavbar");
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
    ImageDetailViewFragmentArgs that = (ImageDetailViewFragmentArgs) object;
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
    // Only the flag feeds the hash, so true gives 31*1+1=32 and false gives 31.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImageDetailViewFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ImageDetailViewFragmentArgs original) {
      // Starts from a copy of the given instance's map, so the setters change only the Builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
      // A fresh Builder defaults hideNavbar to true, the same value the factories use when the key
      // is missing.
      this.arguments.put("hideNavbar", true);
    }

    @NonNull
    public ImageDetailViewFragmentArgs build() {
      ImageDetailViewFragmentArgs result = new ImageDetailViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return (boolean) arguments.get("hideNavbar");
    }
  }
}
