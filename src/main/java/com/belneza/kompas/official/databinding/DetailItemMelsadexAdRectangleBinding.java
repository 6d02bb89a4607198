package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

/**
 * Binding for R.layout.detail_item_melsadex_ad_rectangle. melsadexAdRoot and rootView are the same
 * LinearLayout.
 */
public final class DetailItemMelsadexAdRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout melsadexAdContainer;

  @NonNull
  public final LinearLayout melsadexAdRoot;

  public DetailItemMelsadexAdRectangleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout melsadexAdContainer, @NonNull LinearLayout melsadexAdRoot) {
    this.rootView = rootView;
    this.melsadexAdContainer = melsadexAdContainer;
    this.melsadexAdRoot = melsadexAdRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemMelsadexAdRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemMelsadexAdRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detail_item_melsadex_ad_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemMelsadexAdRectangleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the container is looked up. A miss leaves id on it for the message after the block.
    missingId: {
      id = R.id.melsadexAdContainer;
      FrameLayout melsadexAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (melsadexAdContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since child lookups start below rootView and
      // would not find it.
      LinearLayout melsadexAdRoot = (LinearLayout) rootView;

      return new DetailItemMelsadexAdRectangleBinding((LinearLayout) rootView, melsadexAdContainer,
          melsadexAdRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
