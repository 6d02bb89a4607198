/*
 * Wraps the short-video layout, whose root is a LinearLayout holding a single ViewPager2. Inflate
 * builds fragment_short and passes its root to bind. bind finds the pager, casts the root and
 * builds the binding, or throws a NullPointerException naming the ID when the pager is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belneza.kompas.official.R;

public final class FragmentShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerVideos;

  /**
   * Private, so only bind creates instances, after it has confirmed the pager is present.
   */
  private FragmentShortBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPagerVideos) {
    this.rootView = rootView;
    this.viewPagerVideos = viewPagerVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens by hand below. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in the throw below.
    int id;
    // A break exits this labeled block with id set to the failed ID. The successful path returns
    // from inside the block.
    missingId: {
      id = R.id.viewPagerVideos;
      ViewPager2 viewPagerVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVideos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentShortBinding((LinearLayout) rootView, viewPagerVideos);
    }
    // getResourceName turns the ID into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
