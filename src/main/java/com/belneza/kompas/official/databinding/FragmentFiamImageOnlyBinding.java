/*
 * Binds a layout with a RelativeLayout root holding a button and an image, giving callers typed
 * fields for both. inflate loads R.layout.fragment_fiam_image_only and passes the root to bind.
 * bind looks up the button first and then the image, and throws an exception naming whichever one
 * is missing first.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentFiamImageOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No listener is attached here, so the caller wires the close action.
   */
  @NonNull
  public final Button closeFIAM;

  @NonNull
  public final ImageView imageFIAM;

  private FragmentFiamImageOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeFIAM, @NonNull ImageView imageFIAM) {
    this.rootView = rootView;
    this.closeFIAM = closeFIAM;
    this.imageFIAM = imageFIAM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiamImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiamImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_fiam_image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiamImageOnlyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.close_FIAM;
      // If both views are missing, the message names close_FIAM, because it is looked up first.
      Button closeFIAM = ViewBindings.findChildViewById(rootView, id);
      if (closeFIAM == null) {
        break missingId;
      }

      id = R.id.image_FIAM;
      ImageView imageFIAM = ViewBindings.findChildViewById(rootView, id);
      if (imageFIAM == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a RelativeLayout, even when both
      // children were found.
      return new FragmentFiamImageOnlyBinding((RelativeLayout) rootView, closeFIAM, imageFIAM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
