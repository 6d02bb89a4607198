/*
 * Binds the select_dialog_singlechoices layout, whose only view is a CheckedTextView that serves
 * as both the root and the text1 field. bind does no ID search; it only rejects a null root and
 * casts it.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;

public final class SelectDialogSinglechoicesBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Refers to the same CheckedTextView as rootView, since the layout has no child views to look
   * up.
   */
  @NonNull
  public final CheckedTextView text1;

  private SelectDialogSinglechoicesBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogSinglechoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogSinglechoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_dialog_singlechoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogSinglechoicesBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts unnoticed and be stored in both fields; here
    // it fails at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SelectDialogSinglechoicesBinding((CheckedTextView) rootView, text1);
  }
}
