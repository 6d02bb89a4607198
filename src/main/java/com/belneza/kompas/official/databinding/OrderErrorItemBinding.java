/*
 * Inflates the error row of the ticket list and exposes its message text and progress bar as
 * fields.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.order_error_item, the ticket list's error row: its message and spinner.
 */
public final class OrderErrorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar loadingView;

  public OrderErrorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The row is inflated unattached, so the caller decides when to add it, while parent still
    // provides layout params for the root.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.order_error_item, parent, false);
    // Children are looked up by id in the new root; R.id.loadingView must be a ProgressBar and
    // R.id.messageText a TextView in the layout, otherwise the cast fails.
    return new OrderErrorItemBinding(root, (TextView) root.findViewById(R.id.messageText), (ProgressBar) root.findViewById(R.id.loadingView));
  }
}
