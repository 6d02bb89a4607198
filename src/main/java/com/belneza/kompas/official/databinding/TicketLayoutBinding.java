/*
 * Holds the event row's views: a ConstraintLayout root, three TextViews for date, time and title,
 * the thumbnail, a nested ticket list and two plain dividers. The caller finds all of them and
 * passes them in.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.detail_order_ticket_item (the event row of the order screen): date, thumbnail,
 * ticket list, time, title and the two dividers. DetailOrderAdapter looks them up and passes them in.
 */
public final class TicketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView eventThumbnail;

  /**
   * A RecyclerView nested inside this row; it shows nothing until the caller gives it an adapter
   * and a layout manager.
   */
  @NonNull
  public final RecyclerView ticketList;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  /**
   * Typed as plain View, so either divider accepts any view type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * eventDate, eventTime and eventTitle are all TextViews and not adjacent, so mixing them up
   * compiles. The order is date, thumbnail, list, time, title, then the two dividers.
   */
  public TicketLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventDate,
      @NonNull ImageView eventThumbnail, @NonNull RecyclerView ticketList,
      @NonNull TextView eventTime, @NonNull TextView eventTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventThumbnail = eventThumbnail;
    this.ticketList = ticketList;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
