/*
 * Binds login_button_group, a LinearLayout holding three Buttons. inflate creates the views and
 * passes the root to bind. bind finds the buttons in field order and returns a holder exposing
 * each one; a missing button stops the lookup and triggers an exception naming it.
 * OnboardingLoginButtonGroupBinding also looks up two of these ids, login_facebook_button and
 * login_google_button, but not login_email_button.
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

public final class LoginButtonGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginEmailButton;

  @NonNull
  public final Button loginFacebookButton;

  @NonNull
  public final Button loginGoogleButton;

  private LoginButtonGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginEmailButton, @NonNull Button loginFacebookButton,
      @NonNull Button loginGoogleButton) {
    this.rootView = rootView;
    this.loginEmailButton = loginEmailButton;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this root, not parent. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.login_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginButtonGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order affects only reporting: the first null among login_email_button,
      // login_facebook_button and login_google_button decides which id appears in the exception.
      // Later ids are not searched.
      id = R.id.login_email_button;
      Button loginEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailButton == null) {
        break missingId;
      }

      id = R.id.login_facebook_button;
      Button loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.login_google_button;
      Button loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LoginButtonGroupBinding((LinearLayout) rootView, loginEmailButton,
          loginFacebookButton, loginGoogleButton);
    }
    // Example: if the first two buttons resolve but login_google_button does not, id holds
    // R.id.login_google_button. The message names it as package:id/login_google_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
