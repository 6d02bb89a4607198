/*
 * Binds the views of a main-topic row holder from its layout by resource id, and clears them
 * again. inject looks up each required view in the source, casts it to the type of the holder
 * field and stores it. reset sets the same seven fields back to null so the holder no longer
 * references those views. inject has to run before any of the holder's view fields are read.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class MasterAdapter$MainTopicPageHolderViewHolder$$ViewInjector<T extends MasterAdapter.MainTopicPageHolderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // every id listed here. The quoted text only names the field in that failure message and plays
    // no part in the assignment.
    view = (View) finder.findRequiredView(source, R.id.main_topic_page_content_view, "field 'mainTopicPageContentView'");
    target.mainTopicContainer = finder.castView(view, R.id.main_topic_page_content_view, "field 'mainTopicPageContentView'");
    view = (View) finder.findRequiredView(source, R.id.main_topic_page_item_image, "field 'mainTopicPageItemImage'");
    target.mainTopicImage = finder.castView(view, R.id.main_topic_page_item_image, "field 'mainTopicPageItemImage'");
    view = (View) finder.findRequiredView(source, R.id.main_topic_page_item_header, "field 'mainTopicPageItemHeader'");
    target.mainTopicTitle = finder.castView(view, R.id.main_topic_page_item_header, "field 'mainTopicPageItemHeader'");
    view = (View) finder.findRequiredView(source, R.id.general_line, "field 'generalLine'");
    // The divider is stored as a plain View, so no cast step is needed.
    target.dividerView = view;
    view = (View) finder.findRequiredView(source, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    target.topAdContainer = finder.castView(view, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    view = (View) finder.findRequiredView(source, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    target.middleAdContainer = finder.castView(view, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    view = (View) finder.findRequiredView(source, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    target.bottomAdContainer = finder.castView(view, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
  }

  @Override public void reset(T target) {
    target.mainTopicContainer = null;
    target.mainTopicImage = null;
    target.mainTopicTitle = null;
    target.dividerView = null;
    target.topAdContainer = null;
    target.middleAdContainer = null;
    target.bottomAdContainer = null;
  }
}
