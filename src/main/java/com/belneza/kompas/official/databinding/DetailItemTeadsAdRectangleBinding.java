/*
 * Gives typed access to the views of R.layout.detail_item_teads_ad_rectangle, a LinearLayout root
 * holding a FrameLayout container for the ad. inflate builds the view tree and hands it to bind,
 * which looks up the container by id and returns the binding, or throws when the container is
 * absent.
 */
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

public final class DetailItemTeadsAdRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout teadsAdContainer;

  @NonNull
  public final LinearLayout teadsAdRoot;

  public DetailItemTeadsAdRectangleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout teadsAdContainer, @NonNull LinearLayout teadsAdRoot) {
    this.rootView = rootView;
    this.teadsAdContainer = teadsAdContainer;
    this.teadsAdRoot = teadsAdRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemTeadsAdRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemTeadsAdRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked, so attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.detail_item_teads_ad_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemTeadsAdRectangleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block leaves id set to the view that was not found, so the
    // exception below can name its resource.
    missingId: {
      id = R.id.teadsAdContainer;
      FrameLayout teadsAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (teadsAdContainer == null) {
        break missingId;
      }

      // The root itself serves as teadsAdRoot, so both fields refer to one LinearLayout.
      LinearLayout teadsAdRoot = (LinearLayout) rootView;

      return new DetailItemTeadsAdRectangleBinding((LinearLayout) rootView, teadsAdContainer,
          teadsAdRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
