package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.event_my_ticket_item, one of the reader's tickets on the event list. EventMyTicketListAdapter looks them up and passes them in.
 */
public final class EventMyTicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  public EventMyTicketItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull View viewLine) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
