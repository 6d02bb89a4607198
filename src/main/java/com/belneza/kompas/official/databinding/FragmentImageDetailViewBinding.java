/*
 * Holds eight views of a full-screen image viewer beside a ConstraintLayout root, set once through
 * the constructor. The holder neither links the pager to its dot indicator nor updates the index
 * text; the caller must do both.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_image_detail_view. The image viewer looks each one up and builds
 * this only when all of them are found, so every field is non-null.
 */
public final class FragmentImageDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnShare;

  /**
   * A ConstraintLayout, the same type as the root but a different view, passed third to the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout descriptionContainer;

  /**
   * A TabLayout used beside a ViewPager2. Nothing here connects the two, so the caller keeps the
   * dots in step with the pages.
   */
  @NonNull
  public final TabLayout dotIndicator;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final TextView tvDescription;

  /**
   * A plain TextView that this class never writes to, so the shown position text only changes when
   * the caller sets it.
   */
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvToggleDescription;

  /**
   * Arguments follow the alphabetical order of the field names. tvDescription, tvIndex and
   * tvToggleDescription are all TextViews in the last three slots, so swapping any two of them
   * still compiles.
   */
  public FragmentImageDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnShare,
      @NonNull ConstraintLayout descriptionContainer, @NonNull TabLayout dotIndicator,
      @NonNull ViewPager2 imagePager, @NonNull TextView tvDescription, @NonNull TextView tvIndex,
      @NonNull TextView tvToggleDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.descriptionContainer = descriptionContainer;
    this.dotIndicator = dotIndicator;
    this.imagePager = imagePager;
    this.tvDescription = tvDescription;
    this.tvIndex = tvIndex;
    this.tvToggleDescription = tvToggleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
