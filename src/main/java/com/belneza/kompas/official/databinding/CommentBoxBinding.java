/*
 * Holds a comment card's views: the summary, empty and input layouts, plus the newest comment's
 * image, text, author and count. The public constructor stores each view as given, and getRoot
 * returns the card, so the card is both the root and a public field.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds R.layout.detail_item_new_comment_box, the article's comment box: the newest comment and
 * the count when there are comments, an invitation to comment when there are none.
 */
public final class CommentBoxBinding implements ViewBinding {
  /**
   * This is the root view. getRoot returns this field, so there is no separate private rootView.
   */
  @NonNull
  public final MaterialCardView commentBoxCard;

  @NonNull
  public final ConstraintLayout commentSummaryLayout;

  @NonNull
  public final ConstraintLayout emptyCommentLayout;

  @NonNull
  public final ConstraintLayout inputBoxLayout;

  @NonNull
  public final ImageView lastCommentImage;

  @NonNull
  public final TextView lastCommentText;

  @NonNull
  public final TextView totalCommentText;

  @NonNull
  public final TextView lastCommentUserText;

  public CommentBoxBinding(@NonNull MaterialCardView commentBoxCard, @NonNull ConstraintLayout commentSummaryLayout,
      @NonNull ConstraintLayout emptyCommentLayout, @NonNull ConstraintLayout inputBoxLayout,
      @NonNull ImageView lastCommentImage, @NonNull TextView lastCommentText, @NonNull TextView totalCommentText,
      @NonNull TextView lastCommentUserText) {
    this.commentBoxCard = commentBoxCard;
    this.commentSummaryLayout = commentSummaryLayout;
    this.emptyCommentLayout = emptyCommentLayout;
    this.inputBoxLayout = inputBoxLayout;
    this.lastCommentImage = lastCommentImage;
    this.lastCommentText = lastCommentText;
    this.totalCommentText = totalCommentText;
    this.lastCommentUserText = lastCommentUserText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return commentBoxCard;
  }
}
