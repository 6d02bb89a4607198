/*
 * Binds the alertdialog_lestari_list_content layout: a LinearLayout root with the TextViews
 * dialogClose and dialogTitle and the RecyclerView rvLestari. bind finds the three children in
 * that order and throws a NullPointerException naming the first missing ID. Both inflate overloads
 * end in bind.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class AlertdialogLestariListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a Button; the binding attaches no click handling, so closing depends on
   * a listener the caller sets.
   */
  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Only the view is bound here; the binding sets no adapter or layout manager, and a RecyclerView
   * shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView rvLestari;

  private AlertdialogLestariListContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogClose, @NonNull TextView dialogTitle, @NonNull RecyclerView rvLestari) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.rvLestari = rvLestari;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogLestariListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogLestariListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertdialog_lestari_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogLestariListContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogClose;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rvLestari;
      RecyclerView rvLestari = ViewBindings.findChildViewById(rootView, id);
      if (rvLestari == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root that is not a
      // LinearLayout then throws ClassCastException.
      return new AlertdialogLestariListContentBinding((LinearLayout) rootView, dialogClose,
          dialogTitle, rvLestari);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
