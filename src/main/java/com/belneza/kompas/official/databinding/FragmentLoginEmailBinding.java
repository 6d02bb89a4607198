/*
 * Gives typed access to the email login form in fragment_login_email: an error TextView, the form
 * LinearLayout, email and password TextInputLayouts, a login Button, two text links and a partner
 * logo, all under a NestedScrollView root. The inflate overloads inflate the layout and delegate
 * to bind. bind checks the eight children one by one and either returns a holder with all fields
 * set or throws naming the first missing id. Since every field is final and non-null after
 * construction, code that uses the holder needs no null checks on these views.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * These fields hold the Material TextInputLayout wrappers, not the text fields themselves; the
   * typed text is reached through each layout's inner EditText.
   */
  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextView loginAccountServices;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginPrivacyPolicy;

  @NonNull
  public final ImageView logoPartner;

  private FragmentLoginEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView errorMessage, @NonNull LinearLayout formLayout,
      @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputPassword,
      @NonNull TextView loginAccountServices, @NonNull Button loginButton,
      @NonNull TextView loginPrivacyPolicy, @NonNull ImageView logoPartner) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.formLayout = formLayout;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.loginAccountServices = loginAccountServices;
    this.loginButton = loginButton;
    this.loginPrivacyPolicy = loginPrivacyPolicy;
    this.logoPartner = logoPartner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, when asked for, is a separate addView
    // call, so the view handed to bind is the NestedScrollView root in both cases.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // The lookups run from errorMessage to logoPartner. Each one writes id first, so a break out
    // of the block leaves id set to the first view that could not be found, and later views are
    // not looked up at all.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      // The generic findChildViewById returns whatever type the assignment asks for, so a view
      // with this id but a different class fails with a ClassCastException rather than the
      // missing-view error.
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.login_account_services;
      TextView loginAccountServices = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountServices == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_privacy_policy;
      TextView loginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.logo_partner;
      ImageView logoPartner = ViewBindings.findChildViewById(rootView, id);
      if (logoPartner == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed. The eight found views plus
      // the root fill the nine constructor parameters in declaration order.
      return new FragmentLoginEmailBinding((NestedScrollView) rootView, errorMessage, formLayout,
          inputEmail, inputPassword, loginAccountServices, loginButton, loginPrivacyPolicy,
          logoPartner);
    }
    // Reached only by a break, so id here is always the id of a missing view; the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
