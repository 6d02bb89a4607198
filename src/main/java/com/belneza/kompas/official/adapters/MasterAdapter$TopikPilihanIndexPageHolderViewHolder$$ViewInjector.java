/*
 * Binds thirty views of a chosen-topic index row to fields of its holder, and clears them again.
 * inject fetches each view by resource id from the source through the finder, casts it and assigns
 * it. reset nulls the same thirty fields, so a holder that has been reset must be injected again
 * before its views are touched. The layout has to provide every group bound here: an item with
 * image, icon, title, body, kanal, time and author views; video title, id, caption and link text
 * views; two partner blocks; three ad containers; and a header group with its own image, title and
 * body.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class MasterAdapter$TopikPilihanIndexPageHolderViewHolder$$ViewInjector<T extends MasterAdapter.TopikPilihanIndexPageHolderViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines repeats one pattern: findRequiredView throws if the id is missing, then
   * castView converts the found view to the field's type. The description string is used only in
   * those failure messages. Binding stops at the first missing id, so later fields are left
   * untouched.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_image_main_view, "field 'generalPageItemMainView'");
    target.itemContainer = finder.castView(view, R.id.topikpilihan_index_page_image_main_view, "field 'generalPageItemMainView'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_image_view, "field 'generalPageItemView'");
    target.imageFrame = finder.castView(view, R.id.topikpilihan_index_page_image_view, "field 'generalPageItemView'");
    // This image is cast explicitly to ImageView, while container fields such as itemContainer
    // take their type from the generic castView call.
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_image, "field 'generalPageItem'");
    target.videoThumbnail = (ImageView) finder.castView(view, R.id.topikpilihan_index_page_image, "field 'generalPageItem'");
    view = (View) finder.findRequiredView(source, R.id.image_label, "field 'imageLabel'");
    target.advertorialLabel = (TextView) finder.castView(view, R.id.image_label, "field 'imageLabel'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_text_view, "field 'generalPageTextView'");
    target.imageContainer = finder.castView(view, R.id.topikpilihan_index_page_text_view, "field 'generalPageTextView'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_small_icon_view, "field 'generalPageSmallIconView'");
    target.overlayLayout = finder.castView(view, R.id.topikpilihan_index_page_small_icon_view, "field 'generalPageSmallIconView'");
    // The play icon and the four video text views are required like every other id here, so the
    // row layout must include them on every row.
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_item_image_play, "field 'general_page_item_image_play'");
    target.videoImage = (ImageView) finder.castView(view, R.id.topikpilihan_index_page_item_image_play, "field 'general_page_item_image_play'");
    view = (View) finder.findRequiredView(source, R.id.video_title, "field 'video_title'");
    target.titleTag = (TextView) finder.castView(view, R.id.video_title, "field 'video_title'");
    view = (View) finder.findRequiredView(source, R.id.video, "field 'video'");
    target.youtubeIdTag = (TextView) finder.castView(view, R.id.video, "field 'video'");
    view = (View) finder.findRequiredView(source, R.id.video_caption, "field 'caption'");
    target.descriptionTag = (TextView) finder.castView(view, R.id.video_caption, "field 'caption'");
    view = (View) finder.findRequiredView(source, R.id.video_link, "field 'video_link'");
    target.linkTag = (TextView) finder.castView(view, R.id.video_link, "field 'video_link'");
    // Two partner groups follow, each a RelativeLayout with its own text view; only the first also
    // binds an image field.
    view = (View) finder.findRequiredView(source, R.id.ballball_layout, "field 'ballballLayout'");
    target.partnerLayout1 = (RelativeLayout) finder.castView(view, R.id.ballball_layout, "field 'ballballLayout'");
    view = (View) finder.findRequiredView(source, R.id.partnership, "field 'partnership'");
    target.partnerText1 = (TextView) finder.castView(view, R.id.partnership, "field 'partnership'");
    view = (View) finder.findRequiredView(source, R.id.bolbol, "field 'bolbol'");
    target.partnerImage = (ImageView) finder.castView(view, R.id.bolbol, "field 'bolbol'");
    view = (View) finder.findRequiredView(source, R.id.juaranet_layout, "field 'juaranetlayout'");
    target.partnerLayout2 = (RelativeLayout) finder.castView(view, R.id.juaranet_layout, "field 'juaranetlayout'");
    view = (View) finder.findRequiredView(source, R.id.partnership_juaranet, "field 'partnershipJuaranet'");
    target.partnerText2 = (TextView) finder.castView(view, R.id.partnership_juaranet, "field 'partnershipJuaranet'");
    // The small icon, title, body, kanal label and time views are each cast to their concrete
    // widget type, so the holder can set text or images without further casts.
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_small_icon, "field 'generalPageSmallIcon'");
    target.imageView = (ImageView) finder.castView(view, R.id.topikpilihan_index_page_small_icon, "field 'generalPageSmallIcon'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_title, "field 'generalPageTitle'");
    target.titleText = (TextView) finder.castView(view, R.id.topikpilihan_index_page_title, "field 'generalPageTitle'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_item_body, "field 'generalPageItemBody'");
    target.teaserText = (TextView) finder.castView(view, R.id.topikpilihan_index_page_item_body, "field 'generalPageItemBody'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_kanal, "field 'generalPageKanal'");
    target.kanalLabel = (TextView) finder.castView(view, R.id.topikpilihan_index_page_kanal, "field 'generalPageKanal'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_time, "field 'generalPageTime'");
    target.dateText = (TextView) finder.castView(view, R.id.topikpilihan_index_page_time, "field 'generalPageTime'");
    // The author name and job views are required too and are bound from the kolom_author ids.
    view = (View) finder.findRequiredView(source, R.id.kolom_author_name, "field 'kolomAuthorName'");
    target.authorNameText = (TextView) finder.castView(view, R.id.kolom_author_name, "field 'kolomAuthorName'");
    view = (View) finder.findRequiredView(source, R.id.kolom_author_job, "field 'kolomAuthorJob'");
    target.jobTitleText = (TextView) finder.castView(view, R.id.kolom_author_job, "field 'kolomAuthorJob'");
    // These three ad container ids are the same ones the main-topic holder binds, so both row
    // layouts share the same ad slot ids.
    view = (View) finder.findRequiredView(source, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    target.topAdContainer = finder.castView(view, R.id.general_top_ad_view_lr, "field 'generalTopAdViewLR'");
    view = (View) finder.findRequiredView(source, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    target.middleAdContainer = finder.castView(view, R.id.general_middle1_ad_view_lr, "field 'generalMiddle1AdViewLR'");
    view = (View) finder.findRequiredView(source, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    target.bottomAdContainer = finder.castView(view, R.id.general_middle2_ad_view_lr, "field 'generalMiddle2AdViewLR'");
    // The header group is bound alongside the ordinary row views and stored in the first* fields,
    // giving the holder a second image, title and body.
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_header, "field 'topikPilihanHeader'");
    target.firstItemLayout = finder.castView(view, R.id.topikpilihan_index_page_header, "field 'topikPilihanHeader'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_image_header, "field 'topikPilihanImageHeader'");
    target.firstImage = (ImageView) finder.castView(view, R.id.topikpilihan_index_page_image_header, "field 'topikPilihanImageHeader'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_title_header, "field 'topikPilihanTitleHeader'");
    target.firstTitle = (TextView) finder.castView(view, R.id.topikpilihan_index_page_title_header, "field 'topikPilihanTitleHeader'");
    view = (View) finder.findRequiredView(source, R.id.topikpilihan_index_page_item_body_header, "field 'topikPilihanBodyHeader'");
    target.firstDescription = (TextView) finder.castView(view, R.id.topikpilihan_index_page_item_body_header, "field 'topikPilihanBodyHeader'");
  }

  /**
   * reset clears exactly the fields that inject set, in the same order. Adding a binding above
   * needs a matching null here, or the holder keeps a reference to the old view.
   */
  @Override public void reset(T target) {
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
    target.firstItemLayout = null;
    target.firstImage = null;
    target.firstTitle = null;
    target.firstDescription = null;
  }
}
