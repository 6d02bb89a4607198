/*
 * Gathers static factories for the destinations this screen can open. Each one returns a fresh
 * object built from its parameters in the order given. The class holds no state and cannot be
 * instantiated. Most reference parameters are marked non-null; only the from parameters of
 * navigateToInterest and navigateToSubscriptionPackage accept null.
 */
package com.belneza.kompas.official.events.detailorder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class DetailOrderFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static methods.
   */
  private DetailOrderFragmentDirections() {
  }

  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
      @NonNull String title, @NonNull String text, @NonNull String backgroundColor, long id,
      @NonNull String textColor, @NonNull String image) {
    // Seven values pass through in declaration order. Several share the String type, so a
    // reordered parameter list would silently swap values in the result.
    return new NavigateToArticleDialogArgs(hideNavbar, title, text, backgroundColor, id, textColor, image);
  }

  @NonNull
  public static NavigateToCommentListDirections navigateToCommentList(@NonNull String articleId,
      @NonNull String articleAuthor, @NonNull String articleDate, boolean isLockComment) {
    // All four values pass straight through; isLockComment is the only one that is not a String.
    return new NavigateToCommentListDirections(articleId, articleAuthor, articleDate, isLockComment);
  }

  @NonNull
  public static DetailAction navigateToDetail(@NonNull String articleId,
      @NonNull String articleCategory) {
    return new DetailAction(articleId, articleCategory);
  }

  @NonNull
  public static NavigateToBundleArgs navigateToEPaper() {
    // Takes no arguments and returns a new NavigateToBundleArgs on each call.
    return new NavigateToBundleArgs();
  }

  @NonNull
  public static NavigateToInteractionDirections navigateToInteraction(@NonNull String type) {
    return new NavigateToInteractionDirections(type);
  }

  @NonNull
  public static NavigateToInterestArgs navigateToInterest(@Nullable String from) {
    // from may be null and is forwarded unchanged.
    return new NavigateToInterestArgs(from);
  }

  @NonNull
  public static NavigateToLoginDirections navigateToLogin(@NonNull String from) {
    return new NavigateToLoginDirections(from);
  }

  @NonNull
  public static NavigateToLoginDialogAction navigateToLoginDialog() {
    // Each call builds a new instance; nothing is cached between calls.
    return new NavigateToLoginDialogAction();
  }

  @NonNull
  public static ProfileAction navigateToProfile() {
    return new ProfileAction();
  }

  @NonNull
  public static NavigateToShareDialog navigateToShareDialog(@NonNull String model,
      @NonNull String content, @NonNull String title, @NonNull String url) {
    // All four parameters are Strings, so their order must match the constructor's order.
    return new NavigateToShareDialog(model, content, title, url);
  }

  @NonNull
  public static SubscriptionPackageArgs navigateToSubscriptionPackage(
      @NonNull String actionOrderUrl, @Nullable String from) {
    // actionOrderUrl is required, while from may be null.
    return new SubscriptionPackageArgs(actionOrderUrl, from);
  }

  @NonNull
  public static WebViewAction navigateToWebView(@NonNull String url, @NonNull String type) {
    return new WebViewAction(url, type);
  }
}
