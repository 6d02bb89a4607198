/*
 * Holds the search filter row's action button, chip group and result text under a ConstraintLayout
 * root, all passed in by the caller.
 */
package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for R.layout.search_item_filter. The caller looks the views up and hands them in.
 */
public final class SearchItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView resultText;

  /**
   * Each child has its own type, so the compiler enforces argument order; nothing here adds or
   * clears chips, which stays with the caller.
   */
  public SearchItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ChipGroup chipGroup, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.chipGroup = chipGroup;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
