/*
 * Groups the views of one selectable ticket type, two image buttons and four texts, passed in by
 * the caller since nothing here inflates the layout.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.order_ticket_item (one ticket type to pick): minus, plus, price, terms, type and count, in the order EventTicketAdapter passes them.
 */
public final class OrderTicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton decreaseButton;

  @NonNull
  public final ImageButton increaseButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tncText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView countText;

  /**
   * Order is only partly checked by types: decreaseButton precedes increaseButton, and the four
   * TextViews run priceText, tncText, typeText, then countText last; swapping same-typed arguments
   * compiles.
   */
  public OrderTicketItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton decreaseButton, @NonNull ImageButton increaseButton, @NonNull TextView priceText, @NonNull TextView tncText, @NonNull TextView typeText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.priceText = priceText;
    this.tncText = tncText;
    this.typeText = typeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, since rootView is final.
    return rootView;
  }
}
