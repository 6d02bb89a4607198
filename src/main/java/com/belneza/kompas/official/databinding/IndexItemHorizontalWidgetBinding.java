/*
 * Binds the horizontal-widget item layout: a ConstraintLayout root with one required ImageView
 * exposed as ivWidget. Inflation always routes through bind, which either constructs the binding
 * or throws with the resource name of iv_widget.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class IndexItemHorizontalWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWidget;

  private IndexItemHorizontalWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWidget) {
    this.rootView = rootView;
    this.ivWidget = ivWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemHorizontalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemHorizontalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching is the separate
    // addView step below.
    View root = inflater.inflate(R.layout.index_item_horizontal_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemHorizontalWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only iv_widget is required, so any break reports that id.
    missingId: {
      id = R.id.iv_widget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout, even when iv_widget was
      // found.
      return new IndexItemHorizontalWidgetBinding((ConstraintLayout) rootView, ivWidget);
    }
    // Turns the missing numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
