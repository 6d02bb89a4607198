/*
 * Inflates a section header row of the ticket list and keeps its title and subtitle TextViews as
 * fields.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.order_header_item, a section header of the ticket list.
 */
public final class OrderHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Both children are TextView, so titleText must be passed before subtitleText; swapping them
   * compiles but shows each string in the other slot.
   */
  public OrderHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Inflated without attaching, so the caller adds getRoot() to the parent; parent is used here
    // only for the root's layout params and may be null.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.order_header_item, parent, false);
    return new OrderHeaderItemBinding(root, (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.subtitleText));
  }
}
