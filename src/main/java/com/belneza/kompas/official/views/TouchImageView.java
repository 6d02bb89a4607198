package com.belneza.kompas.official.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belneza.kompas.official.util.ZoomableImageView;

import unnamed.TouchDispatcher;

/**
 * The legacy name of the app's zoomable image ({@link ZoomableImageView}): the listener hears of each
 * touch that pans or zooms it.
 */
public class TouchImageView extends ZoomableImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchImageViewListener(final OnTouchImageViewListener listener) {
        final TouchDispatcher dispatcher = new TouchDispatcher(this, 3);
        setOnTouchListener((view, event) -> {
            boolean handled = dispatcher.onTouch(view, event);
            listener.onImageChanged();
            return handled;
        });
    }

    public interface OnTouchImageViewListener {
        void onImageChanged();
    }
}
