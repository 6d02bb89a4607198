/*
 * Groups the views of one history row so they can be filled through fields; nothing here inflates
 * the layout, so the caller finds each view and passes it to the constructor.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.my_ticket_history_item (one order in the transaction history): payment date and method, status and its card, thumbnail, title, transaction id and divider, in the order MyTicketAdapter passes them.
 */
public final class MyTicketHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialCardView statusBackground;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transactionIdText;

  /**
   * view1 is typed as plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Five of the parameters are TextView, so passing them in another order still compiles and puts
   * text in the wrong place; keep dateText, paymentMethodText, statusText, then titleText and
   * transactionIdText after the card and image.
   */
  public MyTicketHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText, @NonNull TextView paymentMethodText, @NonNull TextView statusText, @NonNull MaterialCardView statusBackground, @NonNull ImageView thumbnailImage, @NonNull TextView titleText, @NonNull TextView transactionIdText, @NonNull View view1) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.paymentMethodText = paymentMethodText;
    this.statusText = statusText;
    this.statusBackground = statusBackground;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.transactionIdText = transactionIdText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
