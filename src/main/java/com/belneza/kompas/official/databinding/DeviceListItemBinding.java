/*
 * Wraps the device_list_item layout so callers reach its seven child views through typed fields
 * instead of repeated lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind finds each child by id, casts the root to ConstraintLayout and calls the private
 * constructor. A binding therefore exists only when every listed child was found, and getRoot
 * returns the same root view that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceChevron;

  @NonNull
  public final TextView deviceFeature;

  @NonNull
  public final TextView deviceFeatureList;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final ImageView deviceTypeLogo;

  @NonNull
  public final Guideline guideline16;

  private DeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceChevron, @NonNull TextView deviceFeature,
      @NonNull TextView deviceFeatureList, @NonNull TextView deviceName,
      @NonNull TextView deviceStatus, @NonNull ImageView deviceTypeLogo,
      @NonNull Guideline guideline16) {
    this.rootView = rootView;
    this.deviceChevron = deviceChevron;
    this.deviceFeature = deviceFeature;
    this.deviceFeatureList = deviceFeatureList;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceTypeLogo = deviceTypeLogo;
    this.guideline16 = guideline16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and the call returns the layout's own root, which bind expects. Attaching is
    // done by addView instead. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id. Lookups run in field order: if deviceChevron is found but
    // deviceFeature is not, the second break fires, the rest are skipped and the message names
    // deviceFeature.
    missingId: {
      id = R.id.deviceChevron;
      ImageView deviceChevron = ViewBindings.findChildViewById(rootView, id);
      if (deviceChevron == null) {
        break missingId;
      }

      id = R.id.deviceFeature;
      TextView deviceFeature = ViewBindings.findChildViewById(rootView, id);
      if (deviceFeature == null) {
        break missingId;
      }

      id = R.id.deviceFeatureList;
      TextView deviceFeatureList = ViewBindings.findChildViewById(rootView, id);
      if (deviceFeatureList == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceStatus;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.deviceTypeLogo;
      ImageView deviceTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeLogo == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DeviceListItemBinding((ConstraintLayout) rootView, deviceChevron, deviceFeature,
          deviceFeatureList, deviceName, deviceStatus, deviceTypeLogo, guideline16);
    }
    // Runs only after a break and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
