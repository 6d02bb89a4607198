/*
 * Binds SearchActivity's search field, search icon, result list and pull-to-refresh container as
 * required views, and its two header images as optional ones. reset then clears all six. A missing
 * required id makes the finder throw during ButterKnife.inject, while a missing optional id leaves
 * the field null.
 */
package com.belneza.kompas.official;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.searchInput = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.searchNews, "field 'searchNews'"), R.id.searchNews, "field 'searchNews'"));
    target.searchIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.searchLogo, "field 'searchLogo'"), R.id.searchLogo, "field 'searchLogo'"));
    target.resultList = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.result_search_list, "field 'result_search_list'"), R.id.result_search_list, "field 'result_search_list'"));
    target.swipeRefresh = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'"));
    // kLogoView is looked up under ivKompasLogo, not ivKLogo as in the other header injectors, so
    // the search layout must use that id.
    target.logoView = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivLogo, null), R.id.ivLogo, "field 'ivLogo'"));
    target.kLogoView = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.ivKompasLogo, null), R.id.ivKompasLogo, "field 'ivKLogo'"));
  }

  public void reset(T target)
  {
    target.searchInput = null;
    target.searchIcon = null;
    target.resultList = null;
    target.swipeRefresh = null;
    target.logoView = null;
    target.kLogoView = null;
  }
}
