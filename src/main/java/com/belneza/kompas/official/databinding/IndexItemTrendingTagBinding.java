/*
 * Binds the trending-tag item layout, a LinearLayout root with one required TextView exposed as
 * trendingTag. The inflate overloads hand the tree to bind, which returns the binding or throws
 * naming trending_tag.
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

public final class IndexItemTrendingTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trendingTag;

  private IndexItemTrendingTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trendingTag) {
    this.rootView = rootView;
    this.trendingTag = trendingTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemTrendingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexItemTrendingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.index_item_trending_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexItemTrendingTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A single lookup, so any break leaves id on trending_tag.
    missingId: {
      id = R.id.trending_tag;
      TextView trendingTag = ViewBindings.findChildViewById(rootView, id);
      if (trendingTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new IndexItemTrendingTagBinding((LinearLayout) rootView, trendingTag);
    }
    // Converts the stored id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
