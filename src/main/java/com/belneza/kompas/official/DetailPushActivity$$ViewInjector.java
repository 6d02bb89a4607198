/*
 * Binds the activity's view fields to views found in a layout source and clears them again. inject
 * looks up each id through the ButterKnife Finder, casts the view to the field's type and stores
 * it on the target. reset nulls the same eight fields. The target must be injected before its view
 * fields are used.
 */
package com.belneza.kompas.official;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DetailPushActivity$$ViewInjector<T extends DetailPushActivity> implements ButterKnife.Injector<T> {
  @Override
  @SuppressWarnings("unchecked")
public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
      target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
      target.swipeContainer = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
    view = (View) finder.findRequiredView(source, R.id.detail_view, "field 'detail_view'");
      target.detailView = (RecyclerView) finder.castView(view, R.id.detail_view, "field 'detail_view'");
    view = (View) finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
      target.titleView = (TextView) finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
    view = (View) finder.findRequiredView(source, R.id.nonVideoLayout, "field 'nonVideoLayout'");
      target.nonVideoLayout = (RelativeLayout) finder.castView(view, R.id.nonVideoLayout, "field 'nonVideoLayout'");
    view = (View) finder.findRequiredView(source, R.id.videoLayout, "field 'videoLayout'");
      target.videoLayout = (RelativeLayout) finder.castView(view, R.id.videoLayout, "field 'videoLayout'");
    // ivLogo and ivKLogo go through findOptionalView with a null description, unlike the six fields above.
    view = (View) finder.findOptionalView(source, R.id.ivLogo, null);
      target.logoImage = (ImageView) finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = (View) finder.findOptionalView(source, R.id.ivKLogo, null);
      target.kLogoImage = (ImageView) finder.castView(view, R.id.ivKLogo, "field 'ivKLogo'");
  }

  @Override
public void reset(T target) {
    target.toolbar = null;
    target.swipeContainer = null;
    target.detailView = null;
    target.titleView = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
    target.logoImage = null;
    target.kLogoImage = null;
  }
}
