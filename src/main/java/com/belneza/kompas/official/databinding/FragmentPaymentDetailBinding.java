package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.fragment_dialog_payment_detail (the order's payment detail sheet): grand total, the rows, a divider and the voucher link. PaymentDetailDialogFragment looks them up and passes them in.
 */
public final class FragmentPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView grandTotalValue;

  @NonNull
  public final RecyclerView paymentDetailRecyclerView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView voucher;

  public FragmentPaymentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView grandTotalValue, @NonNull RecyclerView paymentDetailRecyclerView, @NonNull View viewLine, @NonNull TextView voucher) {
    this.rootView = rootView;
    this.grandTotalValue = grandTotalValue;
    this.paymentDetailRecyclerView = paymentDetailRecyclerView;
    this.viewLine = viewLine;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
