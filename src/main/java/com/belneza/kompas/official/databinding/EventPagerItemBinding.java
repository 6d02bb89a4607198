/*
 * Inflates one pager page and keeps its ImageView beside a LinearLayout root. It is built either
 * through inflate or through the public constructor.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Views of R.layout.event_pager_item, one headline banner page.
 */
public final class EventPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventImageView;

  public EventPagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventImageView) {
    this.rootView = rootView;
    this.eventImageView = eventImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to the inflater. DetailLestariChannelBinding instead always
    // passes false and attaches by hand. The result is cast to LinearLayout.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.event_pager_item, parent, attachToParent);
    // The image view is found by id under the root and cast to ImageView.
    return new EventPagerItemBinding(root, (ImageView) root.findViewById(R.id.eventImageView));
  }
}
