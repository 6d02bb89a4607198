package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.event_my_ticket_list_item (the reader's tickets on the event list): the ticket list and its see-all link.
 */
public final class EventMyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView button;

  public EventMyTicketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
