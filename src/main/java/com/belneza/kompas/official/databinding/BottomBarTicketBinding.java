/*
 * Holds a ticket bar's label, value and button on a ConstraintLayout root. bind casts the root,
 * fetches each child with findViewById, and passes the root twice, so rootView and container are
 * one view.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.bottom_bar_ticket, the activity's ticket bar on the event detail: its price label and value and the buy button.
 */
public final class BottomBarTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Button ticketButton;

  /**
   * The constructor is public: a caller building the binding directly may pass a container other
   * than the root, and only bind makes them the same.
   */
  public BottomBarTicketBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView labelText, @NonNull TextView valueText, @NonNull Button ticketButton) {
    this.rootView = rootView;
    this.container = container;
    this.labelText = labelText;
    this.valueText = valueText;
    this.ticketButton = ticketButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarTicketBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout root = (ConstraintLayout) rootView;
    return new BottomBarTicketBinding(root, root, (TextView) root.findViewById(R.id.labelText),
        (TextView) root.findViewById(R.id.valueText), (Button) root.findViewById(R.id.ticketButton));
  }
}
