/*
 * Binds the index_item_headline_big layout: a ConstraintLayout root with a channel text, an image,
 * an overflow button, a title and a Material card. inflate builds the tree and hands it to bind.
 * bind resolves the five views by id below the root in field order and returns a binding only when
 * every one is present. The first absent view ends the lookup, and its resource name goes into the
 * thrown NullPointerException.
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

@SuppressWarnings("UnusedDeclaration")
public final class IndexItemHeadlineBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headlineBigChannel;

  @NonNull
  public final ImageView headlineBigImage;

  @NonNull
  public final ImageButton headlineBigOverflow;

  @NonNull
  public final TextView headlineBigTitle;

  @NonNull
  public final MaterialCardView thumbnailCardview;

  /**
   * Private, so instances come only from bind, where each argument was checked for null.
   */
  private IndexItemHeadlineBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headlineBigChannel, @NonNull ImageView headlineBigImage,
      @NonNull ImageButton headlineBigOverflow, @NonNull TextView headlineBigTitle,
      @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.headlineBigChannel = headlineBigChannel;
    this.headlineBigImage = headlineBigImage;
    this.headlineBigOverflow = headlineBigOverflow;
    this.headlineBigTitle = headlineBigTitle;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemHeadlineBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails in addView. The detached inflate still applies
   * the parent's layout parameters.
   */
  @NonNull
  public static IndexItemHeadlineBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_item_headline_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemHeadlineBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    // For example, if headlineBigImage and thumbnailCardview are both absent, the message names
    // headlineBigImage, the earlier of the two.
    missingId: {
      id = R.id.headlineBigChannel;
      TextView headlineBigChannel = ViewBindings.findChildViewById(rootView, id);
      if (headlineBigChannel == null) {
        break missingId;
      }

      id = R.id.headlineBigImage;
      ImageView headlineBigImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineBigImage == null) {
        break missingId;
      }

      id = R.id.headlineBigOverflow;
      ImageButton headlineBigOverflow = ViewBindings.findChildViewById(rootView, id);
      if (headlineBigOverflow == null) {
        break missingId;
      }

      id = R.id.headlineBigTitle;
      TextView headlineBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (headlineBigTitle == null) {
        break missingId;
      }

      // The card is looked up under the root like the other views, so it must be a descendant in
      // the layout, not the root itself.
      id = R.id.thumbnailCardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new IndexItemHeadlineBigBinding((ConstraintLayout) rootView, headlineBigChannel,
          headlineBigImage, headlineBigOverflow, headlineBigTitle, thumbnailCardview);
    }
    // Reached only by a break, with id left at the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
