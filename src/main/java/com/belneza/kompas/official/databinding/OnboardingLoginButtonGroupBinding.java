/*
 * Binds onboarding_login_button_group, a LinearLayout with two Buttons. It uses the ids
 * login_facebook_button and login_google_button, as LoginButtonGroupBinding does, but never looks
 * up login_email_button, so this layout need not contain one. inflate creates the views and bind
 * resolves the buttons in order. bind then returns a holder with both or throws an exception
 * naming the first missing id.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class OnboardingLoginButtonGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginFacebookButton;

  @NonNull
  public final Button loginGoogleButton;

  private OnboardingLoginButtonGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginFacebookButton, @NonNull Button loginGoogleButton) {
    this.rootView = rootView;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLoginButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLoginButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the return value is this layout's root, not parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_login_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLoginButtonGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_facebook_button;
      // A view under this id that is not a Button fails the assignment with ClassCastException. A
      // missing one breaks out with id still set.
      Button loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.login_google_button;
      Button loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new OnboardingLoginButtonGroupBinding((LinearLayout) rootView, loginFacebookButton,
          loginGoogleButton);
    }
    // Example: if login_facebook_button is found but login_google_button is not, id is
    // R.id.login_google_button. The thrown message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
