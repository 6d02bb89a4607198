/*
 * Binds index_trending_tag_item, a ConstraintLayout holding a RecyclerView and a header TextView.
 * inflate creates the view tree and passes its root to bind. bind finds the children in a fixed
 * order and returns a holder with public references, so callers reach both views without repeated
 * lookups. A missing child ends in a NullPointerException that names it.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class IndexTrendingTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTrendingTag;

  @NonNull
  public final TextView trendingTagHeader;

  private IndexTrendingTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTrendingTag, @NonNull TextView trendingTagHeader) {
    this.rootView = rootView;
    this.rvTrendingTag = rvTrendingTag;
    this.trendingTagHeader = trendingTagHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexTrendingTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexTrendingTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root rather than parent. Adding
    // it manually below needs a non-null parent.
    View root = inflater.inflate(R.layout.index_trending_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexTrendingTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the search. If both views were absent,
      // only rvTrendingTag would be reported.
      id = R.id.rvTrendingTag;
      RecyclerView rvTrendingTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingTag == null) {
        break missingId;
      }

      id = R.id.trendingTagHeader;
      TextView trendingTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (trendingTagHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new IndexTrendingTagItemBinding((ConstraintLayout) rootView, rvTrendingTag,
          trendingTagHeader);
    }
    // Example: if the RecyclerView is found but trendingTagHeader is not, id was last set to
    // R.id.trendingTagHeader. The message then ends with its full name, such as
    // package:id/trendingTagHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
