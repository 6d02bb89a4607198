/*
 * Inflates or wraps a FrameLayout row that holds one RecyclerView, and fails with a named error
 * when that list is absent. inflate inflates without attaching and hands the view to bind. bind
 * also serves callers that inflated the row themselves.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_horizontal_list, the row holding the horizontal recommendation grid.
 */
public final class ForYouItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView foryouRecyclerView;

  public ForYouItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView foryouRecyclerView) {
    this.rootView = rootView;
    this.foryouRecyclerView = foryouRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForYouItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.detail_item_horizontal_list, parent, false));
  }

  @NonNull
  public static ForYouItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name it. There is one lookup, so a failure
    // here always names foryouRecyclerView.
    int id;
    missingId: {
      id = R.id.foryouRecyclerView;
      RecyclerView foryouRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foryouRecyclerView == null) {
        break missingId;
      }
      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ForYouItemBinding((FrameLayout) rootView, foryouRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
