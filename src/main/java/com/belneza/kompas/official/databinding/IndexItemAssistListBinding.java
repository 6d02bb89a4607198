/*
 * Pairs a list item's root with an inner container and a RecyclerView, all supplied by the caller;
 * the constructor stores them and does no lookup.
 */
package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.index_item_assist_list, as the home list's adapter looks them up.
 */
public final class IndexItemAssistListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  public IndexItemAssistListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the outer LinearLayout, which is a different object from container unless the caller
   * passed the same view twice.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
