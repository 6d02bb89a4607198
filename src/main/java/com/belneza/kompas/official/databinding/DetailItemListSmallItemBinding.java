/*
 * Wraps the detail_item_list_small_item layout, a LinearLayout root that holds one required
 * TextView. The inflate overloads inflate the layout, add it to a parent when asked, and pass the
 * root to bind. bind finds the TextView by ID, or throws with that ID's resource name if it is
 * absent.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class DetailItemListSmallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailItemListItem1Title;

  /**
   * Public, so a holder can also be built directly from existing views, skipping the ID check that
   * bind performs.
   */
  public DetailItemListSmallItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailItemListItem1Title) {
    this.rootView = rootView;
    this.detailItemListItem1Title = detailItemListItem1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemListSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemListSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so it takes parent's layout parameters. The add, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_item_list_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemListSmallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.detailItemListItem1Title;
      TextView detailItemListItem1Title = ViewBindings.findChildViewById(rootView, id);
      if (detailItemListItem1Title == null) {
        break missingId;
      }

      return new DetailItemListSmallItemBinding((LinearLayout) rootView, detailItemListItem1Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
