/*
 * Gathers the navigation actions available from one screen as static factory methods. Each method
 * only constructs an action object, passing its parameters straight to that object's constructor.
 * Two actions are defined here as nested classes, NavigateToQuizScore and NavigateToPlayIndex.
 * Each pairs a fixed action id from R.id with an optional hideNavbar argument that defaults to
 * true and is always written into the Bundle returned by getArguments. The other factories return
 * types from the unnamed package, and the private constructor leaves the class usable only through
 * its static methods.
 */
package com.belneza.kompas.official.menu.pages.play;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belneza.kompas.official.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToCommentListDirections;
import unnamed.DetailAction;
import unnamed.NavigateToBundleArgs;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToLoginDialogAction;
import unnamed.ProfileAction;
import unnamed.NavigateToShareDialog;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;

public class PlayQuizResultFragmentDirections {
  private PlayQuizResultFragmentDirections() {
  }

  @NonNull
  public static NavigateToPlayIndex navigateToPlayIndex() {
    // Each call returns a new instance with hideNavbar unset, so setHideNavbar on one result does
    // not affect another.
    return new NavigateToPlayIndex();
  }

  @NonNull
  public static NavigateToQuizScore navigateToQuizScore() {
    return new NavigateToQuizScore();
  }

  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(
      boolean hideNavbar, String guid, String channel, String title,
      long date, String thumbnail, String link) {
    // All seven parameters are forwarded in order without checks, so null strings reach the
    // constructor unchanged.
    return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
  }

  @NonNull
  public static NavigateToShareDialog navigateToShareDialog(
      String title, String url, String imageUrl, String channel) {
    return new NavigateToShareDialog(title, url, imageUrl, channel);
  }

  @NonNull
  public static NavigateToCommentListDirections navigateToCommentList(
      String guid, String fromPage, String sortBy, boolean allowComment) {
    // guid, fromPage, sortBy and allowComment pass through unchecked and in this order.
    return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
  }

  @NonNull
  public static DetailAction navigateToDetail(String guid, String origin) {
    return new DetailAction(guid, origin);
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
  public static NavigateToInterestArgs navigateToInterest(String fromPage) {
    return new NavigateToInterestArgs(fromPage);
  }

  @NonNull
  public static NavigateToLoginDirections navigateToLogin(String fromPage) {
    return new NavigateToLoginDirections(fromPage);
  }

  @NonNull
  public static NavigateToLoginDialogAction navigateToLoginDialog() {
    return new NavigateToLoginDialogAction();
  }

  @NonNull
  public static ProfileAction navigateToProfile() {
    return new ProfileAction();
  }

  @NonNull
  public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage, String actionUrl) {
    // Both strings are forwarded unchecked.
    return new SubscriptionPackageArgs(fromPage, actionUrl);
  }

  @NonNull
  public static WebViewAction navigateToWebView(String url, String channel) {
    return new WebViewAction(url, channel);
  }

  public static class NavigateToQuizScore implements NavDirections {
    /**
     * Holds at most one entry, hideNavbar. An empty map means the argument reads as true.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToQuizScore() {
    }

    @Override
    public int getActionId() {
      // The id is the same for every instance of this class. equals and hashCode still include it,
      // so they stay consistent with getActionId.
      return R.id.navigateToQuizScore;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is written even when it was never set, as true, so the destination always receives
      // a hideNavbar value.
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      return __outBundle;
    }

    @NonNull
    public NavigateToQuizScore setHideNavbar(boolean hideNavbar) {
      // Changes this instance and returns it for chaining. getArguments builds a new Bundle on
      // each call, so a later set shows up in the next Bundle.
      arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Returns the stored value, or the default true when setHideNavbar has not been called, as
     * getArguments does.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return arguments.containsKey("hideNavbar") ? (boolean) arguments.get("hideNavbar") : true;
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
      NavigateToQuizScore that = (NavigateToQuizScore) object;
      // An instance never given setHideNavbar is unequal to one set explicitly to true, though
      // both report true from getHideNavbar and getArguments.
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
      // Example: hideNavbar true gives 31 times 1 plus 1, which is 32, and the action id is then
      // added to 32 times 31. A false value gives 31 before the id is added.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToQuizScore(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Same structure as NavigateToQuizScore. It differs only in the id from R.id.navigateToPlayIndex
   * and the name printed by toString.
   */
  public static class NavigateToPlayIndex implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToPlayIndex() {
    }

    @Override
    public int getActionId() {
      return R.id.navigateToPlayIndex;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // As in NavigateToQuizScore, an unset hideNavbar is written as true.
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      return __outBundle;
    }

    @NonNull
    public NavigateToPlayIndex setHideNavbar(boolean hideNavbar) {
      arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // Returns the stored value, or the default true when setHideNavbar has not been called.
      return arguments.containsKey("hideNavbar") ? (boolean) arguments.get("hideNavbar") : true;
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
      NavigateToPlayIndex that = (NavigateToPlayIndex) object;
      // Unset and explicitly true instances are unequal but hash alike, because hashCode uses only
      // the effective value.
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
      // Prints the action id and the effective hideNavbar, so an unset value shows as true.
      return "NavigateToPlayIndex(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }
}
