/*
 * Gathers the navigation actions available from the image detail screen as static factories. Each
 * factory returns a new object built from its parameters and does no other work. Most destinations
 * take strings such as guid, link or fromPage, while navigateToEPaper, navigateToLoginDialog and
 * navigateToProfile take none. The private constructor prevents instances.
 */
package com.belneza.kompas.official.detail.subpages.imagedetail;

import androidx.annotation.NonNull;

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

public class ImageDetailViewFragmentDirections {
  private ImageDetailViewFragmentDirections() {
  }

  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
      @NonNull String channel, @NonNull String commentId, @NonNull String guid, long href,
      @NonNull String link, @NonNull String title) {
    // Takes the same argument order as the comment list directions: hideNavbar first, then href as
    // a long among the strings.
    return new NavigateToArticleDialogArgs(hideNavbar, channel, commentId, guid, href, link, title);
  }

  @NonNull
  public static NavigateToCommentListDirections navigateToCommentList(@NonNull String guid,
      @NonNull String sortBy, @NonNull String version, boolean allowComment) {
    return new NavigateToCommentListDirections(guid, sortBy, version, allowComment);
  }

  @NonNull
  public static DetailAction navigateToDetail(@NonNull String guid, @NonNull String link) {
    // Here the detail destination requires guid and link, unlike the argument-free
    // navigateToDetail in the comment list directions.
    return new DetailAction(guid, link);
  }

  @NonNull
  public static NavigateToBundleArgs navigateToEPaper() {
    return new NavigateToBundleArgs();
  }

  @NonNull
  public static NavigateToInteractionDirections navigateToInteraction(@NonNull String fromPage) {
    return new NavigateToInteractionDirections(fromPage);
  }

  @NonNull
  public static NavigateToInterestArgs navigateToInterest(@NonNull String fromPage) {
    return new NavigateToInterestArgs(fromPage);
  }

  @NonNull
  public static NavigateToLoginDirections navigateToLogin(@NonNull String fromPage) {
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
  public static NavigateToShareDialog navigateToShareDialog(@NonNull String imageUrl,
      @NonNull String shareMessage, @NonNull String guid, @NonNull String link) {
    return new NavigateToShareDialog(imageUrl, shareMessage, guid, link);
  }

  @NonNull
  public static SubscriptionPackageArgs navigateToSubscriptionPackage(@NonNull String actionUrl,
      @NonNull String fromPage) {
    // actionUrl comes before fromPage. Both are Strings, so swapped arguments would still compile.
    return new SubscriptionPackageArgs(actionUrl, fromPage);
  }

  @NonNull
  public static WebViewAction navigateToWebView(@NonNull String url, @NonNull String title) {
    return new WebViewAction(url, title);
  }
}
