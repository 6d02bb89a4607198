/*
 * Binds an image block made of a ConstraintLayout with an ImageView and two TextViews found by id.
 * inflate builds the layout unattached, optionally adds it to the parent, and then calls bind.
 * bind returns all three views only after each one is found, and otherwise throws naming the first
 * id that is absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

@SuppressWarnings("unused")
public final class DetailItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailItemImageAuthor;

  @NonNull
  public final TextView detailItemImageCaption;

  @NonNull
  public final ImageView detailItemImageView;

  /**
   * The constructor is public, so callers can assemble an instance from arbitrary views without
   * bind's null checks.
   */
  public DetailItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailItemImageAuthor, @NonNull TextView detailItemImageCaption,
      @NonNull ImageView detailItemImageView) {
    this.rootView = rootView;
    this.detailItemImageAuthor = detailItemImageAuthor;
    this.detailItemImageCaption = detailItemImageCaption;
    this.detailItemImageView = detailItemImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, and attachToRoot stays false so that the returned view
    // is the layout root for bind.
    View root = inflater.inflate(R.layout.detail_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The views are checked in the order author, caption, image; if both the caption and the image
    // were missing, the message would name only detailItemImageCaption.
    missingId: {
      id = R.id.detailItemImageAuthor;
      TextView detailItemImageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (detailItemImageAuthor == null) {
        break missingId;
      }

      id = R.id.detailItemImageCaption;
      TextView detailItemImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (detailItemImageCaption == null) {
        break missingId;
      }

      id = R.id.detailItemImageView;
      ImageView detailItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailItemImageView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child is always reported
      // before a wrong root type would be.
      return new DetailItemImageBinding((ConstraintLayout) rootView, detailItemImageAuthor,
          detailItemImageCaption, detailItemImageView);
    }
    // The id at the break names the first view not found, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
