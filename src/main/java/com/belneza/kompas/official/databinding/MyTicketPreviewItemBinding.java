/*
 * Gives typed access to the eleven child views of one e-ticket, so buyer, order, event and QR
 * details can be written without looking the views up again.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.my_ticket_preview_item, one e-ticket, in the order MyTicketPreviewAdapter passes them.
 */
public final class MyTicketPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyerNameValue;

  @NonNull
  public final TextView categoryValue;

  @NonNull
  public final TextView eventDateValue;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final TextView orderIdValue;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView qrCodeValue;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTicket;

  /**
   * Parameters follow the alphabetical order of the field names, buyerNameValue first and
   * totalTicket last, with the two ImageViews sixth and eighth; nine are TextView, so a slip in
   * order compiles and only shows as wrong text at run time.
   */
  public MyTicketPreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyerNameValue, @NonNull TextView categoryValue, @NonNull TextView eventDateValue, @NonNull TextView locationValue, @NonNull TextView orderIdValue, @NonNull ImageView qrCodeImage, @NonNull TextView qrCodeValue, @NonNull ImageView thumbnail, @NonNull TextView timeValue, @NonNull TextView title, @NonNull TextView totalTicket) {
    this.rootView = rootView;
    this.buyerNameValue = buyerNameValue;
    this.categoryValue = categoryValue;
    this.eventDateValue = eventDateValue;
    this.locationValue = locationValue;
    this.orderIdValue = orderIdValue;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeValue = qrCodeValue;
    this.thumbnail = thumbnail;
    this.timeValue = timeValue;
    this.title = title;
    this.totalTicket = totalTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, since rootView is final.
    return rootView;
  }
}
