/*
 * Binds the views of a home list row to the fields of a MasterAdapter.HomePageHolderViewHolder.
 * The row holds everything the general row has, plus a root and main layout, a WebView, headline
 * variants of the title and body, a pager header with its ViewPager, a divider, and three more
 * layouts with ids webview_layout_1 to _3. inject resolves each id in sequence inside source and
 * assigns the field. Every id is required, so one layout must carry all of them. reset then nulls
 * all thirty-five fields in the same order.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class MasterAdapter$HomePageHolderViewHolder$$ViewInjector<T extends com.belneza.kompas.official.adapters.MasterAdapter.HomePageHolderViewHolder>
   implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // root_home_layout fills headerLayout and home_main_layout fills sponsoredContainer. These
    // field names do not follow the ids, so match them by id when editing the layout.
    view = finder.findRequiredView(source, R.id.root_home_layout, "field 'rootHomeLayout'");
    target.headerLayout = finder.castView(view, R.id.root_home_layout, "field 'rootHomeLayout'");
    view = finder.findRequiredView(source, R.id.home_main_layout, "field 'homeMainLayout'");
    target.sponsoredContainer = finder.castView(view, R.id.home_main_layout, "field 'homeMainLayout'");
    view = finder.findRequiredView(source, R.id.general_page_image_main_view, "field 'generalPageItemMainView'");
    target.itemContainer = finder.castView(view, R.id.general_page_image_main_view, "field 'generalPageItemMainView'");
    view = finder.findRequiredView(source, R.id.general_page_image_view, "field 'generalPageItemView'");
    target.imageFrame = finder.castView(view, R.id.general_page_image_view, "field 'generalPageItemView'");
    view = finder.findRequiredView(source, R.id.general_page_image, "field 'generalPageItem'");
    target.videoThumbnail = finder.castView(view, R.id.general_page_image, "field 'generalPageItem'");
    // The WebView bound here is the only view the general row lacks between the image and the
    // image_label lookups. The rest of this run matches the general holder id for id.
    view = finder.findRequiredView(source, R.id.webview_video, "field 'webviewVideo'");
    target.videoWebView = finder.castView(view, R.id.webview_video, "field 'webviewVideo'");
    view = finder.findRequiredView(source, R.id.image_label, "field 'imageLabel'");
    target.advertorialLabel = finder.castView(view, R.id.image_label, "field 'imageLabel'");
    view = finder.findRequiredView(source, R.id.general_page_text_view, "field 'generalPageTextView'");
    target.imageContainer = finder.castView(view, R.id.general_page_text_view, "field 'generalPageTextView'");
    view = finder.findRequiredView(source, R.id.general_page_small_icon_view, "field 'generalPageSmallIconView'");
    target.overlayLayout = finder.castView(view, R.id.general_page_small_icon_view, "field 'generalPageSmallIconView'");
    view = finder.findRequiredView(source, R.id.general_page_item_image_play, "field 'general_page_item_image_play'");
    target.videoImage = finder.castView(view, R.id.general_page_item_image_play, "field 'general_page_item_image_play'");
    view = finder.findRequiredView(source, R.id.video_title, "field 'video_title'");
    target.titleTag = finder.castView(view, R.id.video_title, "field 'video_title'");
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.youtubeIdTag = finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.video_caption, "field 'caption'");
    target.descriptionTag = finder.castView(view, R.id.video_caption, "field 'caption'");
    view = finder.findRequiredView(source, R.id.video_link, "field 'video_link'");
    target.linkTag = finder.castView(view, R.id.video_link, "field 'video_link'");
    view = finder.findRequiredView(source, R.id.ballball_layout, "field 'ballballLayout'");
    target.partnerLayout1 = finder.castView(view, R.id.ballball_layout, "field 'ballballLayout'");
    view = finder.findRequiredView(source, R.id.partnership, "field 'partnership'");
    target.partnerText1 = finder.castView(view, R.id.partnership, "field 'partnership'");
    view = finder.findRequiredView(source, R.id.bolbol, "field 'bolbol'");
    target.partnerImage = finder.castView(view, R.id.bolbol, "field 'bolbol'");
    view = finder.findRequiredView(source, R.id.juaranet_layout, "field 'juaranetlayout'");
    target.partnerLayout2 = finder.castView(view, R.id.juaranet_layout, "field 'juaranetlayout'");
    view = finder.findRequiredView(source, R.id.partnership_juaranet, "field 'partnershipJuaranet'");
    target.partnerText2 = finder.castView(view, R.id.partnership_juaranet, "field 'partnershipJuaranet'");
    view = finder.findRequiredView(source, R.id.general_page_small_icon, "field 'generalPageSmallIcon'");
    target.imageView = finder.castView(view, R.id.general_page_small_icon, "field 'generalPageSmallIcon'");
    view = finder.findRequiredView(source, R.id.general_page_title, "field 'generalPageTitle'");
    target.titleText = finder.castView(view, R.id.general_page_title, "field 'generalPageTitle'");
    // The _headline ids sit beside their plain counterparts. general_page_title_headline fills
    // sponsoredHeaderText and general_page_item_body_headline fills subtitleText, each one placed
    // right after the ordinary title or body binding.
    view = finder.findRequiredView(source, R.id.general_page_title_headline, "field 'generalPageTitleHeadline'");
    target.sponsoredHeaderText = finder.castView(view, R.id.general_page_title_headline, "field 'generalPageTitleHeadline'");
    view = finder.findRequiredView(source, R.id.general_page_item_body, "field 'generalPageItemBody'");
    target.teaserText = finder.castView(view, R.id.general_page_item_body, "field 'generalPageItemBody'");
    view = finder.findRequiredView(source, R.id.general_page_item_body_headline, "field 'generalPageItemBodyHeadline'");
    target.subtitleText = finder.castView(view, R.id.general_page_item_body_headline, "field 'generalPageItemBodyHeadline'");
    view = finder.findRequiredView(source, R.id.general_page_kanal, "field 'generalPageKanal'");
    target.kanalLabel = finder.castView(view, R.id.general_page_kanal, "field 'generalPageKanal'");
    view = finder.findRequiredView(source, R.id.general_page_time, "field 'generalPageTime'");
    target.dateText = finder.castView(view, R.id.general_page_time, "field 'generalPageTime'");
    // content_header is bound as pagerContainer and viewpager as headlinePager. Both are required,
    // so the pager must exist in the home row layout even when it is not shown.
    view = finder.findRequiredView(source, R.id.content_header, "field 'contentHeader'");
    target.pagerContainer = finder.castView(view, R.id.content_header, "field 'contentHeader'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.headlinePager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // Unlike the other bindings, divider_home skips castView and stores the found View directly.
    // dividerView can therefore be any View type, and the layout may change the divider's class
    // without touching this line.
    view = finder.findRequiredView(source, R.id.divider_home, "field 'dividerHome'");
    target.dividerView = view;
    // These are the same three ad container ids bound by the other page holders.
    view = finder.findRequiredView(source, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    target.topAdContainer = finder.castView(view, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    view = finder.findRequiredView(source, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    target.middleAdContainer = finder.castView(view, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    view = finder.findRequiredView(source, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    target.bottomAdContainer = finder.castView(view, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    // The three webview_layout ids fill videoAdContainer1 to videoAdContainer3, numbered as the
    // ids are. Each is required like every other lookup.
    view = finder.findRequiredView(source, R.id.webview_layout_1, "field 'webviewLayout1'");
    target.videoAdContainer1 = finder.castView(view, R.id.webview_layout_1, "field 'webviewLayout1'");
    view = finder.findRequiredView(source, R.id.webview_layout_2, "field 'webviewLayout2'");
    target.videoAdContainer2 = finder.castView(view, R.id.webview_layout_2, "field 'webviewLayout2'");
    view = finder.findRequiredView(source, R.id.webview_layout_3, "field 'webviewLayout3'");
    target.videoAdContainer3 = finder.castView(view, R.id.webview_layout_3, "field 'webviewLayout3'");
  }

  @Override
  public void reset(T target) {
    target.headerLayout = null;
    target.sponsoredContainer = null;
    target.itemContainer = null;
    target.imageFrame = null;
    target.videoThumbnail = null;
    target.videoWebView = null;
    target.advertorialLabel = null;
    target.imageContainer = null;
    target.overlayLayout = null;
    target.videoImage = null;
    target.titleTag = null;
    target.youtubeIdTag = null;
    target.descriptionTag = null;
    target.linkTag = null;
    target.partnerLayout1 = null;
    target.partnerText1 = null;
    target.partnerImage = null;
    target.partnerLayout2 = null;
    target.partnerText2 = null;
    target.imageView = null;
    target.titleText = null;
    target.sponsoredHeaderText = null;
    target.teaserText = null;
    target.subtitleText = null;
    target.kanalLabel = null;
    target.dateText = null;
    target.pagerContainer = null;
    target.headlinePager = null;
    target.dividerView = null;
    target.topAdContainer = null;
    target.middleAdContainer = null;
    target.bottomAdContainer = null;
    target.videoAdContainer1 = null;
    target.videoAdContainer2 = null;
    target.videoAdContainer3 = null;
  }
}
