package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_item_creator: writer (dateView), editor (titleView) and source (channelView) lines.
 */
public final class CreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView channelView;

  @NonNull
  public final TextView dateView;

  public CreatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView channelView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.channelView = channelView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
