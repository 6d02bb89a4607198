/*
 * Stores one boolean argument, hideNavbar, for a navigation destination, and uses true whenever
 * the key is missing. The two from factories always fill in a value, while an empty Builder leaves
 * the key out until setHideNavbar is called. The two to methods always write the flag out. equals,
 * hashCode and toString all go through getHideNavbar.
 */
package com.belneza.kompas.official.events.eventticket;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class EventTicketFragmentArgs implements NavArgs {
  /**
   * Contains either nothing or a boxed Boolean under hideNavbar. The map is raw, so reads cast
   * back to boolean.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which put the key in right away.
   */
  private EventTicketFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EventTicketFragmentArgs(HashMap argumentsMap) {
    // Copies the supplied map, so the Builder can keep changing without affecting this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventTicketFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EventTicketFragmentArgs __result = new EventTicketFragmentArgs();
    boolean hideNavbar;
    // The Bundle value is used only when BuilderAppender.hasArgument reports the key for this
    // class. Otherwise true is stored, so the result always has the key.
    if (BuilderAppender.hasArgument(bundle, EventTicketFragmentArgs.class, "hideNavbar")) {
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventTicketFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EventTicketFragmentArgs __result = new EventTicketFragmentArgs();
    boolean hideNavbar;
    if (savedStateHandle.contains("hideNavbar")) {
      // A null stored under the key throws NullPointerException on unboxing, and another type
      // throws ClassCastException.
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    return __result;
  }

  public boolean getHideNavbar() {
    // An absent key gives the default true. Only an instance from a no-arg Builder that never got
    // setHideNavbar can lack it.
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always puts the key, defaulting to true, so the Bundle reflects getHideNavbar.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle: the handle always gets the key, with true when none is stored here.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", true);
    }
    return __result;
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
    EventTicketFragmentArgs that = (EventTicketFragmentArgs) object;
    // Presence of the key is checked before its value. An instance with no key and one holding
    // true read alike, yet they compare unequal.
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
    // true hashes to 31 + 1 = 32 and false to 31. Equal instances carry the same value, so their
    // hashes match.
    result = 31 * result + ((getHideNavbar()) ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + "}";
  }

  /**
   * Either empty or seeded from an existing instance. Repeated build calls each give an
   * independent instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(EventTicketFragmentArgs original) {
      // Copies, so edits here never reach original. A null original throws NullPointerException.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public EventTicketFragmentArgs build() {
      EventTicketFragmentArgs result = new EventTicketFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      // Boxes and stores the flag, then returns this for chaining.
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }
  }
}
