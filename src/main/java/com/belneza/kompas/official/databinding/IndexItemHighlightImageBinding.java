/*
 * Binds the highlight-image item layout, whose LinearLayout root holds a single required
 * ImageView. The inflate overloads build the tree and hand it to bind, which returns the binding
 * or throws if the image view is absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class IndexItemHighlightImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView highlightImageView;

  private IndexItemHighlightImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView highlightImageView) {
    this.rootView = rootView;
    this.highlightImageView = highlightImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemHighlightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemHighlightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately when
    // attachToParent is true, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.index_item_highlight_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemHighlightImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only one view is required, so the block either returns at once or breaks with id left on
    // highlightImageView for the error message.
    missingId: {
      id = R.id.highlightImageView;
      ImageView highlightImageView = ViewBindings.findChildViewById(rootView, id);
      if (highlightImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new IndexItemHighlightImageBinding((LinearLayout) rootView, highlightImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
