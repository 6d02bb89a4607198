package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.fragment_my_ticket (the reader's tickets and orders): the filter chips, the list and its pull-to-refresh. MyTicketFragment looks them up and passes them in.
 */
public final class FragmentMyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myTicketFilterRecyclerView;

  @NonNull
  public final RecyclerView myTicketRecyclerView;

  @NonNull
  public final SwipeRefreshLayout myTicketSwipeRefresh;

  public FragmentMyTicketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myTicketFilterRecyclerView, @NonNull RecyclerView myTicketRecyclerView, @NonNull SwipeRefreshLayout myTicketSwipeRefresh) {
    this.rootView = rootView;
    this.myTicketFilterRecyclerView = myTicketFilterRecyclerView;
    this.myTicketRecyclerView = myTicketRecyclerView;
    this.myTicketSwipeRefresh = myTicketSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
