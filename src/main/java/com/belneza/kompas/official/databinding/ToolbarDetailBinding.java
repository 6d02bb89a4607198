/*
 * Holds the article toolbar's FrameLayout root and its appreciation button; bind builds the
 * binding from a view tree that already exists.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.toolbar_detail, the activity's article toolbar: its appreciation button.
 */
public final class ToolbarDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton appreciationButton;

  public ToolbarDetailBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton appreciationButton) {
    this.rootView = rootView;
    this.appreciationButton = appreciationButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDetailBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;
    // findViewById searches the frame and all its descendants, and the result is cast to
    // MaterialButton before it is stored.
    return new ToolbarDetailBinding(root, (MaterialButton) root.findViewById(R.id.appreciationButton));
  }
}
