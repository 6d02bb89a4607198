/*
 * Wraps the foryou_activity_list_item layout, a LinearLayout with one TextView child,
 * foryouBookmark. inflate builds the tree and hands its root to bind. bind finds that child by id
 * and casts the root before constructing the binding.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class ForyouActivityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foryouBookmark;

  /**
   * This constructor is public, so callers may build a binding from views they already hold.
   * Unlike bind, it does no id lookup or cast.
   */
  public ForyouActivityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView foryouBookmark) {
    this.rootView = rootView;
    this.foryouBookmark = foryouBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.foryou_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouActivityListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break can only mean foryou_bookmark was not found under the root,
    // and the message below names it.
    missingId: {
      id = R.id.foryou_bookmark;
      TextView foryouBookmark = ViewBindings.findChildViewById(rootView, id);
      if (foryouBookmark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ForyouActivityListItemBinding((LinearLayout) rootView, foryouBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
