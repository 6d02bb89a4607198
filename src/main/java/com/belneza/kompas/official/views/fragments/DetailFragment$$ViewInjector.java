/*
 * Binds the detail screen's four required views into a DetailFragment and clears them again.
 * inject looks up each view by its resource id through the ButterKnife finder and casts it to the
 * field's type. reset nulls the same four fields so the fragment stops holding the views.
 */
package com.belneza.kompas.official.views.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailFragment$$ViewInjector<T extends DetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the inflated layout, so every id used here
    // must exist in the detail layout.
    target.detailView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.detail_view, "field 'detail_view'"), R.id.detail_view, "field 'detail_view'");
    target.swipeContainer = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'"), R.id.swipe_container, "field 'swipe_container'");
    target.nonVideoLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.nonVideoLayout, "field 'nonVideoLayout'"), R.id.nonVideoLayout, "field 'nonVideoLayout'");
    target.videoLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.videoLayout, "field 'videoLayout'"), R.id.videoLayout, "field 'videoLayout'");
  }

  @Override public void reset(T target) {
    target.detailView = null;
    target.swipeContainer = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
  }
}
