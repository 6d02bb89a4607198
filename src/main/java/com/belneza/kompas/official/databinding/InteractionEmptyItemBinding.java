/*
 * Holds the interaction_empty_item layout, a LinearLayout with no child views that need
 * references, so the holder carries only its root. inflate creates the view and bind wraps it.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;

public final class InteractionEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InteractionEmptyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new LinearLayout; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.interaction_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionEmptyItemBinding bind(@NonNull View rootView) {
    // No children are looked up, so this is the only null guard. Without it, a null root would
    // pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InteractionEmptyItemBinding((LinearLayout) rootView);
  }
}
