/*
 * Turns the subscription_package_item_package layout into a typed holder for its root card and
 * seven child views. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up each child by ID and throws on the first one that is absent. Otherwise it hands them
 * all to the private constructor, so every field is non-null once an instance exists.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class SubscriptionPackageItemPackageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as MaterialCardView rather than View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rvSubscriptionPackageBenefitDesc;

  @NonNull
  public final Button subscriptionPackageButton;

  @NonNull
  public final TextView subscriptionPackageDescription;

  @NonNull
  public final TextView subscriptionPackageMainPrice;

  @NonNull
  public final TextView subscriptionPackagePeriod;

  @NonNull
  public final TextView subscriptionPackagePricePeriod;

  @NonNull
  public final TextView subscriptionPackageSecondaryPrice;

  private SubscriptionPackageItemPackageBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rvSubscriptionPackageBenefitDesc,
      @NonNull Button subscriptionPackageButton,
      @NonNull TextView subscriptionPackageDescription, @NonNull TextView subscriptionPackageMainPrice,
      @NonNull TextView subscriptionPackagePeriod,
      @NonNull TextView subscriptionPackagePricePeriod,
      @NonNull TextView subscriptionPackageSecondaryPrice) {
    this.rootView = rootView;
    this.rvSubscriptionPackageBenefitDesc = rvSubscriptionPackageBenefitDesc;
    this.subscriptionPackageButton = subscriptionPackageButton;
    this.subscriptionPackageDescription = subscriptionPackageDescription;
    this.subscriptionPackageMainPrice = subscriptionPackageMainPrice;
    this.subscriptionPackagePeriod = subscriptionPackagePeriod;
    this.subscriptionPackagePricePeriod = subscriptionPackagePricePeriod;
    this.subscriptionPackageSecondaryPrice = subscriptionPackageSecondaryPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPackageItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout parameters from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPackageItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false even when attachToParent is true, so the inflater returns the
    // layout's root rather than parent; that root is the view bind must search. parent is still
    // passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.subscription_package_item_package, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPackageItemPackageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Each ID is stored before its lookup, and the lookups stop at the first null, so only the
      // earliest missing view is reported. For example, if the button is absent, id stays
      // R.id.subscription_package_button and the five TextView lookups below are never run.
      id = R.id.rv_subscription_package_benefit_desc;
      RecyclerView rvSubscriptionPackageBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionPackageBenefitDesc == null) {
        break missingId;
      }

      id = R.id.subscription_package_button;
      Button subscriptionPackageButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageButton == null) {
        break missingId;
      }

      id = R.id.subscription_package_description;
      TextView subscriptionPackageDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageDescription == null) {
        break missingId;
      }

      id = R.id.subscription_package_main_price;
      TextView subscriptionPackageMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageMainPrice == null) {
        break missingId;
      }

      id = R.id.subscription_package_period;
      TextView subscriptionPackagePeriod = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackagePeriod == null) {
        break missingId;
      }

      id = R.id.subscription_package_price_period;
      TextView subscriptionPackagePricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackagePricePeriod == null) {
        break missingId;
      }

      id = R.id.subscription_package_secondary_price;
      TextView subscriptionPackageSecondaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageSecondaryPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other type throws
      // ClassCastException instead of the missing-view error.
      return new SubscriptionPackageItemPackageBinding((MaterialCardView) rootView,
          rvSubscriptionPackageBenefitDesc, subscriptionPackageButton,
          subscriptionPackageDescription, subscriptionPackageMainPrice, subscriptionPackagePeriod,
          subscriptionPackagePricePeriod, subscriptionPackageSecondaryPrice);
    }
    // getResourceName gives the ID's package:type/entry name, so the message ends in id/ followed
    // by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
