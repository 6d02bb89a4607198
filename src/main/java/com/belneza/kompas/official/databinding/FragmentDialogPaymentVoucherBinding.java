/*
 * Inflates a voucher sheet and keeps its code field and apply button beside a LinearLayout root.
 * The holder attaches no listeners, so reading the code and reacting to the button are left to the
 * caller.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.fragment_dialog_payment_voucher, the voucher sheet: the code field and its apply button.
 */
public final class FragmentDialogPaymentVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so the entered code is read from getText when needed; this class stores no copy
   * of it.
   */
  @NonNull
  public final EditText voucherCode;

  @NonNull
  public final Button applyVoucher;

  public FragmentDialogPaymentVoucherBinding(@NonNull LinearLayout rootView, @NonNull EditText voucherCode, @NonNull Button applyVoucher) {
    this.rootView = rootView;
    this.voucherCode = voucherCode;
    this.applyVoucher = applyVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPaymentVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to the inflater, and the result is cast to LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_dialog_payment_voucher, parent, attachToParent);
    // Both views are found by id under the root, and each is cast to its field's type.
    return new FragmentDialogPaymentVoucherBinding(root, (EditText) root.findViewById(R.id.voucherCode), (Button) root.findViewById(R.id.applyVoucher));
  }
}
