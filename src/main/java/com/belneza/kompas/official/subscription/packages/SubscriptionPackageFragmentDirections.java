/*
 * Builds the navigation actions that lead away from the subscription-package screen: to a web
 * view, to login and to a subscription-success screen. The login and success actions keep their
 * arguments in a string-keyed map that fluent setters fill. getArguments turns the map into a
 * Bundle, and getActionId pairs it with a fixed R.id value. Login needs a non-null fromPage,
 * checked both in its constructor and in its setter. hideNavbar is optional on both actions; when
 * it was never set, both the Bundle and the getter report true.
 */
package com.belneza.kompas.official.subscription.packages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import java.util.HashMap;

public class SubscriptionPackageFragmentDirections {
  @NonNull
  public static MainNavigationDirections.NavigateToWebView navigateToWebView(
      @NonNull String url, @NonNull String articleTitle) {
    // The web-view action is not built in this class; the url and title go straight to
    // MainNavigationDirections.
    return MainNavigationDirections.g(url, articleTitle);
  }

  @NonNull
  public static NavigateToLogin navigateToLogin(@NonNull String fromPage) {
    // fromPage is checked inside the constructor, so a null here throws IllegalArgumentException
    // immediately.
    return new NavigateToLogin(fromPage);
  }

  @NonNull
  public static NavigateToSubsSuccess navigateToSubsSuccess() {
    return new NavigateToSubsSuccess();
  }

  public static class NavigateToLogin implements NavDirections {
    /**
     * Holds only what was passed in or set; hideNavbar stays absent until setHideNavbar runs, and
     * its default is applied only when the map is read.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToLogin(@NonNull String fromPage) {
      // Explicit check, because @NonNull is an annotation only and does not stop null at runtime.
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToLogin setFromPage(@NonNull String fromPage) {
      // Repeating the check keeps fromPage non-null for the action's whole life, not just after
      // construction.
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      // Returning this allows chaining, as in navigateToLogin("x").setHideNavbar(false).
      return this;
    }

    @NonNull
    public NavigateToLogin setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // Falls back to true when hideNavbar is unset, matching getHideNavbar, so the Bundle
        // always carries the key.
        __result.putBoolean("hideNavbar", true);
      }
      // Always true here, since the constructor stores fromPage.
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __result.putString("fromPage", fromPage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed resource id for this action; equals and hashCode include it alongside the
      // arguments.
      return R.id.nav_using_login;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    public boolean getHideNavbar() {
      // Short-circuits, so the cast runs only when the key exists and an unset flag reads as true.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToLogin that = (NavigateToLogin) object;
      // Presence is compared as well, so an action with hideNavbar explicitly set to true is not
      // equal to one left unset, even though both getters return true.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToLogin(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", fromPage=" + getFromPage()
          + "}";
    }
  }

  /**
   * Uses the same map-plus-default scheme as NavigateToLogin, with hideNavbar as its only
   * argument.
   */
  public static class NavigateToSubsSuccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToSubsSuccess() {
    }

    @NonNull
    public NavigateToSubsSuccess setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // An unset flag is written as true, as getHideNavbar also reports it.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.nav_to_subs_success;
    }

    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToSubsSuccess that = (NavigateToSubsSuccess) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashing through the getter makes an unset flag and an explicit true hash alike; equals
      // still tells them apart by presence, which hashCode allows.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToSubsSuccess(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }
}
