/*
 * Holds one filter chip's root, its card background and its name label, all passed in by whoever
 * built the row, since nothing here inflates or binds the layout.
 */
package com.belneza.kompas.official.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.my_ticket_filter_item, one filter chip of the ticket list.
 */
public final class MyTicketFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView ticketFilterBackground;

  @NonNull
  public final TextView ticketFilterName;

  /**
   * Takes the card before the label; the fields are final, so a binding keeps pointing at the
   * views of the row it was built for.
   */
  public MyTicketFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView ticketFilterBackground, @NonNull TextView ticketFilterName) {
    this.rootView = rootView;
    this.ticketFilterBackground = ticketFilterBackground;
    this.ticketFilterName = ticketFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
