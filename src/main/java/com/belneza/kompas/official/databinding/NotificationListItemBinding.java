/*
 * Binds notification_list_item, a FrameLayout root holding body, title and time-stamp TextViews, a
 * thumbnail ImageView and a FrameLayout card around it. inflate builds the tree and hands it to
 * bind. bind checks five ids in a fixed order and returns a holder with a public field for each
 * view. The first absent id stops the checks and is named in the exception message.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final ImageView notificationThumbnail;

  @NonNull
  public final FrameLayout notificationThumbnailCardLayout;

  @NonNull
  public final TextView notificationTimeStamp;

  @NonNull
  public final TextView notificationTitle;

  private NotificationListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationBody, @NonNull ImageView notificationThumbnail,
      @NonNull FrameLayout notificationThumbnailCardLayout,
      @NonNull TextView notificationTimeStamp, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationBody = notificationBody;
    this.notificationThumbnail = notificationThumbnail;
    this.notificationThumbnailCardLayout = notificationThumbnailCardLayout;
    this.notificationTimeStamp = notificationTimeStamp;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this FrameLayout rather than parent. Adding
    // it by hand below requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order: body, thumbnail, card layout, time stamp, title. Each later
      // step runs only if every earlier view was found.
      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_thumbnail;
      // A view under notification_thumbnail that is not an ImageView throws ClassCastException
      // here rather than the missing-view error.
      ImageView notificationThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (notificationThumbnail == null) {
        break missingId;
      }

      id = R.id.notification_thumbnail_card_layout;
      // The card layout id must resolve to a FrameLayout. Because the search skips the root, this
      // field never refers to rootView itself.
      FrameLayout notificationThumbnailCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationThumbnailCardLayout == null) {
        break missingId;
      }

      id = R.id.notification_time_stamp;
      TextView notificationTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeStamp == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new NotificationListItemBinding((FrameLayout) rootView, notificationBody,
          notificationThumbnail, notificationThumbnailCardLayout, notificationTimeStamp,
          notificationTitle);
    }
    // Example: if only notification_title is absent, the four earlier lookups succeed and id ends
    // as R.id.notification_title. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
