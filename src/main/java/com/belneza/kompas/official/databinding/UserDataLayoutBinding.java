package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of R.layout.detail_order_user_data_item (the buyer's data on the order screen): the email,
 * gender, name and WhatsApp fields, the gender field's layout (which takes the focus after a tap on
 * gender) and the switch that fills the fields from the account. DetailOrderAdapter looks them up
 * and passes them in.
 */
public final class UserDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText genderInput;

  @NonNull
  public final TextInputLayout focusHolder;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final SwitchCompat loginCheckBox;

  @NonNull
  public final TextInputEditText phoneInput;

  public UserDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText genderInput,
      @NonNull TextInputLayout focusHolder, @NonNull TextInputEditText nameInput,
      @NonNull SwitchCompat loginCheckBox, @NonNull TextInputEditText phoneInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.genderInput = genderInput;
    this.focusHolder = focusHolder;
    this.nameInput = nameInput;
    this.loginCheckBox = loginCheckBox;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
