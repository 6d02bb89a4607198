/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root, so bind needs no id
 * lookups and only checks the root for null before casting it.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;

public final class DetailItemDfpAdBinding implements ViewBinding {
    @NonNull
  private final ConstraintLayout rootView;

  private DetailItemDfpAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
}

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemDfpAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.detail_item_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemDfpAdBinding bind(@NonNull View rootView) {
    // The explicit check stops a null root from passing the cast silently, since a cast of null
    // succeeds, and becoming a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new DetailItemDfpAdBinding((ConstraintLayout) rootView);
  }
}
