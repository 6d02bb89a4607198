/*
 * Binds a bar whose LinearLayout root holds a MaterialButton. Only bind creates instances, since
 * the constructor is private. bind rejects a null root, finds the button by id and reuses the root
 * as container.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the subscription bottom bar (R.layout.bottom_bar) included in R.layout.activity_onboarding
 * and R.layout.activity_main: its LinearLayout root, which is also container, and the purchase
 * button.
 */
public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout container;

  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any lookup touches it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id = R.id.button;
    MaterialButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      // The id is turned into a name only on failure, giving a message such as Missing required
      // view with ID: package:id/button.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is cast rather than looked up, because child lookups start below the root and
    // would not match it.
    LinearLayout container = (LinearLayout) rootView;
    return new BottomBarBinding((LinearLayout) rootView, button, container);
  }
}
