/*
 * Holds the subscription_package_item_header layout, a LinearLayout root with one title TextView,
 * and exposes both as final fields. Instances come only from inflate or bind. bind finds the title
 * by ID below the root and throws naming that ID if it is absent, so a returned binding never has
 * a null field.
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

public final class SubscriptionPackageItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscriptionHeaderTitle;

  private SubscriptionPackageItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscriptionHeaderTitle) {
    this.rootView = rootView;
    this.subscriptionHeaderTitle = subscriptionHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPackageItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPackageItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the header root, not parent, before bind
    // searches it.
    View root = inflater.inflate(R.layout.subscription_package_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPackageItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView subscriptionHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.subscription_header_title);
      if (subscriptionHeaderTitle == null) {
        id = R.id.subscription_header_title;
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SubscriptionPackageItemHeaderBinding((LinearLayout) rootView,
          subscriptionHeaderTitle);
    }
    // Reached only after the break, where id names the missing title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
