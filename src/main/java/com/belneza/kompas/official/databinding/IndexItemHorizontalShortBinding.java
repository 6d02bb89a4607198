/*
 * Binds the horizontal-short item layout, a MaterialCardView root wrapping one required ImageView
 * exposed as ivShort. Both inflate overloads end in bind, which returns the binding or throws
 * naming iv_short when the image is missing.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class IndexItemHorizontalShortBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivShort;

  private IndexItemHorizontalShortBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivShort) {
    this.rootView = rootView;
    this.ivShort = ivShort;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemHorizontalShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemHorizontalShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.index_item_horizontal_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemHorizontalShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break always leaves id set to iv_short for the message below.
    missingId: {
      id = R.id.iv_short;
      ImageView ivShort = ViewBindings.findChildViewById(rootView, id);
      if (ivShort == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException even though the
      // image was found.
      return new IndexItemHorizontalShortBinding((MaterialCardView) rootView, ivShort);
    }
    // The resource name of the missing id goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
