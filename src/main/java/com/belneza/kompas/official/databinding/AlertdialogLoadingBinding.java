/*
 * Binds the alertdialog_loading layout, whose RelativeLayout root is the only view the binding
 * keeps; no children are looked up, so callers reach anything inside it through getRoot.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;

public final class AlertdialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AlertdialogLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertdialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogLoadingBinding bind(@NonNull View rootView) {
    // Only a null root fails here, with a NullPointerException whose message is rootView; since no
    // child IDs are checked, any RelativeLayout passes bind, even one without this layout's
    // contents.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlertdialogLoadingBinding((RelativeLayout) rootView);
  }
}
