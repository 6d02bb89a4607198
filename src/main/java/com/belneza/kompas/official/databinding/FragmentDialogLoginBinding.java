/*
 * Holds the five views of a login prompt beside its LinearLayout root, filled only through the
 * constructor. Both sign-in choices are cards, and the two link texts sit beside the title.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the login prompt dialog: a LinearLayout root with a title, the email and Google
 * sign-in cards and the two link texts.
 */
public final class FragmentDialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginAccountServices;

  /**
   * loginEmailButton and loginGoogleButton are MaterialCardViews, not Buttons, so their click
   * listeners go on the cards themselves.
   */
  @NonNull
  public final MaterialCardView loginEmailButton;

  @NonNull
  public final MaterialCardView loginGoogleButton;

  @NonNull
  public final TextView loginPrivacyPolicy;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the alphabetical order of the field names, with title last. The three
   * TextViews share one type, so order mistakes among them still compile.
   */
  public FragmentDialogLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginAccountServices, @NonNull MaterialCardView loginEmailButton,
      @NonNull MaterialCardView loginGoogleButton, @NonNull TextView loginPrivacyPolicy,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.loginAccountServices = loginAccountServices;
    this.loginEmailButton = loginEmailButton;
    this.loginGoogleButton = loginGoogleButton;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
