/*
 * Gives typed access to an article card's four child views. inflate builds the views unattached
 * and hands the root to bind. bind finds each child by id and either returns the binding or throws
 * NullPointerException naming the first child not found.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_article_big_item, a premium article card with a large thumbnail and channel icon.
 */
public final class ArticleBigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView channelView;

  public ArticleBigItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnailView, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView channelView) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.channelView = channelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBigItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params; whoever shows the card adds
    // the returned root to a parent later.
    return bind(inflater.inflate(R.layout.detail_item_article_big_item, parent, false));
  }

  @NonNull
  public static ArticleBigItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // This is a labelled block: each failed lookup breaks out to the throw below, and only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.articleBigThumbnail;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }
      id = R.id.articleBigIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.articleBigTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.articleBigChannel;
      TextView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }
      // The root is cast rather than searched for, so a layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new ArticleBigItemBinding((LinearLayout) rootView, thumbnailView, iconView, titleView, channelView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/articleBigIcon for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
