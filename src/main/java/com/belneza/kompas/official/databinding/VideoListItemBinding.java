/*
 * Binds the video_list_item layout, giving typed fields for its card, thumbnail, title and
 * description views plus the root layout. The inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up each child by id in a fixed order and either returns a
 * holder or throws, naming the first missing view. Callers keep the binding and read its public
 * fields; getRoot returns the same view that bind received.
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

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView roundedCardView;

  @NonNull
  public final TextView videoListItemDescription;

  @NonNull
  public final ConstraintLayout videoListItemRoot;

  @NonNull
  public final ImageView videoListItemThumbnail;

  @NonNull
  public final TextView videoListItemTitle;

  private VideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView roundedCardView,
      @NonNull TextView videoListItemDescription, @NonNull ConstraintLayout videoListItemRoot,
      @NonNull ImageView videoListItemThumbnail, @NonNull TextView videoListItemTitle) {
    this.rootView = rootView;
    this.roundedCardView = roundedCardView;
    this.videoListItemDescription = videoListItemDescription;
    this.videoListItemRoot = videoListItemRoot;
    this.videoListItemThumbnail = videoListItemThumbnail;
    this.videoListItemTitle = videoListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters; the explicit addView below does the
    // attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported by name.
    int id;
    // id is set before each lookup; if, say, the description view is absent, control breaks here
    // with id still equal to R.id.video_list_item_description, and the thumbnail and title are
    // never searched.
    missingId: {
      id = R.id.rounded_card_view;
      MaterialCardView roundedCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundedCardView == null) {
        break missingId;
      }

      id = R.id.video_list_item_description;
      TextView videoListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoListItemDescription == null) {
        break missingId;
      }

      // No lookup is needed for the root entry: rootView is cast and reused, so bind requires a
      // ConstraintLayout root.
      ConstraintLayout videoListItemRoot = (ConstraintLayout) rootView;

      id = R.id.video_list_item_thumbnail;
      ImageView videoListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.video_list_item_title;
      TextView videoListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoListItemTitle == null) {
        break missingId;
      }

      return new VideoListItemBinding((ConstraintLayout) rootView, roundedCardView,
          videoListItemDescription, videoListItemRoot, videoListItemThumbnail, videoListItemTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
