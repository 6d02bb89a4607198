/*
 * Holds the search list's error row: a retry button and a message text under a LinearLayout root.
 */
package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for R.layout.search_item_error. The caller looks the views up and hands them in.
 */
public final class SearchItemErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView messageView;

  /**
   * The Button comes first, then the TextView; their different types make the compiler reject a
   * swapped call.
   */
  public SearchItemErrorBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // rootView is final, so the same layout comes back on each call.
    return rootView;
  }
}
