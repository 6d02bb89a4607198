package com.belneza.kompas.official.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.event_banner_item (the headline banners): the pager and its dot indicator. EventAdapter looks them up and passes them in.
 */
public final class EventBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout indicator;

  public EventBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager, @NonNull TabLayout indicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
