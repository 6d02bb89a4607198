/*
 * Holds six views of one event row beside a ConstraintLayout root. It is filled only through its
 * constructor and does no inflation or lookup.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.event_regular_item (one event row): date, location, price (status), price title (cta), thumbnail and title, in the order EventAdapter passes them.
 */
public final class EventRegularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView cta;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Five of the six views are TextViews: dateTime, location, status, cta and title. Their order is
   * only checked by type, so passing status and cta swapped compiles yet shows each text in the
   * other's place.
   */
  public EventRegularBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTime, @NonNull TextView location, @NonNull TextView status, @NonNull TextView cta, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.location = location;
    this.status = status;
    this.cta = cta;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
