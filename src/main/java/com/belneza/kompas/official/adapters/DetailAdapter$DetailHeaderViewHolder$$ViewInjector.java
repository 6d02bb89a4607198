/*
 * Binds the article header's twenty-three views onto its holder: two ad containers, the main image
 * with its loading indicator and info button, the title texts, slugline, caption, time and
 * publisher, the kolom author block with its expand arrows, and the surrounding layouts. Every
 * view is required, so the layout inflated for this holder must carry every ID listed here. reset
 * sets all the same fields back to null.
 */
package com.belneza.kompas.official.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belneza.kompas.official.R;

public class DetailAdapter$DetailHeaderViewHolder$$ViewInjector<T extends DetailAdapter.DetailHeaderViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines first finds the view, failing with the quoted label if the ID is absent,
     * then casts it to the field's declared type, failing with the same label on a mismatch.
     * Because the steps run top to bottom, an absent ID partway through leaves the fields bound
     * before it set and the rest untouched.
     */
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view with ID detailheader_lr is the one held as adBottomContainer, so code using the
        // bottom ad slot reaches that view.
        view = finder.findRequiredView(source, R.id.detailheader_lr, "field 'detailheader_lr'");
        target.adBottomContainer = finder.castView(view, R.id.detailheader_lr, "field 'detailheader_lr'");
        view = finder.findRequiredView(source, R.id.topadview_lr, "field 'topadview_lr'");
        target.adTopContainer = finder.castView(view, R.id.topadview_lr, "field 'topadview_lr'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.imageProgress = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.detail_image, "field 'detail_image'");
        target.mainImage = finder.castView(view, R.id.detail_image, "field 'detail_image'");
        view = finder.findRequiredView(source, R.id.ic_info, "field 'ic_info'");
        target.infoButton = finder.castView(view, R.id.ic_info, "field 'ic_info'");
        view = finder.findRequiredView(source, R.id.detail_suptitle, "field 'detail_suptitle'");
        target.suptitleText = finder.castView(view, R.id.detail_suptitle, "field 'detail_suptitle'");
        view = finder.findRequiredView(source, R.id.detail_title, "field 'detail_title'");
        target.titleText = finder.castView(view, R.id.detail_title, "field 'detail_title'");
        // imageAuthor is required and bound to unusedText, while the img_credit view further down
        // is the one held as authorText.
        view = finder.findRequiredView(source, R.id.imageAuthor, "field 'imageAuthor'");
        target.unusedText = finder.castView(view, R.id.imageAuthor, "field 'imageAuthor'");
        view = finder.findRequiredView(source, R.id.slugline, "field 'slugline'");
        target.sluglineText = finder.castView(view, R.id.slugline, "field 'slugline'");
        view = finder.findRequiredView(source, R.id.caption, "field 'caption'");
        target.captionText = finder.castView(view, R.id.caption, "field 'caption'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.timeText = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.publishedBy, "field 'publishedBy'");
        target.publishedByText = finder.castView(view, R.id.publishedBy, "field 'publishedBy'");
        view = finder.findRequiredView(source, R.id.kolom_profile_img, "field 'kolomProfileImg'");
        target.kolomImage = finder.castView(view, R.id.kolom_profile_img, "field 'kolomProfileImg'");
        view = finder.findRequiredView(source, R.id.kolom_label, "field 'kolomLabel'");
        target.kolomLabel = finder.castView(view, R.id.kolom_label, "field 'kolomLabel'");
        view = finder.findRequiredView(source, R.id.kolom_author_name, "field 'kolomAuthorName'");
        target.kolomAuthorText = finder.castView(view, R.id.kolom_author_name, "field 'kolomAuthorName'");
        view = finder.findRequiredView(source, R.id.kolom_author_jobtitle, "field 'kolomAuthorJobTitle'");
        target.jobTitleText = finder.castView(view, R.id.kolom_author_jobtitle, "field 'kolomAuthorJobTitle'");
        // Both expand arrows are bound separately, so the layout needs both ic_expand_up and
        // ic_expand_down.
        view = finder.findRequiredView(source, R.id.ic_expand_up, "field 'ic_expand_up'");
        target.arrowUpButton = finder.castView(view, R.id.ic_expand_up, "field 'ic_expand_up'");
        view = finder.findRequiredView(source, R.id.ic_expand_down, "field 'ic_expand_down'");
        target.arrowDownButton = finder.castView(view, R.id.ic_expand_down, "field 'ic_expand_down'");
        // The view with ID kolom_author_profile is the one held as jobDescriptionText.
        view = finder.findRequiredView(source, R.id.kolom_author_profile, "field 'kolomAuthorProfile'");
        target.jobDescriptionText = finder.castView(view, R.id.kolom_author_profile, "field 'kolomAuthorProfile'");
        view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
        target.contentContainer = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
        // caption_layout is held as infoPanel and slugline_layout as headerLayout; the error
        // labels use the captionLayout and sluglineLayout names instead.
        view = finder.findRequiredView(source, R.id.caption_layout, "field 'captionLayout'");
        target.infoPanel = finder.castView(view, R.id.caption_layout, "field 'captionLayout'");
        view = finder.findRequiredView(source, R.id.img_credit, "field 'imgCredit'");
        target.authorText = finder.castView(view, R.id.img_credit, "field 'imgCredit'");
        view = finder.findRequiredView(source, R.id.slugline_layout, "field 'sluglineLayout'");
        target.headerLayout = finder.castView(view, R.id.slugline_layout, "field 'sluglineLayout'");
    }

    /**
     * Nulls all twenty-three fields in the order inject set them, so the holder no longer
     * references any header view; inject must run again before they are read.
     */
    @Override public void reset(T target) {
        target.adBottomContainer = null;
        target.adTopContainer = null;
        target.imageProgress = null;
        target.mainImage = null;
        target.infoButton = null;
        target.suptitleText = null;
        target.titleText = null;
        target.unusedText = null;
        target.sluglineText = null;
        target.captionText = null;
        target.timeText = null;
        target.publishedByText = null;
        target.kolomImage = null;
        target.kolomLabel = null;
        target.kolomAuthorText = null;
        target.jobTitleText = null;
        target.arrowUpButton = null;
        target.arrowDownButton = null;
        target.jobDescriptionText = null;
        target.contentContainer = null;
        target.infoPanel = null;
        target.authorText = null;
        target.headerLayout = null;
    }
}
