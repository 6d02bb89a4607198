/*
 * Binds a bottom bar LinearLayout holding two texts, an ImageButton and a MaterialButton.
 * Instances come only from bind, since the constructor is private. bind looks up the four children
 * by id in field order, then returns the binding or throws NullPointerException naming the first
 * child not found.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.bottom_bar_detail_order, the event order screen's bottom bar: the terms notice,
 * the total, the button that opens the payment detail and the pay button.
 */
public final class BottomBarDetailOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton payButton;

  private BottomBarDetailOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView termsText,
      @NonNull TextView totalText, @NonNull ImageButton backButton,
      @NonNull MaterialButton payButton) {
    this.rootView = rootView;
    this.termsText = termsText;
    this.totalText = totalText;
    this.backButton = backButton;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarDetailOrderBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the message after the block names the view that caused the
    // break.
    int id;
    missingId: {
      id = R.id.detail_order_terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.detail_order_total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.detail_order_back_button;
      // The result is assigned as an ImageButton, so a view of another type under this id fails
      // with ClassCastException rather than the missing-id message.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detail_order_pay_button;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // This is reached only when all four lookups found views; the root is cast to LinearLayout.
      return new BottomBarDetailOrderBinding((LinearLayout) rootView, termsText, totalText,
          backButton, payButton);
    }
    // For example, without detail_order_total_text the block breaks at the second lookup.
    // termsText is discarded, and the message reads Missing required view with ID: followed by
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
