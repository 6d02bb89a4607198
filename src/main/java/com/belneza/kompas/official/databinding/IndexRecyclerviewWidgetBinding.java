/*
 * Binds the index_recyclerview_widget layout, a LinearLayout root holding one RecyclerView under
 * rv_widget. inflate builds the views and hands the root to bind. bind looks up the child and
 * either returns a holder exposing both views or throws an exception naming the missing id.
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

public final class IndexRecyclerviewWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWidget;

  private IndexRecyclerviewWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWidget) {
    this.rootView = rootView;
    this.rvWidget = rvWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexRecyclerviewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexRecyclerviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root instead of parent, while parent
    // still supplies layout params. The view is added by hand below only when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.index_recyclerview_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexRecyclerviewWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_widget;
      // The search covers the root's descendants, not the root itself, so rv_widget must sit
      // inside rootView.
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type raises ClassCastException
      // here.
      return new IndexRecyclerviewWidgetBinding((LinearLayout) rootView, rvWidget);
    }
    // Only the break reaches this point, so id still holds rv_widget. getResourceName gives a full
    // name of the form package:id/rv_widget for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
