/*
 * Binds the alertdialog_lestari_list_item layout, a LinearLayout root with two TextViews and a
 * ConstraintLayout inside it. bind looks up lestariItemId, lestariItemRv and lestariItemTitle in
 * that order and throws a NullPointerException naming the first absent ID, so a binding only
 * exists with all three present. Both inflate overloads inflate the layout and pass it to bind.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class AlertdialogLestariListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lestariItemId;

  @NonNull
  public final ConstraintLayout lestariItemRv;

  @NonNull
  public final TextView lestariItemTitle;

  private AlertdialogLestariListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lestariItemId, @NonNull ConstraintLayout lestariItemRv,
      @NonNull TextView lestariItemTitle) {
    this.rootView = rootView;
    this.lestariItemId = lestariItemId;
    this.lestariItemRv = lestariItemRv;
    this.lestariItemTitle = lestariItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogLestariListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When called with a RecyclerView as parent, attachToParent must be false: the RecyclerView adds
   * item views itself, and a view that already has a parent throws IllegalStateException when
   * added again.
   */
  @NonNull
  public static AlertdialogLestariListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertdialog_lestari_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogLestariListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lestariItemId;
      TextView lestariItemId = ViewBindings.findChildViewById(rootView, id);
      if (lestariItemId == null) {
        break missingId;
      }

      id = R.id.lestariItemRv;
      ConstraintLayout lestariItemRv = ViewBindings.findChildViewById(rootView, id);
      if (lestariItemRv == null) {
        break missingId;
      }

      id = R.id.lestariItemTitle;
      TextView lestariItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (lestariItemTitle == null) {
        break missingId;
      }

      // All three children are known non-null here; casting the root to LinearLayout is the last
      // check and throws ClassCastException for another root type.
      return new AlertdialogLestariListItemBinding((LinearLayout) rootView, lestariItemId,
          lestariItemRv, lestariItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
