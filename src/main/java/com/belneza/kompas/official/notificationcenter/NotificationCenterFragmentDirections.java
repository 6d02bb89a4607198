/*
 * Builds the navigation actions available from the notification center: its own action to the
 * daily top stories screen, plus pass-throughs to three shared actions in
 * MainNavigationDirections. NavigateToDailyTopStories starts with an empty argument map. Its
 * optional "hideNavbar" flag is stored only if setHideNavbar is called; otherwise both
 * getArguments and getHideNavbar report true. The pass-through methods forward their arguments
 * unchanged.
 */
package com.belneza.kompas.official.notificationcenter;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import java.util.HashMap;

public class NotificationCenterFragmentDirections {
  @NonNull
  public static NavigateToDailyTopStories navigateToDailyTopStories() {
    return new NavigateToDailyTopStories();
  }

  @NonNull
  public static MainNavigationDirections.NavigateToCommentList navigateToCommentList(
      @NonNull String postID, @NonNull String thumb, @NonNull String title, boolean hideBNV) {
    return MainNavigationDirections.navigateToCommentList(postID, thumb, title, hideBNV);
  }

  @NonNull
  public static MainNavigationDirections.NavigateToDetail navigateToDetail(
      @NonNull String guid, @NonNull String key) {
    return MainNavigationDirections.navigateToDetail(guid, key);
  }

  @NonNull
  public static MainNavigationDirections.NavigateToWebView navigateToWebView(@NonNull String url,
      @NonNull String title) {
    return MainNavigationDirections.navigateToWebView(url, title);
  }

  /**
   * Navigation action identified by R.id.navigate_to_daily_top_stories that carries one optional
   * boolean.
   */
  public static class NavigateToDailyTopStories implements NavDirections {
    /**
     * Empty until setHideNavbar is called; whether the key is present matters to equals.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToDailyTopStories() {
    }

    @NonNull
    public NavigateToDailyTopStories setHideNavbar(boolean hideNavbar) {
      // The boolean is stored boxed and returned with this, so calls can be chained.
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes the stored flag, or true when none was set, so the destination always receives a
      // hideNavbar value.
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
      return R.id.navigate_to_daily_top_stories;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // With no stored value this returns true, the same default that getArguments writes.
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
      NavigateToDailyTopStories that = (NavigateToDailyTopStories) object;
      // Presence is compared before value, so an action built with an explicit setHideNavbar(true)
      // is not equal to one where the setter was never called, even though both send true.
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
      // For true the result is 31*(31+1) + actionId = 992 + actionId, and for false it is 961 +
      // actionId; the two actions that are unequal only by key presence therefore share a hash,
      // which equals permits.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToDailyTopStories(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }
}
