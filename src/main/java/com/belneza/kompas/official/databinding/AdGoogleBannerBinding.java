/*
 * Binds the ad_google_banner layout, whose root LinearLayout is held twice: privately as the root
 * and publicly as adBannerParentLayout. Inflation goes through bind, which checks for null and
 * casts rather than searching for child views.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;

public final class AdGoogleBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adBannerParentLayout;

  private AdGoogleBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adBannerParentLayout) {
    this.rootView = rootView;
    this.adBannerParentLayout = adBannerParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGoogleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGoogleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_google_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGoogleBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the named view is the root itself; a root that is not a
    // LinearLayout fails this cast with ClassCastException.
    LinearLayout adBannerParentLayout = (LinearLayout) rootView;

    return new AdGoogleBannerBinding((LinearLayout) rootView, adBannerParentLayout);
  }
}
