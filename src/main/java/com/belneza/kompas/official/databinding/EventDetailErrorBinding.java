/*
 * Inflates a layout that has no bound children and keeps only its LinearLayout root.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.event_detail_error_item, the blank row that ends the event detail list.
 */
public final class EventDetailErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public EventDetailErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Attach is fixed to false, so the caller adds the view itself. The cast throws
    // ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.event_detail_error_item, parent, false);
    return new EventDetailErrorBinding(root);
  }
}
