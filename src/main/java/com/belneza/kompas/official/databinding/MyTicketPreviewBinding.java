/*
 * Holds the root of the e-ticket screen with its list and refresh container, handed in by the code
 * that inflated the layout.
 */
package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.fragment_my_ticket_preview (the e-tickets of one order): the list and its pull-to-refresh.
 */
public final class MyTicketPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The RecyclerView comes before the SwipeRefreshLayout; their distinct types make the compiler
   * reject a swapped call.
   */
  public MyTicketPreviewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
