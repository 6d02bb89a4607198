package com.belneza.kompas.official.menu.pages.topikpilihan.sublist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belneza.kompas.official.MainNavigationDirections;

/**
 * Navigation from the sublist screen. It defines no actions of its own. Each method passes its
 * arguments unchanged and in order to MainNavigationDirections.
 */
public class ToPilSubListFragmentDirections {
  private ToPilSubListFragmentDirections() {
  }

  /**
   * premiumDate is the only nullable argument. The others must be non-null.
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
}
