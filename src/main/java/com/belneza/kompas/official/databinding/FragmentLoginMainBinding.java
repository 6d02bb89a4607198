/*
 * Holds the login screen's views as the caller found them, so code reaches each one through a
 * typed field instead of repeated lookups. The constructor only stores what it is given; nothing
 * here inflates, searches or checks the views, so the @NonNull marks hold only if the caller
 * passes real views.
 */
package com.belneza.kompas.official.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the login screen (layout fragment_login as LoginFragment inflates it): a
 * ConstraintLayout root with the email step, the sign-in button group and the link texts.
 */
public final class FragmentLoginMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLoginEmail;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView inputLayoutHint;

  @NonNull
  public final ImageView kompasLogo;

  /**
   * Another binding object rather than a View; reach the views inside it through its own fields.
   */
  @NonNull
  public final LoginButtonGroupBinding loginButtonGroup;

  @NonNull
  public final NestedScrollView loginNestedScrollView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView registerAndForgotPassword;

  /**
   * Arguments go in field order, root first, and each is stored as is.
   */
  public FragmentLoginMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLoginEmail, @NonNull TextInputLayout inputLayout,
      @NonNull TextView inputLayoutHint, @NonNull ImageView kompasLogo,
      @NonNull LoginButtonGroupBinding loginButtonGroup,
      @NonNull NestedScrollView loginNestedScrollView, @NonNull TextView privacyPolicy,
      @NonNull TextView registerAndForgotPassword) {
    this.rootView = rootView;
    this.buttonLoginEmail = buttonLoginEmail;
    this.inputLayout = inputLayout;
    this.inputLayoutHint = inputLayoutHint;
    this.kompasLogo = kompasLogo;
    this.loginButtonGroup = loginButtonGroup;
    this.loginNestedScrollView = loginNestedScrollView;
    this.privacyPolicy = privacyPolicy;
    this.registerAndForgotPassword = registerAndForgotPassword;
  }

  /**
   * Returns the ConstraintLayout given to the constructor; ViewBinding callers use it as the view
   * of the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
