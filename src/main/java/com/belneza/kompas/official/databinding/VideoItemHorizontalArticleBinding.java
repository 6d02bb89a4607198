/*
 * Binds the video_item_horizontal_article layout, a ConstraintLayout root with a card, a date, a
 * thumbnail and a title. bind looks up those four children by ID in order and takes videoRoot from
 * the root itself. It throws with the first missing ID's name. On success, every field refers to a
 * view in the inflated tree.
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
import com.google.android.material.card.MaterialCardView;

public final class VideoItemHorizontalArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView roundedCardView;

  @NonNull
  public final TextView videoDate;

  /**
   * Same object as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final ConstraintLayout videoRoot;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final TextView videoTitle;

  private VideoItemHorizontalArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView roundedCardView, @NonNull TextView videoDate,
      @NonNull ConstraintLayout videoRoot, @NonNull ImageView videoThumb,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.roundedCardView = roundedCardView;
    this.videoDate = videoDate;
    this.videoRoot = videoRoot;
    this.videoThumb = videoThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemHorizontalArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemHorizontalArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind searches, not parent.
    View root = inflater.inflate(R.layout.video_item_horizontal_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemHorizontalArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rounded_card_view;
      MaterialCardView roundedCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundedCardView == null) {
        break missingId;
      }

      id = R.id.video_date;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches only below the
      // root. id still holds R.id.video_date here, and it is set again for video_thumb before the
      // next break can occur.
      ConstraintLayout videoRoot = (ConstraintLayout) rootView;

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The second cast of the same root; a root that is not a ConstraintLayout would already have
      // failed at the earlier cast.
      return new VideoItemHorizontalArticleBinding((ConstraintLayout) rootView, roundedCardView,
          videoDate, videoRoot, videoThumb, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
