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
 * Binds R.layout.event_error_item, the row of a list item the event list cannot show.
 */
public final class EventErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public EventErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Attach is fixed to false, so the caller adds the view. A root that is not a LinearLayout
    // throws ClassCastException at this cast.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.event_error_item, parent, false);
    return new EventErrorBinding(root);
  }
}
