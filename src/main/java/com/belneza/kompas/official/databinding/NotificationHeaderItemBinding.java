/*
 * Binds notification_header_item, a ConstraintLayout with an action Button and a title TextView.
 * inflate builds the views and hands the root to bind. bind looks up the action first and then the
 * title, returning a holder with both as public fields. If either is missing, it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class NotificationHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notificationHeaderAction;

  @NonNull
  public final TextView notificationHeaderTitle;

  private NotificationHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notificationHeaderAction, @NonNull TextView notificationHeaderTitle) {
    this.rootView = rootView;
    this.notificationHeaderAction = notificationHeaderAction;
    this.notificationHeaderTitle = notificationHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the return value stays this layout's root. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.notification_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.notification_header_action;
      // A view with this id that is not a Button makes the assignment throw ClassCastException
      // instead of reaching the break.
      Button notificationHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderAction == null) {
        break missingId;
      }

      id = R.id.notification_header_title;
      TextView notificationHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new NotificationHeaderItemBinding((ConstraintLayout) rootView,
          notificationHeaderAction, notificationHeaderTitle);
    }
    // Example: with notification_header_action present and notification_header_title missing, id
    // is R.id.notification_header_title. The exception message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
