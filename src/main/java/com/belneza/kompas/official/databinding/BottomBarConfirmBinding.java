/*
 * Holds a bar's total text, price text and button on a ConstraintLayout root. bind casts the given
 * root and fetches each child with findViewById, passing the results straight to the public
 * constructor.
 */
package com.belneza.kompas.official.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.bottom_bar_confirm, the activity's bar under the ticket list: the count of tickets picked, their total and the order button.
 */
public final class BottomBarConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTotal;

  @NonNull
  public final TextView confirmPrice;

  @NonNull
  public final Button confirmButton;

  /**
   * The constructor is public, so a caller that already holds the views can build the binding
   * without bind.
   */
  public BottomBarConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmTotal, @NonNull TextView confirmPrice, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.confirmTotal = confirmTotal;
    this.confirmPrice = confirmPrice;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarConfirmBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // findViewById searches the root and its descendants and returns the first view carrying the
    // id; each result is cast to the field's type.
    return new BottomBarConfirmBinding(root, (TextView) root.findViewById(R.id.confirmTotal),
        (TextView) root.findViewById(R.id.confirmPrice), (Button) root.findViewById(R.id.confirmButton));
  }
}
