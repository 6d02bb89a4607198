/*
 * Binds a layout whose root view is itself the sort button. No child lookup takes place, and
 * sortButton and getRoot return the same MaterialButton.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

public final class DetailItemCommentSortButtonBinding implements ViewBinding {
    @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton sortButton;

  private DetailItemCommentSortButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton sortButton) {
    this.rootView = rootView;
    this.sortButton = sortButton;
}

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemCommentSortButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemCommentSortButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item_comment_sort_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemCommentSortButtonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null succeeds, and
    // would yield an instance whose fields are null despite the annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton sortButton = (MaterialButton) rootView;

    // The same button fills both constructor slots, so changing sortButton changes the root.
    return new DetailItemCommentSortButtonBinding((MaterialButton) rootView, sortButton);
  }
}
