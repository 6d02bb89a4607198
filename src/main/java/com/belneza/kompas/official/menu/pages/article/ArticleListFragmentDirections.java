/*
 * Provides static factories, one per destination reachable from the article list screen, each
 * returning a new action or args object for that destination. Every method passes its parameters,
 * in the same order, to the matching constructor and returns the result. Nothing is stored and no
 * state is shared between calls.
 */
package com.belneza.kompas.official.menu.pages.article;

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

public class ArticleListFragmentDirections {
  /**
   * The only constructor is private, so the class is used solely through its static methods.
   */
  private ArticleListFragmentDirections() {
  }

  /**
   * Forwards title, url, imageUrl and channel in that order; all four are declared non-null.
   */
  @NonNull
  public static NavigateToShareDialog navigateToShareDialog(@NonNull String title,
      @NonNull String url, @NonNull String imageUrl, @NonNull String channel) {
    return new NavigateToShareDialog(title, url, imageUrl, channel);
  }

  /**
   * guid is the only string marked nullable. hideNavbar and date are passed as primitives,
   * unchanged.
   */
  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
      @Nullable String guid, @NonNull String channel, @NonNull String title, long date,
      @NonNull String thumbnail, @NonNull String link) {
    return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
  }

  @NonNull
  public static WebViewAction navigateToWebView(@NonNull String url, @NonNull String channel) {
    // url and channel are passed through unchanged, in that order.
    return new WebViewAction(url, channel);
  }

  @NonNull
  public static DetailAction navigateToDetail(@NonNull String guid, @NonNull String origin) {
    // Here guid is declared non-null, whereas navigateToArticleDialog accepts a null guid.
    return new DetailAction(guid, origin);
  }

  @NonNull
  public static NavigateToBundleArgs navigateToEPaper() {
    // Takes no inputs and returns a fresh NavigateToBundleArgs on each call.
    return new NavigateToBundleArgs();
  }

  @NonNull
  public static NavigateToInterestArgs navigateToInterest(@NonNull String fromPage) {
    return new NavigateToInterestArgs(fromPage);
  }

  @NonNull
  public static NavigateToLoginDialogAction navigateToLoginDialog() {
    // Takes no inputs; each call builds a new object.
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
  public static NavigateToCommentListDirections navigateToCommentList(@NonNull String guid,
      @NonNull String fromPage, @NonNull String sortBy, boolean allowComment) {
    // allowComment is passed as a primitive, so it can never be null.
    return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
  }

  @NonNull
  public static NavigateToInteractionDirections navigateToInteraction(@NonNull String type) {
    return new NavigateToInteractionDirections(type);
  }

  @NonNull
  public static SubscriptionPackageArgs navigateToSubscriptionPackage(
      @Nullable String fromPage, @Nullable String actionUrl) {
    // Both parameters may be null. This is the only factory besides navigateToArticleDialog that
    // accepts null strings.
    return new SubscriptionPackageArgs(fromPage, actionUrl);
  }
}
