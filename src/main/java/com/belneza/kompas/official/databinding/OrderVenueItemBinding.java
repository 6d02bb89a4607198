package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.order_venue_item (the venue plan above the tickets): its toggle card, picture and title, in the order EventTicketAdapter passes them.
 */
public final class OrderVenueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView toggleArea;

  @NonNull
  public final ImageView venueImage;

  @NonNull
  public final TextView venueName;

  public OrderVenueItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView toggleArea, @NonNull ImageView venueImage, @NonNull TextView venueName) {
    this.rootView = rootView;
    this.toggleArea = toggleArea;
    this.venueImage = venueImage;
    this.venueName = venueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
