/*
 * Holds the generated-content page's views: four button rows, a background image and a gradient
 * view, and a scrolling description with its text and show-more link. Nothing is looked up here;
 * the constructor stores the caller's views.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of fragment_video_generated_content that the listen-to-article screen uses.
 * The screen checks every view of the layout before building this, so every field is non-null.
 */
public final class FragmentVideoGeneratedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAutoPlay;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnSummarize;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final NestedScrollView nsvDescription;

  @NonNull
  public final TextView tvAutoPlayStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final View vGradient;

  public FragmentVideoGeneratedContentBinding(ConstraintLayout rootView,
      LinearLayout btnAutoPlay, LinearLayout btnComment,
      LinearLayout btnShare, LinearLayout btnSummarize,
      ImageView ivBackground, NestedScrollView nsvDescription,
      TextView tvAutoPlayStatus, TextView tvContent,
      TextView tvShowMore, View vGradient) {
    this.rootView = rootView;
    this.btnAutoPlay = btnAutoPlay;
    this.btnComment = btnComment;
    this.btnShare = btnShare;
    this.btnSummarize = btnSummarize;
    this.ivBackground = ivBackground;
    this.nsvDescription = nsvDescription;
    this.tvAutoPlayStatus = tvAutoPlayStatus;
    this.tvContent = tvContent;
    this.tvShowMore = tvShowMore;
    this.vGradient = vGradient;
  }

  /**
   * Returns the ConstraintLayout root given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
