/*
 * Binds subscription_package_item_benefit_desc, a LinearLayoutCompat root with one TextView child,
 * and keeps both as final fields. The inflate overloads create the view unattached, optionally add
 * it to parent, and then call bind. bind looks up the single child and either builds the binding
 * or throws a NullPointerException carrying the child's resource name.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class SubscriptionPackageItemBenefitDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView subscriptionPackageBenefitDesc;

  private SubscriptionPackageItemBenefitDescBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView subscriptionPackageBenefitDesc) {
    this.rootView = rootView;
    this.subscriptionPackageBenefitDesc = subscriptionPackageBenefitDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPackageItemBenefitDescBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPackageItemBenefitDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means root is always the new layout root, which
    // bind needs; with attachToParent true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.subscription_package_item_benefit_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPackageItemBenefitDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView subscriptionPackageBenefitDesc = ViewBindings.findChildViewById(rootView, R.id.subscription_package_benefit_desc);
      if (subscriptionPackageBenefitDesc == null) {
        // Assigned only when the lookup fails, which is the only path to the throw below.
        id = R.id.subscription_package_benefit_desc;
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a plain LinearLayout or any other view throws
      // ClassCastException.
      return new SubscriptionPackageItemBenefitDescBinding((LinearLayoutCompat) rootView,
          subscriptionPackageBenefitDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
