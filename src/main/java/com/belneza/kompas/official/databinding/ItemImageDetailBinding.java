package com.belneza.kompas.official.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.util.ZoomableImageView;

/**
 * Holds the views of item_image_detail, one page of the image viewer. Built only when both views
 * are found, so every field is non-null.
 */
public final class ItemImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZoomableImageView ivDetail;

  @NonNull
  public final ProgressBar progressBar;

  public ItemImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomableImageView ivDetail, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
