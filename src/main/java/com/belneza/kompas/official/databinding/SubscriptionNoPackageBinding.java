package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.subscription_no_package_item: the notice's background and its refresh
 * button. SubscriptionAdapter looks them up and passes them in.
 */
public final class SubscriptionNoPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final MaterialButton button;

  public SubscriptionNoPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
