/*
 * Wraps one inflated headline-medium list item and holds typed references to its channel text,
 * image, overflow button, title and thumbnail card, so callers avoid repeated id lookups. Both
 * inflate overloads build the view tree from the layout and pass it to bind. bind resolves every
 * required child and either returns a fully populated binding or throws, naming the first view it
 * could not find. The fields are final and set once in the private constructor, so a binding
 * always reflects the views found at bind time.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class IndexItemHeadlineMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headlineMediumChannel;

  @NonNull
  public final ImageView headlineMediumImage;

  @NonNull
  public final ImageButton headlineMediumOverflow;

  /**
   * Same object as rootView, cast in bind and exposed under its layout id name.
   */
  @NonNull
  public final ConstraintLayout headlineMediumRoot;

  @NonNull
  public final TextView headlineMediumTitle;

  @NonNull
  public final MaterialCardView thumbnailCardview;

  private IndexItemHeadlineMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headlineMediumChannel, @NonNull ImageView headlineMediumImage,
      @NonNull ImageButton headlineMediumOverflow, @NonNull ConstraintLayout headlineMediumRoot,
      @NonNull TextView headlineMediumTitle, @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.headlineMediumChannel = headlineMediumChannel;
    this.headlineMediumImage = headlineMediumImage;
    this.headlineMediumOverflow = headlineMediumOverflow;
    this.headlineMediumRoot = headlineMediumRoot;
    this.headlineMediumTitle = headlineMediumTitle;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemHeadlineMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemHeadlineMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added below only when asked, and bind works on the same root either way.
    View root = inflater.inflate(R.layout.index_item_headline_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemHeadlineMediumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. If channel
    // and title are both absent, the message names headlineMediumChannel because it is checked
    // first.
    missingId: {
      id = R.id.headlineMediumChannel;
      TextView headlineMediumChannel = ViewBindings.findChildViewById(rootView, id);
      if (headlineMediumChannel == null) {
        break missingId;
      }

      id = R.id.headlineMediumImage;
      ImageView headlineMediumImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineMediumImage == null) {
        break missingId;
      }

      id = R.id.headlineMediumOverflow;
      ImageButton headlineMediumOverflow = ViewBindings.findChildViewById(rootView, id);
      if (headlineMediumOverflow == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is this view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout headlineMediumRoot = (ConstraintLayout) rootView;

      id = R.id.headlineMediumTitle;
      TextView headlineMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineMediumTitle == null) {
        break missingId;
      }

      id = R.id.thumbnailCardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      return new IndexItemHeadlineMediumBinding((ConstraintLayout) rootView, headlineMediumChannel,
          headlineMediumImage, headlineMediumOverflow, headlineMediumRoot, headlineMediumTitle,
          thumbnailCardview);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
