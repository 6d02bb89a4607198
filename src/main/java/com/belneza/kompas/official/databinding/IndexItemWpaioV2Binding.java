/*
 * Holds the views of a card row: title, headline, description and duration texts, a thumbnail,
 * play-pause and headphone images, a loading bar and a brief button. The caller finds each view
 * and passes it in, and the constructor stores them without checks.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.index_item_wpaio_v2, as the home list's adapter looks them up.
 */
public final class IndexItemWpaioV2Binding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so card-level properties are set on getRoot rather than on
   * cardContainer.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final LinearLayout btnBrief;

  @NonNull
  public final ImageView ivHeadphone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeadline;

  /**
   * Eleven arguments, root first and then the fields in order; several share a type, such as the
   * four TextViews and three ImageViews, so swapping them compiles but binds the wrong view.
   */
  public IndexItemWpaioV2Binding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout cardContainer, @NonNull LinearLayout btnBrief, @NonNull ImageView ivHeadphone, @NonNull TextView tvTitle, @NonNull ProgressBar progressLoading, @NonNull ImageView ivThumbnail, @NonNull ImageView ivPlayPause, @NonNull TextView tvDescription, @NonNull TextView tvDuration, @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.btnBrief = btnBrief;
    this.ivHeadphone = ivHeadphone;
    this.tvTitle = tvTitle;
    this.progressLoading = progressLoading;
    this.ivThumbnail = ivThumbnail;
    this.ivPlayPause = ivPlayPause;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvHeadline = tvHeadline;
  }

  /**
   * Returns the MaterialCardView root.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
