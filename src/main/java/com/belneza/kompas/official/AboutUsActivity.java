/*
 * Shows an about screen. Setting the layout binds the views and installs the toolbar; then the
 * injected images are filled in and the HTML text gets tappable links. The version label is
 * extended with the app's version name, and an openScreen event is pushed to the Tag Manager data
 * layer. Tapping the back-arrow image goes to the settings screen and closes this one.
 */
package com.belneza.kompas.official;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.configs.Global;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

public class AboutUsActivity extends AppCompatActivity {

    private TextView aboutKompasText;
    private TextView versionText;

    ImageView logoImage;

    ImageView kompasLogoImage;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        // The overridden setContentView has already injected, so this call binds the same fields a
        // second time.
        ButterKnife.inject(this);

        logoImage.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });

        kompasLogoImage.setImageResource(R.drawable.logo_kompascom);
        aboutKompasText = (TextView) findViewById(R.id.about_kompas_text);

        if (aboutKompasText != null) {
            // Html.fromHtml turns the markup in the string resource into spans; the
            // LinkMovementMethod set next is what makes links in those spans respond to taps.
            aboutKompasText.setText(Html.fromHtml(getResources().getString(R.string.about_kompas_text)));
            aboutKompasText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        versionText = (TextView) findViewById(R.id.about_kompas_apps_version);

        if (versionText != null) {
            String vers = Util.getAppVersionName(getApplicationContext());
            // Appends to the label text from the layout. For example, a label "Version" and
            // version name "2.1" give "Version 2.1", and debug builds then add ", QA BUILD" plus
            // the build value.
            versionText.setText(versionText.getText() + " " + vers);
            if (Global.DEBUG_MODE) {
                versionText.setText(versionText.getText() + ", QA BUILD " + Global.DEBUG_QA_BUILD);
            }
        }

        // Google Tag Manager screen event
        DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
        dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "About Us Page"));

    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing settings instance on the
     * back stack. This activity then finishes, so back does not return here.
     */
    void openSettings() {
        Intent setIntent = new Intent(this, SettingsActivity.class);
        setIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(setIntent);
        finish();
    }

    /**
     * Every layout set here is bound and its toolbar installed right away, so the fields are ready
     * before onCreate goes on.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
        setupToolbar();
    }

    protected void setupToolbar() {
        // The toolbar binding is optional, so a layout without it skips the support action bar
        // setup; otherwise the bar's title text is turned off.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu has nothing in it.
        return true;
    }
}
