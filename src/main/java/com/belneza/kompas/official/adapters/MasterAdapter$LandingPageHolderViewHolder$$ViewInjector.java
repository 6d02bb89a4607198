/*
 * Binds the views of a landing list row to the fields of a
 * MasterAdapter.LandingPageHolderViewHolder. The row holds its own content, image, play overlay,
 * header, link and body ids, followed by the same video tag, partner and ad container ids the
 * general and home holders use. inject looks up each id in order within source and assigns the
 * typed view. A missing id makes the call fail. reset nulls all eighteen fields.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class MasterAdapter$LandingPageHolderViewHolder$$ViewInjector<T extends com.belneza.kompas.official.adapters.MasterAdapter.LandingPageHolderViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.landing_page_content_view, "field 'landingPageContentView'");
        target.itemContainer = finder.castView(view, R.id.landing_page_content_view, "field 'landingPageContentView'");
        view = finder.findRequiredView(source, R.id.landing_page_item_image, "field 'landingPageItemImage'");
        target.imageView = finder.castView(view, R.id.landing_page_item_image, "field 'landingPageItemImage'");
        // landing_page_item_image_play is stored in playButtonImage. The general and home holders
        // store their play image in videoImage instead, so code that handles rows across holders
        // must use each holder's own field.
        view = finder.findRequiredView(source, R.id.landing_page_item_image_play, "field 'landing_page_item_image_play'");
        target.playButtonImage = finder.castView(view, R.id.landing_page_item_image_play, "field 'landing_page_item_image_play'");
        view = finder.findRequiredView(source, R.id.landing_page_item_header, "field 'landingPageItemHeader'");
        target.titleText = finder.castView(view, R.id.landing_page_item_header, "field 'landingPageItemHeader'");
        view = finder.findRequiredView(source, R.id.landing_page_item_link, "field 'landingPageItemLink'");
        target.linkText = finder.castView(view, R.id.landing_page_item_link, "field 'landingPageItemLink'");
        view = finder.findRequiredView(source, R.id.landing_page_item_body, "field 'landingPageItemBody'");
        target.descriptionText = finder.castView(view, R.id.landing_page_item_body, "field 'landingPageItemBody'");
        // The four ids video_title, video, video_caption and video_link fill titleTag,
        // youtubeIdTag, descriptionTag and linkTag, exactly as in the general and home holders.
        view = finder.findRequiredView(source, R.id.video_title, "field 'video_title'");
        target.titleTag = finder.castView(view, R.id.video_title, "field 'video_title'");
        view = finder.findRequiredView(source, R.id.video, "field 'video'");
        target.youtubeIdTag = finder.castView(view, R.id.video, "field 'video'");
        view = finder.findRequiredView(source, R.id.video_caption, "field 'caption'");
        target.descriptionTag = finder.castView(view, R.id.video_caption, "field 'caption'");
        view = finder.findRequiredView(source, R.id.video_link, "field 'video_link'");
        target.linkTag = finder.castView(view, R.id.video_link, "field 'video_link'");
        // The partner ids and the fields they fill match the general holder. The landing layout
        // must therefore include both partner blocks.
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
        // These are the same three ad container ids bound by every other page holder in this
        // package.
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
        target.imageView = null;
        target.playButtonImage = null;
        target.titleText = null;
        target.linkText = null;
        target.descriptionText = null;
        target.titleTag = null;
        target.youtubeIdTag = null;
        target.descriptionTag = null;
        target.linkTag = null;
        target.partnerLayout1 = null;
        target.partnerText1 = null;
        target.partnerImage = null;
        target.partnerLayout2 = null;
        target.partnerText2 = null;
        target.topAdContainer = null;
        target.middleAdContainer = null;
        target.bottomAdContainer = null;
    }
}
