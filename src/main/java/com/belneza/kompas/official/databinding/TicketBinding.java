package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.fragment_ticket (the event detail and ticket screens): the list inside its pull-to-refresh. The screens look them up and pass them in.
 */
public final class TicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  @NonNull
  public final SwipeRefreshLayout ticketSwipeRefresh;

  public TicketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ticketRecyclerView, @NonNull SwipeRefreshLayout ticketSwipeRefresh) {
    this.rootView = rootView;
    this.ticketRecyclerView = ticketRecyclerView;
    this.ticketSwipeRefresh = ticketSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
