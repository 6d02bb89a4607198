/*
 * Wraps the subscription-success layout, whose LinearLayoutCompat root holds a header, an image, a
 * message and a MaterialButton. Inflate builds fragment_subscription_success and sends its root to
 * bind. bind checks the four children in a fixed order, from header to button, and stops at the
 * first one that is missing. When all four are found, it casts the root and returns a binding
 * whose final fields stay tied to that view tree.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSubscriptionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView subscriptionSuccessHeader;

  @NonNull
  public final ImageView subscriptionSuccessImage;

  @NonNull
  public final TextView subscriptionSuccessMessage;

  @NonNull
  public final MaterialButton subscriptionSuccessNext;

  /**
   * Private, so only bind creates instances, with all four children confirmed non-null.
   */
  private FragmentSubscriptionSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView subscriptionSuccessHeader, @NonNull ImageView subscriptionSuccessImage,
      @NonNull TextView subscriptionSuccessMessage,
      @NonNull MaterialButton subscriptionSuccessNext) {
    this.rootView = rootView;
    this.subscriptionSuccessHeader = subscriptionSuccessHeader;
    this.subscriptionSuccessImage = subscriptionSuccessImage;
    this.subscriptionSuccessMessage = subscriptionSuccessMessage;
    this.subscriptionSuccessNext = subscriptionSuccessNext;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and adds the root to parent only when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_subscription_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the throw below.
    int id;
    // A break leaves this labeled block with id set to the failed lookup. Example: if only
    // subscription_success_message is absent, the header and image are found, then id holds
    // R.id.subscription_success_message and the button is never checked.
    missingId: {
      id = R.id.subscription_success_header;
      TextView subscriptionSuccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSuccessHeader == null) {
        break missingId;
      }

      id = R.id.subscription_success_image;
      ImageView subscriptionSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSuccessImage == null) {
        break missingId;
      }

      id = R.id.subscription_success_message;
      TextView subscriptionSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSuccessMessage == null) {
        break missingId;
      }

      id = R.id.subscription_success_next;
      // The button is looked up as a MaterialButton, so a plain Button carrying this ID would
      // throw ClassCastException here.
      MaterialButton subscriptionSuccessNext = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSuccessNext == null) {
        break missingId;
      }

      // The header and message share the TextView type, so swapping them still compiles but binds
      // the wrong views. Keep this order in step with the constructor.
      return new FragmentSubscriptionSuccessBinding((LinearLayoutCompat) rootView,
          subscriptionSuccessHeader, subscriptionSuccessImage, subscriptionSuccessMessage,
          subscriptionSuccessNext);
    }
    // Turns the numeric ID into its package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
