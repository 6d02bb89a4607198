/*
 * Inflates an empty-state row and collects its title, subtitle and action button by id into one
 * holder.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.event_empty_item, the row shown when there is no event.
 */
public final class EventEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button action;

  /**
   * Public, so a caller that has already found these views can build the holder without inflate.
   */
  public EventEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button action) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Attach is fixed to false, so the caller adds the row itself.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.event_empty_item, parent, false);
    // findViewById searches the root and its descendants. Each result is cast to its field's type,
    // so a view of another type under that id throws ClassCastException.
    return new EventEmptyBinding(root, (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.subtitle), (Button) root.findViewById(R.id.action));
  }
}
