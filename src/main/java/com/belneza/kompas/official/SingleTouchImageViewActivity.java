/*
 * Shows a single image in a TouchImageView, with a caption and a close button. The image and the
 * caption come from the launching intent's "image" and "caption" extras. onCreate inflates the
 * layout and binds the views before setupViews fills them, and the close button ends the activity
 * through onClosed.
 */
package com.belneza.kompas.official;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.views.TouchImageView;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.squareup.picasso.Picasso;

public class SingleTouchImageViewActivity extends AppCompatActivity {

    TouchImageView touchImage;
    TextView captionView;
    ImageView closeButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_touchimageview);
        ButterKnife.inject(this);

        setupViews();
    }

    void setupViews(){
        // Everything, including the tracking event, runs inside one try. If the intent has no
        // extras, getExtras() returns null and the call throws. The error is then logged, and
        // nothing after that point is set up.
        try {
            Intent intent = this.getIntent();
            String mImage = intent.getExtras().getString("image");
            String captionText = intent.getExtras().getString("caption");
            captionView.setText(captionText);
            captionView.setTypeface(FontUtil.getCaptionTypeface(this));

            closeButton.setImageResource(R.drawable.ic_close_white);
            // Picasso loads the image asynchronously, so the view stays empty until the load
            // finishes.
            Picasso.get().load(mImage).into(touchImage);
            touchImage.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                @Override
                public void onImageChanged() {
                }
            });

            //tracker
            TagManager tagManager = TagManager.getInstance(this);

            /*
             * Send a data layer
             */
            DataLayer dataLayer = tagManager.getDataLayer();
            dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Full Screen Image Article"));

        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "Error load image detail", e);
        }

    }
    /**
     * Called by the injector's debounced click listener on the close button.
     */
    public void onClosed(View view){
        finish();
    }
}
