/*
 * Binds the twenty-three views of the article header row onto a
 * DetailPushAdapter.DetailHeaderViewHolder. These are ad containers, a loading bar, the header
 * image with its caption and credit, title lines, publish info, a column-author block with expand
 * and collapse icons, and the body container. inject resolves each id under source via the finder
 * and casts it to the field's declared type, and reset nulls exactly those fields. Every lookup is
 * required, so the source layout must contain all of these ids at once, whatever the holder later
 * hides.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailPushAdapter$DetailHeaderViewHolder$$ViewInjector<T extends DetailPushAdapter.DetailHeaderViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Fields are bound in a fixed order. A failure on any lookup throws before later fields are set,
   * leaving the earlier ones already assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Field names and ids don't match by wording: adsSquare comes from detailheader_lr and
    // adsTopLayout from topadview_lr.
    target.adsSquare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.detailheader_lr, "field 'detailheader_lr'"), R.id.detailheader_lr, "field 'detailheader_lr'");
    target.adsTopLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.topadview_lr, "field 'topadview_lr'"), R.id.topadview_lr, "field 'topadview_lr'");
    // The generic ids loading, time and caption belong to this header layout. The fields that take
    // them, headerProgress, publishDate and captionText, don't follow their wording.
    target.headerProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.imageHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.detail_image, "field 'detail_image'"), R.id.detail_image, "field 'detail_image'");
    target.imageInfoIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_info, "field 'ic_info'"), R.id.ic_info, "field 'ic_info'");
    target.suptitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_suptitle, "field 'detail_suptitle'"), R.id.detail_suptitle, "field 'detail_suptitle'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_title, "field 'detail_title'"), R.id.detail_title, "field 'detail_title'");
    // headerExtra takes imageAuthor, while infoAuthor below takes img_credit; keep these pairs
    // straight when renaming.
    target.headerExtra = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.imageAuthor, "field 'imageAuthor'"), R.id.imageAuthor, "field 'imageAuthor'");
    target.slugline = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.slugline, "field 'slugline'"), R.id.slugline, "field 'slugline'");
    target.captionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.caption, "field 'caption'"), R.id.caption, "field 'caption'");
    // publishDate reads the id time, and a missing view there is reported as 'time'.
    target.publishDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.publishedBy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.publishedBy, "field 'publishedBy'"), R.id.publishedBy, "field 'publishedBy'");
    // kolomImgProfile needs a CircleImageView from the hdodenhof library at kolom_profile_img; another
    // image class there fails the cast.
    target.kolomImgProfile = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.kolom_profile_img, "field 'kolomProfileImg'"), R.id.kolom_profile_img, "field 'kolomProfileImg'");
    // textKolom, kolomAuthorName, kolomAuthorJob and kolomDescription are the TextViews of the
    // column-author block. kolomAuthorJob comes from kolom_author_jobtitle and kolomDescription
    // from kolom_author_profile.
    target.textKolom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kolom_label, "field 'kolomLabel'"), R.id.kolom_label, "field 'kolomLabel'");
    target.kolomAuthorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kolom_author_name, "field 'kolomAuthorName'"), R.id.kolom_author_name, "field 'kolomAuthorName'");
    target.kolomAuthorJob = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kolom_author_jobtitle, "field 'kolomAuthorJobTitle'"), R.id.kolom_author_jobtitle, "field 'kolomAuthorJobTitle'");
    // kolomCollapse comes from ic_expand_up and kolomExpand from ic_expand_down. Swapping these
    // ids would swap which icon each field controls.
    target.kolomCollapse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_expand_up, "field 'ic_expand_up'"), R.id.ic_expand_up, "field 'ic_expand_up'");
    target.kolomExpand = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_expand_down, "field 'ic_expand_down'"), R.id.ic_expand_down, "field 'ic_expand_down'");
    target.kolomDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kolom_author_profile, "field 'kolomAuthorProfile'"), R.id.kolom_author_profile, "field 'kolomAuthorProfile'");
    // articleContent, imgInfoLayout and sluglineLayout are cast to LinearLayout, so those ids must
    // stay LinearLayout or a subclass in the layout. Any other ViewGroup there breaks binding.
    target.articleContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
    target.imgInfoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.caption_layout, "field 'captionLayout'"), R.id.caption_layout, "field 'captionLayout'");
    target.infoAuthor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.img_credit, "field 'imgCredit'"), R.id.img_credit, "field 'imgCredit'");
    target.sluglineLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.slugline_layout, "field 'sluglineLayout'"), R.id.slugline_layout, "field 'sluglineLayout'");
  }

  /**
   * Nulls all twenty-three fields set by inject. A field added to inject needs a matching line
   * here, or the holder keeps a reference to that view.
   */
  @Override public void reset(T target) {
    target.adsSquare = null;
    target.adsTopLayout = null;
    target.headerProgress = null;
    target.imageHeader = null;
    target.imageInfoIcon = null;
    target.suptitle = null;
    target.title = null;
    target.headerExtra = null;
    target.slugline = null;
    target.captionText = null;
    target.publishDate = null;
    target.publishedBy = null;
    target.kolomImgProfile = null;
    target.textKolom = null;
    target.kolomAuthorName = null;
    target.kolomAuthorJob = null;
    target.kolomCollapse = null;
    target.kolomExpand = null;
    target.kolomDescription = null;
    target.articleContent = null;
    target.imgInfoLayout = null;
    target.infoAuthor = null;
    target.sluglineLayout = null;
  }
}
