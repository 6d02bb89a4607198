/*
 * Binds the subscription_package_no_item_package layout, a LinearLayoutCompat root with an image
 * and a message view. Both inflate paths end in bind, which finds the ImageView and then the
 * TextView by ID. bind throws on the first one absent, and otherwise returns a holder whose fields
 * are all non-null.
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

public final class SubscriptionPackageNoItemPackageBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayoutCompat, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView noItemDefaultImage;

  @NonNull
  public final TextView noItemDefaultMessage;

  private SubscriptionPackageNoItemPackageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView noItemDefaultImage, @NonNull TextView noItemDefaultMessage) {
    this.rootView = rootView;
    this.noItemDefaultImage = noItemDefaultImage;
    this.noItemDefaultMessage = noItemDefaultMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPackageNoItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPackageNoItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the call returns the layout's root, not parent, and bind needs
    // that root as the view to search.
    View root = inflater.inflate(R.layout.subscription_package_no_item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPackageNoItemPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so when both views are missing the exception names
      // no_item_default_image.
      id = R.id.no_item_default_image;
      ImageView noItemDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (noItemDefaultImage == null) {
        break missingId;
      }

      id = R.id.no_item_default_message;
      TextView noItemDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (noItemDefaultMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new SubscriptionPackageNoItemPackageBinding((LinearLayoutCompat) rootView,
          noItemDefaultImage, noItemDefaultMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
