/*
 * Binds the subscription_package_item_tnc layout, whose root is a LinearLayout, to two TextView
 * fields. inflate builds the tree and delegates to bind, which finds both children by ID in order.
 * bind fails with the name of the first one missing, and otherwise builds the holder, whose fields
 * are final.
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

public final class SubscriptionPackageItemTncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscriptionPackageCS;

  @NonNull
  public final TextView subscriptionPackageTnC;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field is ever null.
   */
  private SubscriptionPackageItemTncBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscriptionPackageCS, @NonNull TextView subscriptionPackageTnC) {
    this.rootView = rootView;
    this.subscriptionPackageCS = subscriptionPackageCS;
    this.subscriptionPackageTnC = subscriptionPackageTnC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPackageItemTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPackageItemTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by the addView below, so bind
    // receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.subscription_package_item_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPackageItemTncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If subscription_package_CS is missing, the block exits here and subscription_package_TnC
      // is never searched, so the exception names only the first absent view.
      id = R.id.subscription_package_CS;
      TextView subscriptionPackageCS = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageCS == null) {
        break missingId;
      }

      id = R.id.subscription_package_TnC;
      TextView subscriptionPackageTnC = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackageTnC == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SubscriptionPackageItemTncBinding((LinearLayout) rootView, subscriptionPackageCS,
          subscriptionPackageTnC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
