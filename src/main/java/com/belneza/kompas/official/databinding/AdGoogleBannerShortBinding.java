/*
 * Binds the ad_google_banner_short layout: bind looks up the ads_short_root child under the root
 * LinearLayout and throws a NullPointerException naming that ID if it is absent. Both inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class AdGoogleBannerShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsShortRoot;

  private AdGoogleBannerShortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsShortRoot) {
    this.rootView = rootView;
    this.adsShortRoot = adsShortRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGoogleBannerShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGoogleBannerShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_google_banner_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGoogleBannerShortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when a view is missing; id keeps the last ID tried, so the
    // message after the block names exactly the view that was not found.
    missingId: {
      id = R.id.ads_short_root;
      LinearLayout adsShortRoot = ViewBindings.findChildViewById(rootView, id);
      if (adsShortRoot == null) {
        break missingId;
      }

      return new AdGoogleBannerShortBinding((LinearLayout) rootView, adsShortRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form of the ID, so the message says which
    // layout element is missing rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
