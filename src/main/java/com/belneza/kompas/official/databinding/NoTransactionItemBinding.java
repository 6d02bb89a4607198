/*
 * Inflates the no-transaction row and captures its title, message, button and image as public
 * fields, with the root also public under the name root.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.no_transaction_item, the order history's row when there is no transaction (NoTransactionViewHolder).
 */
public final class NoTransactionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  /**
   * The rootView parameter is stored in the public field root, which getRoot also returns, so
   * callers may use either.
   */
  public NoTransactionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull TextView message, @NonNull MaterialButton button, @NonNull ImageView image) {
    this.root = rootView;
    this.title = title;
    this.message = message;
    this.button = button;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout params and may be null; the caller
    // attaches the returned root.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.no_transaction_item, parent, false);
    // Each child is found by id inside the freshly inflated root and cast to its widget type, so
    // R.id.button must be a MaterialButton in the layout or the cast throws.
    return new NoTransactionItemBinding(root, (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.message), (MaterialButton) root.findViewById(R.id.button), (ImageView) root.findViewById(R.id.image));
  }
}
