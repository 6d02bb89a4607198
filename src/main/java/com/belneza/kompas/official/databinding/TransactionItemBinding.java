/*
 * Inflates one invoice row from R.layout.transaction_item and wraps its MaterialCardView root
 * together with six child views found by id. inflate builds the binding from the layout, while the
 * constructor also accepts views found elsewhere.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of R.layout.transaction_item, one invoice of the order history (InvoiceViewHolder): title, service and date, amount, status and its card, icon.
 */
public final class TransactionItemBinding implements ViewBinding {
  /**
   * Public here, unlike the private root of the other bindings, and the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  public TransactionItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull CardView statusCard, @NonNull TextView statusText, @NonNull ImageView iconImage) {
    this.root = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusCard = statusCard;
    this.statusText = statusText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With attachToRoot false, attaching is left to the caller and the parent only supplies layout
    // params. The cast throws ClassCastException if the layout root is not a MaterialCardView.
    MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.transaction_item, parent, false);
    // Each child is found by id and cast. An id absent from the layout yields null, which is
    // passed on as is, while a view of another type throws ClassCastException here.
    return new TransactionItemBinding(root, (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.subtitleText), (TextView) root.findViewById(R.id.amountText), (CardView) root.findViewById(R.id.statusCard), (TextView) root.findViewById(R.id.statusText), (ImageView) root.findViewById(R.id.iconImage));
  }
}
