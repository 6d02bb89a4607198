package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belneza.kompas.official.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Binds R.layout.detail_item_tags: the chip group the article tags go into.
 */
public final class TagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup tagGroup;

  public TagsBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup tagGroup) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
