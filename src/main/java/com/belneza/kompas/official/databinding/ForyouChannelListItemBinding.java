/*
 * Wraps the foryou_channel_list_item layout, exposing its caption, title, thumbnail image, card
 * and root. inflate builds the tree and passes its root to bind. bind looks up each child by id
 * and aborts with a NullPointerException naming the first one missing. The root is exposed twice:
 * getRoot and channelListItemRoot return the same ConstraintLayout.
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

public final class ForyouChannelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelListItemCaption;

  /**
   * This is the same object as rootView; bind assigns it from the root rather than finding it by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout channelListItemRoot;

  @NonNull
  public final ImageView channelListItemThumbnail;

  @NonNull
  public final TextView channelListItemTitle;

  @NonNull
  public final MaterialCardView thumbnailCardview;

  private ForyouChannelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelListItemCaption,
      @NonNull ConstraintLayout channelListItemRoot,
      @NonNull ImageView channelListItemThumbnail, @NonNull TextView channelListItemTitle,
      @NonNull MaterialCardView thumbnailCardview) {
    this.rootView = rootView;
    this.channelListItemCaption = channelListItemCaption;
    this.channelListItemRoot = channelListItemRoot;
    this.channelListItemThumbnail = channelListItemThumbnail;
    this.channelListItemTitle = channelListItemTitle;
    this.thumbnailCardview = thumbnailCardview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's own root, then attaches through addView when
    // asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.foryou_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouChannelListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order caption, thumbnail, title, card, and the id is set before each. For
    // example, a missing thumbnail leaves id at channel_list_item_thumbnail, and the title and
    // card lookups are skipped.
    missingId: {
      id = R.id.channel_list_item_caption;
      TextView channelListItemCaption = ViewBindings.findChildViewById(rootView, id);
      if (channelListItemCaption == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, because findChildViewById searches the root's
      // children and would not match the root itself. The cast throws ClassCastException for a
      // non-ConstraintLayout root before the remaining lookups run.
      ConstraintLayout channelListItemRoot = (ConstraintLayout) rootView;

      id = R.id.channel_list_item_thumbnail;
      ImageView channelListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (channelListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.channel_list_item_title;
      TextView channelListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelListItemTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail_cardview;
      MaterialCardView thumbnailCardview = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCardview == null) {
        break missingId;
      }

      return new ForyouChannelListItemBinding((ConstraintLayout) rootView,
          channelListItemCaption, channelListItemRoot, channelListItemThumbnail,
          channelListItemTitle, thumbnailCardview);
    }
    // Runs only after a break and converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
