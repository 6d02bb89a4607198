/*
 * Holds eleven views of an event detail body beside its LinearLayout root. It is a plain holder,
 * filled only through its public constructor, and it never inflates or looks up views.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of R.layout.ticket_detail_item (the event's description, terms, address, map and venue), in the order EventDetailAdapter passes them.
 */
public final class EventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  /**
   * A second description view next to tvDescription. This class keeps no state about which of the
   * two is visible.
   */
  @NonNull
  public final TextView tvDescriptionFull;

  /**
   * Typed as ShapeableImageView, not a Button, despite its btn prefix, so only ImageView methods
   * apply to it.
   */
  @NonNull
  public final ShapeableImageView btnMap;

  @NonNull
  public final TextView tvReadMoreDescription;

  @NonNull
  public final TextView tvReadMoreTnc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTnc;

  /**
   * A MaterialCardView container. The constructor takes it next to last, just before ivVenue and
   * tvMoreInfo.
   */
  @NonNull
  public final MaterialCardView layoutMoreInfo;

  @NonNull
  public final ImageView ivVenue;

  @NonNull
  public final TextView tvMoreInfo;

  /**
   * Eight of the eleven views are TextViews, and the only check on argument order is by type.
   * Swapping, say, tvDescription and tvTnc still compiles and shows each text in the other's
   * place.
   */
  public EventDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress, @NonNull TextView tvDescription, @NonNull TextView tvDescriptionFull, @NonNull ShapeableImageView btnMap, @NonNull TextView tvReadMoreDescription, @NonNull TextView tvReadMoreTnc, @NonNull TextView tvTitle, @NonNull TextView tvTnc, @NonNull MaterialCardView layoutMoreInfo, @NonNull ImageView ivVenue, @NonNull TextView tvMoreInfo) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvDescriptionFull = tvDescriptionFull;
    this.btnMap = btnMap;
    this.tvReadMoreDescription = tvReadMoreDescription;
    this.tvReadMoreTnc = tvReadMoreTnc;
    this.tvTitle = tvTitle;
    this.tvTnc = tvTnc;
    this.layoutMoreInfo = layoutMoreInfo;
    this.ivVenue = ivVenue;
    this.tvMoreInfo = tvMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
