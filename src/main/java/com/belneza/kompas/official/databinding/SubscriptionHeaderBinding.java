package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.subscription_package_item_header (a package category's header): icon,
 * subtitle and title. SubscriptionAdapter looks them up and passes them in, the root last.
 */
public final class SubscriptionHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  private final ConstraintLayout rootView;

  public SubscriptionHeaderBinding(@NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ConstraintLayout rootView) {
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
