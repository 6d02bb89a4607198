/*
 * Holds one package row's views, which the caller finds and passes to the constructor in a fixed
 * order, with the outer LinearLayout as root.
 */
package com.belneza.kompas.official.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of R.layout.subscription_package_item, one selectable package: badge, checkbox, its
 * group, prices, product id, card, card content, yearly note and title.
 * SubscriptionPackagesAdapter looks them up and passes them in.
 */
public final class SubscriptionPackageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeBestValue;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout groupPackage;

  @NonNull
  public final TextView hintPrice;

  @NonNull
  public final TextView infoSku;

  @NonNull
  public final TextView mainPrice;

  @NonNull
  public final MaterialCardView packageCardView;

  /**
   * A second LinearLayout of the row; it is distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout packageLL;

  @NonNull
  public final TextView priceDescYearly;

  @NonNull
  public final TextView title;

  /**
   * The order is root, badge, checkbox, group, hint price, sku, main price, card, card content,
   * yearly note, title. Five of these are TextViews and two are LinearLayouts, so swapped
   * arguments of one type still compile and put text in the wrong view.
   */
  public SubscriptionPackageRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeBestValue, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout groupPackage, @NonNull TextView hintPrice,
      @NonNull TextView infoSku, @NonNull TextView mainPrice,
      @NonNull MaterialCardView packageCardView, @NonNull LinearLayout packageLL,
      @NonNull TextView priceDescYearly, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeBestValue = badgeBestValue;
    this.checkBox = checkBox;
    this.groupPackage = groupPackage;
    this.hintPrice = hintPrice;
    this.infoSku = infoSku;
    this.mainPrice = mainPrice;
    this.packageCardView = packageCardView;
    this.packageLL = packageLL;
    this.priceDescYearly = priceDescYearly;
    this.title = title;
  }

  /**
   * Returns the first constructor argument, not packageLL.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
