package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

/**
 * Binds landing-page item views. It shares the video tag, partner and ad ids with the general and
 * home injectors, but has no kanal or date fields. The bound on T admits subclasses of the holder,
 * whose fields must stay visible from this package.
 */
public class MasterAdapter$LandingPageHolderViewHolder$$ViewInjector<T extends com.belneza.kompas.official.adapters.MasterAdapter.LandingPageHolderViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each pair shares this variable, so each pair's second call must come before the next
        // lookup reassigns it.
        View view;
        view = finder.a(source, R.id.landing_page_content_view, "field 'landingPageContentView'");
        target.itemContainer = finder.a(view, R.id.landing_page_content_view, "field 'landingPageContentView'");
        view = finder.a(source, R.id.landing_page_item_image, "field 'landingPageItemImage'");
        target.imageView = finder.a(view, R.id.landing_page_item_image, "field 'landingPageItemImage'");
        // The label repeats the id's own name, while the target field is playButtonImage. Search
        // by the field or the id, not the label.
        view = finder.a(source, R.id.landing_page_item_image_play, "field 'landing_page_item_image_play'");
        target.playButtonImage = finder.a(view, R.id.landing_page_item_image_play, "field 'landing_page_item_image_play'");
        view = finder.a(source, R.id.landing_page_item_header, "field 'landingPageItemHeader'");
        target.titleText = finder.a(view, R.id.landing_page_item_header, "field 'landingPageItemHeader'");
        view = finder.a(source, R.id.landing_page_item_link, "field 'landingPageItemLink'");
        target.linkText = finder.a(view, R.id.landing_page_item_link, "field 'landingPageItemLink'");
        view = finder.a(source, R.id.landing_page_item_body, "field 'landingPageItemBody'");
        target.descriptionText = finder.a(view, R.id.landing_page_item_body, "field 'landingPageItemBody'");
        view = finder.a(source, R.id.video_title, "field 'video_title'");
        target.titleTag = finder.a(view, R.id.video_title, "field 'video_title'");
        view = finder.a(source, R.id.video, "field 'video'");
        target.youtubeIdTag = finder.a(view, R.id.video, "field 'video'");
        view = finder.a(source, R.id.video_caption, "field 'caption'");
        target.descriptionTag = finder.a(view, R.id.video_caption, "field 'caption'");
        view = finder.a(source, R.id.video_link, "field 'video_link'");
        target.linkTag = finder.a(view, R.id.video_link, "field 'video_link'");
        view = finder.a(source, R.id.ballball_layout, "field 'ballballLayout'");
        target.partnerLayout1 = finder.a(view, R.id.ballball_layout, "field 'ballballLayout'");
        view = finder.a(source, R.id.partnership, "field 'partnership'");
        target.partnerText1 = finder.a(view, R.id.partnership, "field 'partnership'");
        view = finder.a(source, R.id.bolbol, "field 'bolbol'");
        target.partnerImage = finder.a(view, R.id.bolbol, "field 'bolbol'");
        view = finder.a(source, R.id.juaranet_layout, "field 'juaranetlayout'");
        target.partnerLayout2 = finder.a(view, R.id.juaranet_layout, "field 'juaranetlayout'");
        view = finder.a(source, R.id.partnership_juaranet, "field 'partnershipJuaranet'");
        target.partnerText2 = finder.a(view, R.id.partnership_juaranet, "field 'partnershipJuaranet'");
        view = finder.a(source, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
        target.topAdContainer = finder.a(view, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
        view = finder.a(source, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
        target.middleAdContainer = finder.a(view, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
        view = finder.a(source, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
        target.bottomAdContainer = finder.a(view, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    }

    /**
     * Clears all 18 fields set in inject. Both lists must change together, or a newly bound field
     * keeps its view after reset.
     */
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
