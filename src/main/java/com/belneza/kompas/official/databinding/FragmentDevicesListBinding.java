/*
 * Gives typed access to the fragment_devices_list layout, a LinearLayout root holding one
 * RecyclerView. inflate builds the tree and passes it to bind, which throws NullPointerException
 * if that RecyclerView is absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentDevicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceListRV;

  /**
   * Public, so a caller can wrap views it already holds; this path does no presence check.
   */
  public FragmentDevicesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceListRV) {
    this.rootView = rootView;
    this.deviceListRV = deviceListRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; adds the root to parent only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, a failed lookup can only ever report deviceListRV.
    missingId: {
      id = R.id.deviceListRV;
      RecyclerView deviceListRV = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRV == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new FragmentDevicesListBinding((LinearLayout) rootView, deviceListRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
