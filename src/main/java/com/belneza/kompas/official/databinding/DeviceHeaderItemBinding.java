/*
 * Wraps the device_header_item layout, exposing its ConstraintLayout root and the one TextView
 * under id headerTotalSubscribed. Both inflate overloads end in bind, which finds that child,
 * casts the root and builds the binding, or throws NullPointerException naming the id when the
 * child is absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class DeviceHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTotalSubscribed;

  /**
   * Public and does no checking, so a caller passing views directly skips bind's lookup and cast.
   */
  public DeviceHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTotalSubscribed) {
    this.rootView = rootView;
    this.headerTotalSubscribed = headerTotalSubscribed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so root stays the layout root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.device_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHeaderItemBinding bind(@NonNull View rootView) {
    // Stops if the view is missing; its id is reported after the block.
    int id;
    missingId: {
      // Set before the lookup so the code after the block can name this id if the view is missing.
      id = R.id.headerTotalSubscribed;
      TextView headerTotalSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (headerTotalSubscribed == null) {
        break missingId;
      }

      // rootView is cast only after the child is found, so a root of another type throws
      // ClassCastException here.
      return new DeviceHeaderItemBinding((ConstraintLayout) rootView, headerTotalSubscribed);
    }
    // getResourceName gives the readable package:type/entry name, ending in
    // id/headerTotalSubscribed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
