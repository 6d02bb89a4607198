/*
 * Offers the eight navigation actions reachable from the video detail screen. Each factory passes
 * its parameters unchanged, and in order, to the matching static method on Z_2 and returns that
 * result. VideoIndexFragmentDirections has the same eight methods with the same signatures, so a
 * change to a Z_2 signature affects both files.
 */
package com.belneza.kompas.official.menu.pages.video.detail;

import G1.Z_2;

import androidx.annotation.NonNull;

public class VideoDetailFragmentDirections {
  /**
   * The private constructor leaves only the static factories usable.
   */
  private VideoDetailFragmentDirections() {
  }

  @NonNull
  public static Z_2.b_2 navigateToArticleDialog(boolean isCommentAvalaiable,
      @NonNull String articleId, @NonNull String title, @NonNull String link, long likeCount,
      String mode, @NonNull String section) {
    return Z_2.a(isCommentAvalaiable, articleId, title, link, likeCount, mode, section);
  }

  @NonNull
  public static Z_2.c_2 navigateToCommentList(@NonNull String targetId, @NonNull
      String targetType, @NonNull String title, boolean createAction) {
    return Z_2.b(targetId, targetType, title, createAction);
  }

  @NonNull
  public static Z_2.d_2 navigateToDetail(@NonNull String id, @NonNull String slug) {
    return Z_2.c(id, slug);
  }

  @NonNull
  public static Z_2.e_2 navigateToInteraction(@NonNull String targetId) {
    return Z_2.d(targetId);
  }

  @NonNull
  public static Z_2.f_2 navigateToLogin(@NonNull String route) {
    return Z_2.e(route);
  }

  @NonNull
  public static Z_2.g_2 navigateToShareDialog(@NonNull String title,
      @NonNull String link, @NonNull String typePlatform) {
    return Z_2.f(title, link, typePlatform);
  }

  @NonNull
  public static Z_2.h_2 navigateToSubscriptionPackage(@NonNull String route,
      @NonNull String recommendationYn) {
    return Z_2.g(route, recommendationYn);
  }

  @NonNull
  public static Z_2.i_2 navigateToWebView(@NonNull String title, @NonNull String link) {
    return Z_2.h(title, link);
  }
}
