/*
 * Holds one payment-detail row's price text, ticket text and divider view, supplied by the caller
 * that inflated the row.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.payment_detail_item, one row of the payment detail: its price, name and divider.
 */
public final class PaymentDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView ticket;

  @NonNull
  public final View viewLine;

  /**
   * price comes before ticket and both are TextView, so a swapped call compiles and shows the
   * amount in the name slot.
   */
  public PaymentDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price, @NonNull TextView ticket, @NonNull View viewLine) {
    this.rootView = rootView;
    this.price = price;
    this.ticket = ticket;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
