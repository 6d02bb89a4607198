/*
 * Carries the notification onboarding page's views, namely its image, status icon, loading
 * indicator and turn-on button, together with an int that the caller supplies. Everything is fixed
 * at construction and nothing is looked up here.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of R.layout.fragment_onboarding_notification; the fragment looks each one up itself and
 * passes them in, with its kind number last.
 */
public final class FragmentOnboardingNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivNotificationStatus;

  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final MaterialButton turnOnNotif;

  /**
   * Stored exactly as passed; this class neither checks nor reads it, so its meaning comes from
   * the code that builds the binding.
   */
  public final int kind;

  public FragmentOnboardingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView ivNotificationStatus,
      @NonNull CircularProgressIndicator progressLoading, @NonNull MaterialButton turnOnNotif,
      int kind) {
    this.rootView = rootView;
    this.image = image;
    this.ivNotificationStatus = ivNotificationStatus;
    this.progressLoading = progressLoading;
    this.turnOnNotif = turnOnNotif;
    this.kind = kind;
  }

  /**
   * Returns the root passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
