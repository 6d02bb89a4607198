package com.belneza.kompas.official.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The round avatar of a comment row. Its callers only show an image in it, so it is a plain image
 * view.
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
