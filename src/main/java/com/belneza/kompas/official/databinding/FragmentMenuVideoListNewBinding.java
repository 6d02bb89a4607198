/*
 * Binds fragment_menu_video_list_new: a LinearLayout root holding an ad RelativeLayout, a
 * RecyclerView and a SwipeRefreshLayout. inflate produces the layout root and calls bind. bind
 * resolves the three children by id and, if any lookup fails, throws with that view's resource
 * name; otherwise it returns a holder whose final fields keep all four views.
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

public final class FragmentMenuVideoListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewVideoList;

  @NonNull
  public final RecyclerView videoListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout videoListSwipeRefresh;

  private FragmentMenuVideoListNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewVideoList, @NonNull RecyclerView videoListRecyclerView,
      @NonNull SwipeRefreshLayout videoListSwipeRefresh) {
    this.rootView = rootView;
    this.adViewVideoList = adViewVideoList;
    this.videoListRecyclerView = videoListRecyclerView;
    this.videoListSwipeRefresh = videoListSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the separate addView below does it when requested, so
    // bind always gets the layout's LinearLayout root and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_menu_video_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuVideoListNewBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Each id is stored before its lookup, so the break leaves the first missing id in place, and
    // views after it are not searched.
    missingId: {
      id = R.id.ad_view_video_list;
      RelativeLayout adViewVideoList = ViewBindings.findChildViewById(rootView, id);
      if (adViewVideoList == null) {
        break missingId;
      }

      id = R.id.video_list_recycler_view;
      RecyclerView videoListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_list_swipe_refresh;
      SwipeRefreshLayout videoListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (videoListSwipeRefresh == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root class throws ClassCastException
      // before a holder is built.
      return new FragmentMenuVideoListNewBinding((LinearLayout) rootView, adViewVideoList,
          videoListRecyclerView, videoListSwipeRefresh);
    }
    // The integer id becomes a package:type/entry name here, so the exception points at the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
