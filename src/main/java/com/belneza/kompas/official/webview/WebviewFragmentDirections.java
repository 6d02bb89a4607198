/*
 * Provides static factories for navigation actions leaving the web view screen, each passing its
 * parameters unchanged to an action object. navigateToCommentList delegates to
 * MainNavigationDirections instead of building its own object. navigateToDetail carries no
 * arguments, only the action id.
 */
package com.belneza.kompas.official.webview;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import unnamed.ActionIdDirections;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToShareDialog;
import unnamed.WebViewAction;

public class WebviewFragmentDirections {
  private WebviewFragmentDirections() {
  }

  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
      String guid, String channel, String title, long date,
      String thumbnail, String link) {
    return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
  }

  @NonNull
  public static WebViewAction navigateToWebView(String url, String channel) {
    return new WebViewAction(url, channel);
  }

  @NonNull
  public static NavigateToLoginDirections navigateToLogin(String fromPage) {
    return new NavigateToLoginDirections(fromPage);
  }

  @NonNull
  public static MainNavigationDirections.NavigateToCommentList navigateToCommentList(String articleGuid,
      String channel, String title, boolean isClosedCommentThr) {
    // The article guid, channel, title and closed-thread flag are forwarded in order. These
    // parameters differ from those of the comment-list factory in TrendingFragmentDirections.
    return MainNavigationDirections.navigateToCommentList(articleGuid, channel, title, isClosedCommentThr);
  }

  @NonNull
  public static NavigateToShareDialog navigateToShareDialog(String title, String url,
      String imageUrl, String channel) {
    return new NavigateToShareDialog(title, url, imageUrl, channel);
  }

  @NonNull
  public static NavDirections navigateToDetail() {
    // Only the resource id is passed, so the destination receives no arguments from this action.
    return new ActionIdDirections(R.id.navigateToDetail);
  }
}
