/*
 * Offers one static factory per navigation action that leaves the trending screen, each returning
 * an object that carries the action and its arguments. Most factories pass their parameters
 * unchanged to classes defined elsewhere, and navigateToUserAct wraps a bare action id. Three
 * actions are modeled by the nested classes below. Each nested class keeps an optional hideNavbar
 * in its own map and fixes its action id. When the flag was never set, each fills in a per-action
 * default: true for search and notification center, false for settings.
 */
package com.belneza.kompas.official.trending;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.belneza.kompas.official.R;

import java.util.HashMap;

import unnamed.ActionIdDirections;
import unnamed.DetailAction;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToBundleArgs;
import unnamed.NavigateToCommentListDirections;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDialogAction;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToShareDialog;
import unnamed.ProfileAction;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;
import androidx.navigation.NavDirections;

public class TrendingFragmentDirections {
  private TrendingFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToUserAct() {
    // This action takes no arguments, so only its resource id is handed to ActionIdDirections.
    @IdRes int _id = R.id.navigateToUserAct;
    return new ActionIdDirections(_id);
  }

  @NonNull
  public static NavigateToLoginDialogAction navigateToLoginDialog() {
    return new NavigateToLoginDialogAction();
  }

  @NonNull
  public static NavigateToLoginDirections navigateToLogin(String fromPage) {
    return new NavigateToLoginDirections(fromPage);
  }

  @NonNull
  public static NavigateToSearch navigateToSearch() {
    return new NavigateToSearch();
  }

  @NonNull
  public static NavigateToSettings navigateToSettings() {
    return new NavigateToSettings();
  }

  @NonNull
  public static WebViewAction navigateToWebView(String url, String channel) {
    return new WebViewAction(url, channel);
  }

  @NonNull
  public static NavigateToBundleArgs navigateToEPaper() {
    return new NavigateToBundleArgs();
  }

  @NonNull
  public static NavigateToInteractionDirections navigateToInteraction(String type) {
    return new NavigateToInteractionDirections(type);
  }

  @NonNull
  public static NavigateToNotificationCenter navigateToNotificationCenter() {
    return new NavigateToNotificationCenter();
  }

  @NonNull
  public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage,
      String actionUrl) {
    return new SubscriptionPackageArgs(fromPage, actionUrl);
  }

  @NonNull
  public static NavigateToInterestArgs navigateToInterest(String fromPage) {
    return new NavigateToInterestArgs(fromPage);
  }

  @NonNull
  public static NavigateToCommentListDirections navigateToCommentList(String guid,
      String fromPage, String sortBy, boolean allowComment) {
    // The four values are forwarded in declared order, with allowComment kept as a primitive
    // boolean.
    return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
  }

  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
      String guid, String channel, String title, long date,
      String thumbnail, String link) {
    // All seven values, including date as a long, are passed on unchanged and in the same order.
    return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
  }

  @NonNull
  public static NavigateToShareDialog navigateToShareDialog(String title, String url,
      String imageUrl, String channel) {
    return new NavigateToShareDialog(title, url, imageUrl, channel);
  }

  @NonNull
  public static DetailAction navigateToDetail(String guid, String origin) {
    return new DetailAction(guid, origin);
  }

  @NonNull
  public static ProfileAction navigateToProfile() {
    return new ProfileAction();
  }

  /**
   * Action to the search screen; its only argument, hideNavbar, defaults to true when
   * setHideNavbar is never called.
   */
  public static class NavigateToSearch implements NavDirections {
    /**
     * Holds only values set through setHideNavbar; an absent key is what makes the default apply.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from navigateToSearch.
     */
    private NavigateToSearch() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSearch setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      // Returns this so the call can be chained onto navigateToSearch().
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both branches put the key, so the bundle always carries hideNavbar: the stored value, or
      // true if none was set.
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The id is fixed for the class, so in equals and hashCode it never tells two
      // NavigateToSearch objects apart.
      return R.id.navigateToSearch;
    }

    /**
     * Returns what setHideNavbar stored, or the default true that getArguments also uses.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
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
      NavigateToSearch that = (NavigateToSearch) object;
      // Presence is compared before the value. An object given setHideNavbar(true) is not equal to
      // an untouched one, although both getHideNavbar and getArguments give true for each.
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
      // Example: unset or true gives 31 + 1 = 32, then 31 * 32 + id = 992 + id; false gives 31,
      // then 961 + id.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToSearch(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Same shape as NavigateToSearch, but the hideNavbar default here is false, in getArguments and
   * getHideNavbar alike.
   */
  public static class NavigateToSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToSettings() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSettings setHideNavbar(boolean hideNavbar) {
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
        // Default false, matching getHideNavbar; the two defaults must agree, or toString and
        // equals would describe a value the bundle does not carry.
        __result.putBoolean("hideNavbar", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.navigateToSettings;
    }

    /**
     * The constructor stores no default, so until setHideNavbar this returns the default false.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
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
      NavigateToSettings that = (NavigateToSettings) object;
      // As in NavigateToSearch, an explicit setHideNavbar(false) makes this unequal to an
      // untouched instance.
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
      // Unset or false gives 31, then 31 * 31 + id = 961 + id; true gives 992 + id.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToSettings(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Third copy of the pattern, with hideNavbar defaulting to true as for search.
   */
  public static class NavigateToNotificationCenter implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToNotificationCenter() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToNotificationCenter setHideNavbar(boolean hideNavbar) {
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
        // Default true, the same value getHideNavbar reports when no key is stored.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.navigateToNotificationCenter;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // The negated check yields true for a missing key without reading the map; otherwise the
      // stored value is returned.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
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
      NavigateToNotificationCenter that = (NavigateToNotificationCenter) object;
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToNotificationCenter(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }
}
