/*
 * Wraps the video_item_live_stream layout so callers get typed references to its card, thumbnail
 * and root instead of looking views up by id. Either inflate variant builds the view tree and
 * hands it to bind, which finds each required child, checks it for null and builds the holder.
 * getRoot then returns the same root view that bind received.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class VideoItemLiveStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView roundedCardView;

  @NonNull
  public final ConstraintLayout videoRoot;

  @NonNull
  public final ImageView videoThumb;

  private VideoItemLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView roundedCardView, @NonNull ConstraintLayout videoRoot,
      @NonNull ImageView videoThumb) {
    this.rootView = rootView;
    this.roundedCardView = roundedCardView;
    this.videoRoot = videoRoot;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_item_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemLiveStreamBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the first missing
    // view in lookup order, which the exception below reports.
    missingId: {
      id = R.id.rounded_card_view;
      MaterialCardView roundedCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundedCardView == null) {
        break missingId;
      }

      // The root itself serves as videoRoot, so rootView must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout videoRoot = (ConstraintLayout) rootView;

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      return new VideoItemLiveStreamBinding((ConstraintLayout) rootView, roundedCardView, videoRoot,
          videoThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
