/*
 * Wraps fragment_dialog_app_spinner, whose binding holds only its LinearLayout root and no child
 * views. bind makes no id lookups, so the only ways it fails are a null root or a root of another
 * type.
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

public final class FragmentDialogAppSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances only come from bind or inflate.
   */
  private FragmentDialogAppSpinnerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAppSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAppSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only on request; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_app_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAppSpinnerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only validation: a null root
    // throws NullPointerException with the message "rootView" instead of failing later at use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new FragmentDialogAppSpinnerBinding((LinearLayout) rootView);
  }
}
