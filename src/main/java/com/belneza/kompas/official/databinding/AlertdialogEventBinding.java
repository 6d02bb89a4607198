/*
 * Binds the alertdialog_event layout, a RelativeLayout root that holds a close button, an image, a
 * message text and a popup container. bind looks up these four children in order and stops at the
 * first missing one with a NullPointerException naming its ID. The root itself is exposed a second
 * time as eventLayout, and inflation always passes through bind.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class AlertdialogEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton eventCloseButton;

  @NonNull
  public final ImageView eventImage;

  /**
   * Not a child: bind assigns the root RelativeLayout here, so eventLayout and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout eventLayout;

  @NonNull
  public final TextView eventMessage;

  @NonNull
  public final LinearLayout eventPopup;

  private AlertdialogEventBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton eventCloseButton, @NonNull ImageView eventImage,
      @NonNull RelativeLayout eventLayout, @NonNull TextView eventMessage,
      @NonNull LinearLayout eventPopup) {
    this.rootView = rootView;
    this.eventCloseButton = eventCloseButton;
    this.eventImage = eventImage;
    this.eventLayout = eventLayout;
    this.eventMessage = eventMessage;
    this.eventPopup = eventPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertdialog_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogEventBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names the first of the
    // four IDs not found, in the order close button, image, message, popup.
    missingId: {
      id = R.id.event_close_button;
      ImageButton eventCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (eventCloseButton == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the close button and image were found; if either is missing, the missing-ID error is
      // thrown first.
      RelativeLayout eventLayout = (RelativeLayout) rootView;

      id = R.id.event_message;
      TextView eventMessage = ViewBindings.findChildViewById(rootView, id);
      if (eventMessage == null) {
        break missingId;
      }

      id = R.id.event_popup;
      LinearLayout eventPopup = ViewBindings.findChildViewById(rootView, id);
      if (eventPopup == null) {
        break missingId;
      }

      return new AlertdialogEventBinding((RelativeLayout) rootView, eventCloseButton, eventImage,
          eventLayout, eventMessage, eventPopup);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
