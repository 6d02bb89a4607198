/*
 * Binds the ticker item layout, a MaterialCardView root holding two required text views exposed as
 * tickerTitle and tickerType. Inflation routes through bind, which looks up the title and then the
 * type. It throws, naming the first one missing, or else returns the binding with both views set.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

public final class IndexItemTickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tickerTitle;

  @NonNull
  public final TextView tickerType;

  private IndexItemTickerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tickerTitle, @NonNull TextView tickerType) {
    this.rootView = rootView;
    this.tickerTitle = tickerTitle;
    this.tickerType = tickerType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate using the parent's layout params; attaching is done by the addView below
    // when requested.
    View root = inflater.inflate(R.layout.index_item_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemTickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Title is checked before type, so a tree lacking both reports tickerTitle.
    missingId: {
      id = R.id.tickerTitle;
      TextView tickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitle == null) {
        break missingId;
      }

      id = R.id.tickerType;
      TextView tickerType = ViewBindings.findChildViewById(rootView, id);
      if (tickerType == null) {
        break missingId;
      }

      // Both text views were found by this point; the root cast throws ClassCastException unless
      // the root is a MaterialCardView.
      return new IndexItemTickerBinding((MaterialCardView) rootView, tickerTitle, tickerType);
    }
    // The resource name of the stored id is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
