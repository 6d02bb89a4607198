package com.belneza.kompas.official.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.subscription_benefits_item: the list of a category's benefits.
 * SubscriptionAdapter looks it up and passes it in.
 */
public final class SubscriptionBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView benefitsList;

  public SubscriptionBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView benefitsList) {
    this.rootView = rootView;
    this.benefitsList = benefitsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
