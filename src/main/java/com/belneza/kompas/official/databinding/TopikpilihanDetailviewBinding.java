/*
 * Binds the topikpilihan_detailview layout, a LinearLayout root with one TextView. inflate builds
 * the tree and calls bind, which finds topikpilihan_title among the root's descendants and wraps
 * both views. If that view is absent, bind throws a NullPointerException naming its ID.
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

public final class TopikpilihanDetailviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topikpilihanTitle;

  /**
   * Private; bind is its only caller, and it calls it only after the lookup succeeded.
   */
  private TopikpilihanDetailviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topikpilihanTitle) {
    this.rootView = rootView;
    this.topikpilihanTitle = topikpilihanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopikpilihanDetailviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopikpilihanDetailviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so that bind receives the inflated LinearLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.topikpilihan_detailview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopikpilihanDetailviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topikpilihan_title;
      TextView topikpilihanTitle = ViewBindings.findChildViewById(rootView, id);
      if (topikpilihanTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TopikpilihanDetailviewBinding((LinearLayout) rootView, topikpilihanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
