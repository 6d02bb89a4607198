/*
 * Binds the views of a general list row to the fields of a
 * MasterAdapter.GeneralPageHolderViewHolder. inject looks up the ids one after another inside
 * source and stores each result on the holder. The row covers the image and its play overlay,
 * hidden views keyed video_title, video, video_caption and video_link, two partner blocks, the
 * title, body, channel and time texts, and author fields, ending with the three ad containers.
 * Each lookup is required, so a layout missing any id fails inject. reset clears all twenty-six
 * fields.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class MasterAdapter$GeneralPageHolderViewHolder$$ViewInjector<T extends com.belneza.kompas.official.adapters.MasterAdapter.GeneralPageHolderViewHolder>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.general_page_image_main_view, "field 'generalPageItemMainView'");
    target.itemContainer = finder.castView(view, R.id.general_page_image_main_view, "field 'generalPageItemMainView'");
    view = finder.findRequiredView(source, R.id.general_page_image_view, "field 'generalPageItemView'");
    target.imageFrame = finder.castView(view, R.id.general_page_image_view, "field 'generalPageItemView'");
    view = finder.findRequiredView(source, R.id.general_page_image, "field 'generalPageItem'");
    target.videoThumbnail = finder.castView(view, R.id.general_page_image, "field 'generalPageItem'");
    // The id image_label is stored in advertorialLabel. The field name differs from the id, so
    // search by id when tracing this view back to its layout.
    view = finder.findRequiredView(source, R.id.image_label, "field 'imageLabel'");
    target.advertorialLabel = finder.castView(view, R.id.image_label, "field 'imageLabel'");
    view = finder.findRequiredView(source, R.id.general_page_text_view, "field 'generalPageTextView'");
    target.imageContainer = finder.castView(view, R.id.general_page_text_view, "field 'generalPageTextView'");
    view = finder.findRequiredView(source, R.id.general_page_small_icon_view, "field 'generalPageSmallIconView'");
    target.overlayLayout = finder.castView(view, R.id.general_page_small_icon_view, "field 'generalPageSmallIconView'");
    view = finder.findRequiredView(source, R.id.general_page_item_image_play, "field 'general_page_item_image_play'");
    target.videoImage = finder.castView(view, R.id.general_page_item_image_play, "field 'general_page_item_image_play'");
    // These four ids are shared with the home and landing holders. In every one of them they bind
    // to titleTag, youtubeIdTag, descriptionTag and linkTag, in that order.
    view = finder.findRequiredView(source, R.id.video_title, "field 'video_title'");
    target.titleTag = finder.castView(view, R.id.video_title, "field 'video_title'");
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.youtubeIdTag = finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.video_caption, "field 'caption'");
    target.descriptionTag = finder.castView(view, R.id.video_caption, "field 'caption'");
    view = finder.findRequiredView(source, R.id.video_link, "field 'video_link'");
    target.linkTag = finder.castView(view, R.id.video_link, "field 'video_link'");
    // Two partner blocks follow. ballball_layout, partnership and bolbol fill partnerLayout1,
    // partnerText1 and partnerImage. juaranet_layout and partnership_juaranet fill partnerLayout2
    // and partnerText2.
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
    view = finder.findRequiredView(source, R.id.general_page_item_body, "field 'generalPageItemBody'");
    target.teaserText = finder.castView(view, R.id.general_page_item_body, "field 'generalPageItemBody'");
    view = finder.findRequiredView(source, R.id.general_page_kanal, "field 'generalPageKanal'");
    target.kanalLabel = finder.castView(view, R.id.general_page_kanal, "field 'generalPageKanal'");
    view = finder.findRequiredView(source, R.id.general_page_time, "field 'generalPageTime'");
    target.dateText = finder.castView(view, R.id.general_page_time, "field 'generalPageTime'");
    // The author name and job views are required here as well, even for rows that show no author,
    // so the general row layout must always contain them.
    view = finder.findRequiredView(source, R.id.kolom_author_name, "field 'kolomAuthorName'");
    target.authorNameText = finder.castView(view, R.id.kolom_author_name, "field 'kolomAuthorName'");
    view = finder.findRequiredView(source, R.id.kolom_author_job, "field 'kolomAuthorJob'");
    target.jobTitleText = finder.castView(view, R.id.kolom_author_job, "field 'kolomAuthorJob'");
    // The three ad container ids are the same ones used by the favorites, home and landing
    // holders, assigned to topAdContainer, middleAdContainer and bottomAdContainer.
    view = finder.findRequiredView(source, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    target.topAdContainer = finder.castView(view, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    view = finder.findRequiredView(source, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    target.middleAdContainer = finder.castView(view, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    view = finder.findRequiredView(source, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    target.bottomAdContainer = finder.castView(view, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
  }

  @Override
  public void reset(T target) {
    target.itemContainer = null;
    target.imageFrame = null;
    target.videoThumbnail = null;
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
    target.teaserText = null;
    target.kanalLabel = null;
    target.dateText = null;
    target.authorNameText = null;
    target.jobTitleText = null;
    target.topAdContainer = null;
    target.middleAdContainer = null;
    target.bottomAdContainer = null;
  }
}
