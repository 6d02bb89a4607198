/*
 * Carries the subscription onboarding page's views, namely the image, the introductory price and
 * its terms, and the join button, plus an int from the caller. The constructor stores each
 * argument as given.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.fragment_onboarding_subscription; the fragment looks each one up itself and
 * passes them in, with its kind number last.
 */
public final class FragmentOnboardingSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView introductoryPrice;

  @NonNull
  public final TextView introductoryPriceTerms;

  @NonNull
  public final MaterialButton joinSubs;

  /**
   * Kept unchanged from the constructor; nothing in this class reads it, so compare it only with
   * the values its builder passes.
   */
  public final int kind;

  public FragmentOnboardingSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView introductoryPrice,
      @NonNull TextView introductoryPriceTerms, @NonNull MaterialButton joinSubs, int kind) {
    this.rootView = rootView;
    this.image = image;
    this.introductoryPrice = introductoryPrice;
    this.introductoryPriceTerms = introductoryPriceTerms;
    this.joinSubs = joinSubs;
    this.kind = kind;
  }

  /**
   * Returns the ConstraintLayout root passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
