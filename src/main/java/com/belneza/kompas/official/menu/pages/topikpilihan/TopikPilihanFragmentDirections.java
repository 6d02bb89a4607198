/*
 * Builds the navigation actions available from the topic list screen: one action of its own that
 * opens a sublist for a given guid, and pass-throughs to the shared actions in
 * MainNavigationDirections. Each static factory returns a NavDirections object, which pairs an
 * action id with a fresh argument Bundle for the androidx Navigation NavController to use.
 * NavigateToTopilSublist stores its guid in a private map and writes it into the Bundle under the
 * key "guid". ToPilSubListFragmentArgs.fromBundle requires that same key, so the two must stay in
 * step.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import java.util.HashMap;

public class TopikPilihanFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points, so this class is
   * never instantiated.
   */
  private TopikPilihanFragmentDirections() {
  }

  /**
   * Rejects a null guid with IllegalArgumentException, because the NavigateToTopilSublist
   * constructor checks it.
   */
  @NonNull
  public static NavigateToTopilSublist navigateToTopilSublist(@NonNull String guid) {
    return new NavigateToTopilSublist(guid);
  }

  /**
   * Forwards every argument unchanged to the shared action; premiumDate is the only argument
   * allowed to be null.
   */
  @NonNull
  public static MainNavigationDirections.NavigateToArticleDialog navigateToArticleDialog(
      boolean isUserPremium, @NonNull String guid, @NonNull String title, @NonNull String thumb,
      long datePublish, @Nullable String premiumDate, @NonNull String key) {
    return MainNavigationDirections.navigateToArticleDialog(isUserPremium, guid, title, thumb, datePublish, premiumDate, key);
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
  public static MainNavigationDirections.NavigateToInteraction navigateToInteraction(
      @NonNull String guid) {
    return MainNavigationDirections.navigateToInteraction(guid);
  }

  @NonNull
  public static MainNavigationDirections.NavigateToLogin navigateToLogin(@NonNull String key) {
    return MainNavigationDirections.navigateToLogin(key);
  }

  @NonNull
  public static MainNavigationDirections.NavigateToSubscriptionPackage navigateToSubscriptionPackage(
      @NonNull String key) {
    return MainNavigationDirections.navigateToSubscriptionPackage(key);
  }

  @NonNull
  public static MainNavigationDirections.NavigateToWebView navigateToWebView(@NonNull String url,
      @NonNull String title) {
    return MainNavigationDirections.navigateToWebView(url, title);
  }

  /**
   * Navigation action that carries one required string, guid, and is identified by
   * R.id.navigate_to_topil_sublist.
   */
  public static class NavigateToTopilSublist implements NavDirections {
    /**
     * Raw map from argument name to value; "guid" is present from construction onward, because
     * both the constructor and setGuid store it.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToTopilSublist(@NonNull String guid) {
      // @NonNull is only an annotation, so this explicit check is what actually stops a null guid
      // at runtime.
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
    }

    @NonNull
    public NavigateToTopilSublist setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored guid in place and returns this, so calls can be chained on the same
      // object.
      this.arguments.put("guid", guid);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes a caller makes to it never reach the
      // stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("guid")) {
        String guid = (String) arguments.get("guid");
        __result.putString("guid", guid);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.navigate_to_topil_sublist;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToTopilSublist that = (NavigateToTopilSublist) object;
      // Two actions are equal only when both hold the same guid and share the action id.
      if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
        return false;
      }
      if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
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
      // For a guid with hash h, the result is 31*(31+h) + actionId, which matches equals because
      // it uses the same two fields.
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToTopilSublist(actionId=" + getActionId() + "){"
          + "guid=" + getGuid()
          + "}";
    }
  }
}
