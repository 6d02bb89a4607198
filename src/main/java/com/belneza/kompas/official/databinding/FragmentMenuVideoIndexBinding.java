/*
 * Maps fragment_menu_video_index to typed fields: a LinearLayout root with an ad RelativeLayout, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds the three children by id in declaration order and either returns a
 * holder with all of them set or throws naming the first missing id.
 */
package com.belneza.kompas.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belneza.kompas.official.R;

public final class FragmentMenuVideoIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewVideoIndex;

  @NonNull
  public final RecyclerView videoIndexRecyclerView;

  @NonNull
  public final SwipeRefreshLayout videoIndexSwipeRefresh;

  private FragmentMenuVideoIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewVideoIndex, @NonNull RecyclerView videoIndexRecyclerView,
      @NonNull SwipeRefreshLayout videoIndexSwipeRefresh) {
    this.rootView = rootView;
    this.adViewVideoIndex = adViewVideoIndex;
    this.videoIndexRecyclerView = videoIndexRecyclerView;
    this.videoIndexSwipeRefresh = videoIndexSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuVideoIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuVideoIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_menu_video_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuVideoIndexBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Before each lookup, id is updated, so breaking out leaves id on the first missing view. The
    // ad container is checked first, then the list, then the refresh layout.
    missingId: {
      id = R.id.ad_view_video_index;
      RelativeLayout adViewVideoIndex = ViewBindings.findChildViewById(rootView, id);
      if (adViewVideoIndex == null) {
        break missingId;
      }

      id = R.id.video_index_recycler_view;
      RecyclerView videoIndexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoIndexRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_index_swipe_refresh;
      // findChildViewById returns the type the assignment expects, so a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      SwipeRefreshLayout videoIndexSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (videoIndexSwipeRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the three found children fill the remaining
      // constructor parameters in order.
      return new FragmentMenuVideoIndexBinding((LinearLayout) rootView, adViewVideoIndex,
          videoIndexRecyclerView, videoIndexSwipeRefresh);
    }
    // Only a break reaches this point, so id always names a view that was not found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
