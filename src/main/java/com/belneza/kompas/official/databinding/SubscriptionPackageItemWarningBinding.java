/*
 * Binds the subscription_package_item_warning layout, a RelativeLayout root holding one TextView.
 * inflate builds the view tree and calls bind. bind either finds subscription_warning among the
 * root's descendants and returns the holder, or throws naming that ID.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class SubscriptionPackageItemWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subscriptionWarning;

  private SubscriptionPackageItemWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subscriptionWarning) {
    this.rootView = rootView;
    this.subscriptionWarning = subscriptionWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPackageItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPackageItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_package_item_warning, parent, false);
    // With attachToParent true, parent must be non-null; the root is added to it only after
    // inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPackageItemWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.subscription_warning when the block is left by
      // break.
      id = R.id.subscription_warning;
      TextView subscriptionWarning = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWarning == null) {
        break missingId;
      }

      return new SubscriptionPackageItemWarningBinding((RelativeLayout) rootView,
          subscriptionWarning);
    }
    // Reached only when the lookup returned null; the numeric ID is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
