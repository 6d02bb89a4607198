package com.belneza.kompas.official.webview;

import androidx.annotation.NonNull;

import com.belneza.kompas.official.R;

import unnamed.ActionIdDirections;
import unnamed.NavigateToArticleDialog;
import unnamed.NavigateToCommentListAction;
import unnamed.NavigateToLoginAction;
import unnamed.ShareDialogAction;
import unnamed.WebViewArgs;
import unnamed.x35;

/**
 * Actions that leave the web view screen. Each factory only wraps its arguments in the action
 * object.
 */
public class WebviewFragmentDirections {
  private WebviewFragmentDirections() {
  }

  @NonNull
  public static NavigateToArticleDialog navigateToArticleDialog(boolean allowComment,
      String articleGuid, String channel, String commentThreadId, long publishedDate,
      String title, String uri) {
    return new NavigateToArticleDialog(allowComment, articleGuid, channel, commentThreadId, publishedDate, title, uri);
  }

  @NonNull
  public static WebViewArgs navigateToWebView(String url, String channel) {
    return new WebViewArgs(url, channel);
  }

  @NonNull
  public static NavigateToLoginAction navigateToLogin(String fromPage) {
    return new NavigateToLoginAction(fromPage);
  }

  @NonNull
  public static NavigateToCommentListAction navigateToCommentList(String articleGuid,
      String channel, String title, boolean isClosedCommentThr) {
    return new NavigateToCommentListAction(articleGuid, channel, title, isClosedCommentThr);
  }

  @NonNull
  public static ShareDialogAction navigateToShareDialog(String assetId, String subtitleText,
      String thumbnailUrl, String titleText) {
    return new ShareDialogAction(assetId, subtitleText, thumbnailUrl, titleText);
  }

  @NonNull
  public static x35 navigateToDetail() {
    // No arguments are attached, so only the action id is wrapped.
    return new ActionIdDirections(R.id.navigateToDetail);
  }
}
