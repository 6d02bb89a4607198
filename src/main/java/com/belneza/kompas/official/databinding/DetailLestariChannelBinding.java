/*
 * Inflates one layout and keeps only its root, which must be a ConstraintLayout; it exposes no
 * child views. The private constructor means inflate is the only way to get an instance, and
 * getRoot hands back that root for display.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;

/**
 * Binds R.layout.detail_lestari_channel, one sustainability pillar badge of the article's pillar row.
 */
public final class DetailLestariChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DetailLestariChannelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLestariChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // is always off here and is done by hand just below.
    View root = inflater.inflate(R.layout.detail_lestari_channel, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return new DetailLestariChannelBinding((ConstraintLayout) root);
  }
}
