/*
 * Binds interaction_login_prompt_item, a LinearLayout holding a MaterialButton and a TextView.
 * inflate builds the tree and defers to bind, which resolves login_button and then login_text. It
 * returns a holder whose public fields reach both views; if either is absent, it throws an
 * exception naming that id.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

public final class InteractionLoginPromptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView loginText;

  private InteractionLoginPromptItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionLoginPromptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionLoginPromptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this root rather than parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.interaction_login_prompt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionLoginPromptItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.login_button;
      // A view under login_button that is not a MaterialButton makes this assignment throw
      // ClassCastException, not the missing-view error.
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new InteractionLoginPromptItemBinding((LinearLayout) rootView, loginButton, loginText);
    }
    // Example: if login_button is found but login_text is not, id is R.id.login_text. The message
    // then reads the fixed prefix followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
