/*
 * Holds a ticket amount row's LinearLayout root and its amount and type TextViews, as handed in by
 * the caller.
 */
package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.detail_order_ticket_amount_item: a ticket's amount and type.
 * DetailOrderTicketAmountAdapter looks them up and passes them in.
 */
public final class TicketAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ticketAmount;

  @NonNull
  public final TextView ticketType;

  /**
   * ticketAmount precedes ticketType and both are TextViews, so a swapped call compiles and shows
   * the type where the amount belongs.
   */
  public TicketAmountLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ticketAmount,
      @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.ticketAmount = ticketAmount;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
