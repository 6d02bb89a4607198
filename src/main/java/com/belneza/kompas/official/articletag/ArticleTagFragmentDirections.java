/*
 * Static factories for navigation actions: each one wraps its parameters in an args object for a
 * NavController to navigate with. The class cannot be instantiated.
 */
package com.belneza.kompas.official.articletag;

import androidx.annotation.NonNull;

import unnamed.DetailAction;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.WebViewAction;

/**
 * The routes the tag page's rows take: an article's option sheet, the article, a web page.
 */
public class ArticleTagFragmentDirections {
  private ArticleTagFragmentDirections() {
  }

  /**
   * hideNavbar travels in the sheet's arguments, and MainActivity hides the bottom tabs when a
   * destination's hideNavbar is true.
   */
  @NonNull
  public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
      @NonNull String guid, @NonNull String channel, @NonNull String title, long date,
      String thumbnail, @NonNull String link) {
    return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
  }

  @NonNull
  public static DetailAction actionGlobalDetailAction(@NonNull String guid, @NonNull String origin) {
    return new DetailAction(guid, origin);
  }

  @NonNull
  public static WebViewAction navigateToWebviewDialog(@NonNull String url, @NonNull String title) {
    return new WebViewAction(url, title);
  }
}
