/*
 * Holds the root and three child views of the empty-ticket row, built through inflate so callers
 * reach the title, description and button as fields instead of looking them up again.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.my_ticket_empty_item, the row shown when the reader has no ticket.
 */
public final class MyTicketEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button actionButton;

  /**
   * Stores the views exactly as given; the two TextView parameters can be swapped without a
   * compile error, so titleText must come before descriptionText.
   */
  public MyTicketEmptyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTicketEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passing false keeps the row unattached while parent still supplies its layout params; the
    // caller that receives getRoot() attaches it.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.my_ticket_empty_item, parent, false);
    return new MyTicketEmptyItemBinding(root, (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.descriptionText), (Button) root.findViewById(R.id.actionButton));
  }
}
