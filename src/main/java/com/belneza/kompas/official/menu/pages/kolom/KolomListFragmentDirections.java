package com.belneza.kompas.official.menu.pages.kolom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * Offers the same destinations and signatures as ArticleListFragmentDirections. Each call returns
 * a new action object, and the private constructor blocks instantiation.
 */
public class KolomListFragmentDirections {
  private KolomListFragmentDirections() {
  }

  /**
   * Nothing is checked here; arguments pass to the constructor in parameter order.
   */
  @NonNull
  public static NavigateToShareDialog navigateToShareDialog(@NonNull String channel,
      @NonNull String guid, @NonNull String subject, @NonNull String url) {
    return new NavigateToShareDialog(channel, guid, subject, url);
  }

  /**
   * channel is the only nullable string. hideNavbar and timestamp are passed as primitives,
   * unchanged.
   */
  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
      @Nullable String channel, @NonNull String commentId, @NonNull String guid, long timestamp,
      @NonNull String title, @NonNull String url) {
    return new NavigateToArticleDialogArgs(hideNavbar, channel, commentId, guid, timestamp, title, url);
  }

  @NonNull
  public static WebViewAction navigateToWebView(@NonNull String channel, @NonNull String url) {
    return new WebViewAction(channel, url);
  }

  @NonNull
  public static DetailAction navigateToDetail(@NonNull String channel, @NonNull String guid) {
    return new DetailAction(channel, guid);
  }

  @NonNull
  public static NavigateToBundleArgs navigateToEPaper() {
    return new NavigateToBundleArgs();
  }

  @NonNull
  public static NavigateToInterestArgs navigateToInterest(@NonNull String fromPage) {
    return new NavigateToInterestArgs(fromPage);
  }

  @NonNull
  public static NavigateToLoginDialogAction navigateToLoginDialog() {
    return new NavigateToLoginDialogAction();
  }

  @NonNull
  public static NavigateToLoginDirections navigateToLogin(@NonNull String fromPage) {
    return new NavigateToLoginDirections(fromPage);
  }

  @NonNull
  public static ProfileAction navigateToProfile() {
    return new ProfileAction();
  }

  @NonNull
  public static NavigateToCommentListDirections navigateToCommentList(@NonNull String type,
      @NonNull String fromPage, @NonNull String url, boolean hasCommented) {
    return new NavigateToCommentListDirections(type, fromPage, url, hasCommented);
  }

  @NonNull
  public static NavigateToInteractionDirections navigateToInteraction(@NonNull String fromPage) {
    return new NavigateToInteractionDirections(fromPage);
  }

  /**
   * Both values may be null and are passed through as given.
   */
  @NonNull
  public static SubscriptionPackageArgs navigateToSubscriptionPackage(
      @Nullable String subscriptionNumber, @Nullable String fromPage) {
    return new SubscriptionPackageArgs(subscriptionNumber, fromPage);
  }
}
