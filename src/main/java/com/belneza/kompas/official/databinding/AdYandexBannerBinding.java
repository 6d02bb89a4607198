/*
 * Binds the ad_yandex_banner layout, whose root is a Yandex Mobile Ads BannerAdView, exposing it
 * both as the root and as the public banner field. bind only checks for null and casts; there are
 * no child lookups.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belneza.kompas.official.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class AdYandexBannerBinding implements ViewBinding {
  @NonNull
  private final BannerAdView rootView;

  /**
   * Refers to the same BannerAdView as rootView, so calls made on banner and on getRoot reach one
   * view.
   */
  @NonNull
  public final BannerAdView banner;

  private AdYandexBannerBinding(@NonNull BannerAdView rootView, @NonNull BannerAdView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdYandexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdYandexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_yandex_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdYandexBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException before the binding is
    // built.
    BannerAdView banner = (BannerAdView) rootView;

    return new AdYandexBannerBinding((BannerAdView) rootView, banner);
  }
}
