/*
 * Binds VideoActivity's caption text, caption panel, share and close views from the given source,
 * and wires the share and close views to the activity's onShare and onClosed through debouncing
 * click listeners; reset clears the same four fields.
 */
package com.belneza.kompas.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoActivity$$ViewInjector<T extends VideoActivity> implements ButterKnife.Injector<T> {

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.captionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.caption, "field 'caption'"), R.id.caption, "field 'caption'");
        target.captionPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.caption_panel, "field 'caption_panel'"), R.id.caption_panel, "field 'caption_panel'");
        // The same view serves both the shareButton field and the click binding, so it is looked
        // up once; the description names both for the error raised when the id is missing.
        View shareView = (View) finder.findRequiredView(source, R.id.button_share, "field 'button_share' and method 'onShare'");
        target.shareButton = (ImageView) finder.castView(shareView, R.id.button_share, "field 'button_share'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onShare(v);
            }
        });
        View closeView = (View) finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClosed'");
        target.closeButton = (ImageView) finder.castView(closeView, R.id.button, "field 'button'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClosed(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in inject stay attached to the views.
     */
    public void reset(T target) {
        target.captionText = null;
        target.captionPanel = null;
        target.shareButton = null;
        target.closeButton = null;
    }
}
