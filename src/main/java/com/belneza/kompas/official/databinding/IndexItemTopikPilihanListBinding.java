/*
 * Wraps a home list item that holds one nested RecyclerView; the caller supplies both views and
 * the constructor stores them.
 */
package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.index_item_topik_pilihan_list, as the home list's adapter looks them up.
 */
public final class IndexItemTopikPilihanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView topikPilihanRecyclerView;

  public IndexItemTopikPilihanListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView topikPilihanRecyclerView) {
    this.rootView = rootView;
    this.topikPilihanRecyclerView = topikPilihanRecyclerView;
  }

  /**
   * Returns the LinearLayout passed as root, not the RecyclerView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
