/*
 * Inflates or binds a benefit row and checks that its benefit TextView exists. inflate builds the
 * view tree without attaching it and hands it to bind. bind finds the TextView and is the only
 * path to an instance.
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

/**
 * Binds R.layout.subscription_benefit_item, one benefit's text.
 */
public final class SubscriptionBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView benefit;

  /**
   * Private, so every instance comes from bind and has passed its missing-view check.
   */
  private SubscriptionBenefitBinding(@NonNull LinearLayout rootView, @NonNull TextView benefit) {
    this.rootView = rootView;
    this.benefit = benefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the parent only supplies layout params and the row is attached
    // later by the caller; a null parent drops the root's layout attributes.
    View root = inflater.inflate(R.layout.subscription_benefit_item, parent, false);
    return bind(root);
  }

  @NonNull
  public static SubscriptionBenefitBinding bind(@NonNull View rootView) {
    int id = R.id.benefit;
    // Searches the root's children for the id, so the root itself never matches.
    TextView benefit = ViewBindings.findChildViewById(rootView, id);
    if (benefit == null) {
      // getResourceName gives the full name, e.g. com.belneza.kompas.official:id/benefit, so the
      // exception names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new SubscriptionBenefitBinding((LinearLayout) rootView, benefit);
  }
}
