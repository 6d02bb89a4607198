/*
 * Inflates a two-line header row and keeps its title and subtitle TextViews beside its
 * LinearLayout root.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.event_header_item, a section header of the event list.
 */
public final class EventHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public EventHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Attach is fixed to false; the parent only supplies layout parameters for the root.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.event_header_item, parent, false);
    // R.id.title and R.id.subtitle are the same ids EventEmptyBinding uses. findViewById searches
    // only under this root, so the two layouts do not clash.
    return new EventHeaderBinding(root, (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.subtitle));
  }
}
