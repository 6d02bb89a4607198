package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.fragment_order (the ticket selection screen): the list inside its pull-to-refresh. EventTicketFragment looks them up and passes them in.
 */
public final class EventTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eventTicketRecyclerView;

  @NonNull
  public final SwipeRefreshLayout eventTicketSwipeRefresh;

  public EventTicketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView eventTicketRecyclerView, @NonNull SwipeRefreshLayout eventTicketSwipeRefresh) {
    this.rootView = rootView;
    this.eventTicketRecyclerView = eventTicketRecyclerView;
    this.eventTicketSwipeRefresh = eventTicketSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
