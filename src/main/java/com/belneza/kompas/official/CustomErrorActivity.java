/*
 * Crash screen driven by CustomActivityOnCrash. It reads the crash config from the intent that
 * launched it, hides the title, and loads the two images with Glide. The main button either
 * restarts the app with the configured restart activity or closes it. When the config allows error
 * details, a more-info button opens a dialog with the full error text, and that text can be sent
 * by email. Each view lookup is null-checked, so layouts lacking a view still show the rest.
 */
package com.belneza.kompas.official;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.bumptech.glide.Glide;

public class CustomErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so the findViewById lookups below resolve against it.
        setContentView(R.layout.activity_custom_error);

        TextView errorTitle = (TextView) findViewById(R.id.error_details_title);
        TextView errorDetails = (TextView) findViewById(R.id.error_details);
        Button moreInfoButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        if (errorTitle != null) {
            errorTitle.setVisibility(View.GONE);
        }

        Button restartButton = (Button) findViewById(R.id.restart_button);
        ImageView imgBug = (ImageView) findViewById(R.id.imgBug);
        if (imgBug != null) {
            Glide.with(this)
                    .load(R.drawable.customactivityoncrash_error_image_green)
                    .into(imgBug);
        }
        ImageView logoImg = (ImageView) findViewById(R.id.ivLogo);
        if (logoImg != null) {
            Glide.with(this)
                    .load(R.drawable.logo_kompascom)
                    .into(logoImg);
        }

        // The config and, later, the error details are both read from getIntent(), so they
        // describe the same crash.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        final Class<? extends Activity> restartActivityClass = config.getRestartActivityClass();

        // A non-null restart class relabels the button and relaunches that activity with the same
        // config. Otherwise the button keeps its layout text and closes the app.
        if (restartActivityClass != null) {
            if (restartButton != null) {
                restartButton.setText(R.string.restart_app);
                restartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CustomErrorActivity.this, restartActivityClass);
                        CustomActivityOnCrash.restartApplicationWithIntent(CustomErrorActivity.this, intent, config);
                    }
                });
            }
        } else {
            if (restartButton != null) {
                restartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomActivityOnCrash.closeApplication(CustomErrorActivity.this, config);
                    }
                });
            }
        }


        // If details are disabled in the config, or the layout has no more-info button, no
        // listener is attached and a tap does nothing.
        if (config.isShowErrorDetails() && moreInfoButton != null) {
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show() returns the dialog, and its built-in message view is looked up
                    // afterwards on the shown dialog. This lets the text size be set in pixels
                    // from the dimension resource.
                    TextView textView = (TextView) new AlertDialog.Builder(CustomErrorActivity.this)
                            .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                            .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(CustomErrorActivity.this, getIntent()))
                            .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                            .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sendErrorReport();
                                }
                            })
                            .show()
                            .findViewById(android.R.id.message);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
            });
        }
    }

    /**
     * Builds an ACTION_SEND intent with the message/rfc822 type so the chooser lists mail apps. It
     * carries a fixed recipient and subject, with the full crash details as the body.
     */
    @SuppressLint("NewApi")
    private void sendErrorReport() {
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugs@app.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Error NewsApp Android");
        sendIntent.putExtra(Intent.EXTRA_TEXT, errorInformation);

        // If no app can handle the chooser, startActivity throws ActivityNotFoundException, and
        // the catch shows a short toast instead of crashing again.
        try {
            startActivity(Intent.createChooser(sendIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this,
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
