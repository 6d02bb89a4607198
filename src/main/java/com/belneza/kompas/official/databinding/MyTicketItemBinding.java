/*
 * Groups the views of one ticket row so they can be filled through fields; nothing here inflates
 * the layout, so the caller supplies every view.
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
 * Views of R.layout.my_ticket_item (one ticket of the reader): date, card, location, thumbnail, title, transaction id and divider, in the order MyTicketAdapter passes them.
 */
public final class MyTicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transactionIdText;

  @NonNull
  public final View view1;

  /**
   * The three TextView parameters sit apart, dateText second and titleText and transactionIdText
   * near the end, so a misordered call compiles yet binds text to the wrong view; follow the field
   * order exactly.
   */
  public MyTicketItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText, @NonNull MaterialCardView card, @NonNull TextView locationText, @NonNull ImageView thumbnailImage, @NonNull TextView titleText, @NonNull TextView transactionIdText, @NonNull View view1) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.card = card;
    this.locationText = locationText;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.transactionIdText = transactionIdText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, because rootView is final and set once in
    // the constructor.
    return rootView;
  }
}
