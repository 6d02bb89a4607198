/*
 * Holds one search history row: its root, the text of the past query and a delete button.
 */
package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for R.layout.search_item_history_item. The caller looks the views up and hands them in.
 */
public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView historyText;

  /**
   * The two children have distinct types (Button, TextView), so a swapped call fails to compile;
   * rootView must be the row's ConstraintLayout.
   */
  public SearchHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteButton, @NonNull TextView historyText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
