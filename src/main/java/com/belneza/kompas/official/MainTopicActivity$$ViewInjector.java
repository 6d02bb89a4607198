/*
 * Binds MainTopicActivity's six view fields from its layout and clears them again. inject looks up
 * each id through the finder, casts the view to the field's type and assigns it to the target.
 * reset sets the same fields back to null.
 */
package com.belneza.kompas.official;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainTopicActivity$$ViewInjector<T extends MainTopicActivity> implements ButterKnife.Injector<T> {

    /**
     * Each lookup passes the quoted field name along with the id so the finder can name the
     * binding it was resolving.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_main_topic_list, "field 'activity_main_topic_list'");
        target.topicList = (RecyclerView) finder.castView(view,
            R.id.activity_main_topic_list, "field 'activity_main_topic_list'");
        view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view,
            R.id.swipe_container, "field 'mSwipeRefreshLayout'");
        // The logo, K-logo and title views use findOptionalView, while the list, refresh container
        // and ad layout use findRequiredView.
        view = (View) finder.findOptionalView(source, R.id.ivLogo, null);
        target.logoView = (ImageView) finder.castView(view,
            R.id.ivLogo, "field 'ivLogo'");
        view = (View) finder.findOptionalView(source, R.id.ivKLogo, null);
        target.kLogoView = (ImageView) finder.castView(view,
            R.id.ivKLogo, "field 'ivKLogo'");
        view = (View) finder.findOptionalView(source, R.id.ivTitle, null);
        target.titleView = (TextView) finder.castView(view,
            R.id.ivTitle, "field 'ivTitle'");
        view = (View) finder.findRequiredView(source, R.id.stick_ads_bottom_layout, "field 'adBottomLayout'");
        target.adBottomLayout = (RelativeLayout) finder.castView(view,
            R.id.stick_ads_bottom_layout, "field 'adBottomLayout'");
    }

    /**
     * reset must null every field that inject assigns, so the two methods have to list the same
     * six fields.
     */
    @Override public void reset(T target) {
        target.topicList = null;
        target.swipeRefreshLayout = null;
        target.logoView = null;
        target.kLogoView = null;
        target.titleView = null;
        target.adBottomLayout = null;
    }
}
