/*
 * Groups the payment result screen's views: the title and icon; the buyer, method, time, amount
 * and transaction id values; two line views; and buttons leading to tickets and to transaction
 * history. The constructor only stores the views it is given, so each field is exactly the object
 * the caller found.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.fragment_payment_state (an order's payment result), in the order PaymentStateFragment passes them.
 */
public final class FragmentPaymentStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyerNameValue;

  @NonNull
  public final ImageView iconSuccess;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView paymentTimeValue;

  @NonNull
  public final MaterialButton showMyTicket;

  @NonNull
  public final MaterialButton showTransactionHistory;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAmountValue;

  @NonNull
  public final TextView transactionIdValue;

  /**
   * Typed as plain View, so only generic View methods such as visibility are available on these
   * two line views.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTwo;

  /**
   * Twelve arguments in field order, root first; swapping two of the same type, such as the
   * TextView values, compiles but binds the wrong view.
   */
  public FragmentPaymentStateBinding(@NonNull LinearLayout rootView, @NonNull TextView buyerNameValue, @NonNull ImageView iconSuccess, @NonNull TextView paymentMethodValue, @NonNull TextView paymentTimeValue, @NonNull MaterialButton showMyTicket, @NonNull MaterialButton showTransactionHistory, @NonNull TextView title, @NonNull TextView totalAmountValue, @NonNull TextView transactionIdValue, @NonNull View viewLine, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.buyerNameValue = buyerNameValue;
    this.iconSuccess = iconSuccess;
    this.paymentMethodValue = paymentMethodValue;
    this.paymentTimeValue = paymentTimeValue;
    this.showMyTicket = showMyTicket;
    this.showTransactionHistory = showTransactionHistory;
    this.title = title;
    this.totalAmountValue = totalAmountValue;
    this.transactionIdValue = transactionIdValue;
    this.viewLine = viewLine;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Returns the LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
