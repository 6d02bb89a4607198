/*
 * Hosts the settings screen. It applies the day or night theme from Session, sets up the optional
 * header, places a SettingsFragment in the content frame and reports the screen view. When started
 * with the boolean extra "finish" set to true, it instead closes straight away. Before closing, it
 * shows a one-time logged-out notice if Session has the logout flag set.
 */
package com.belneza.kompas.official;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.views.fragments.SettingsFragment;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

public class SettingsActivity extends AppCompatActivity {
    TextView titleView;

    ImageView logoView;
    ImageView kLogoView;

    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate inflates anything, so Session is read first.
        session = new Session(this);
        if(session.getNightMode()) {
            setTheme(R.style.ThemeNightMode);
        } else {
            setTheme(R.style.ThemeDayMode);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_activity);
        ButterKnife.inject(this);
        // The header views are optional in the injector, so each is used only when the layout
        // supplied it.
        if(titleView!=null) {
            titleView.setText("Settings");
            titleView.setTypeface(FontUtil.getTitleTypeface(this));
        }

        if(logoView!=null) {
            logoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        if(kLogoView!=null) {
            kLogoView.setImageResource(R.drawable.k_logo);
        }


        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, at the cost that the change may be lost on restore.
        getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new SettingsFragment())
                .commitAllowingStateLoss();
        //tracker
        TagManager tagManager = TagManager.getInstance(this);

        /*
         * Send a data layer
         */
        DataLayer dataLayer = tagManager.getDataLayer();
        dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Settings Page"));
        // The "finish" extra defaults to false, so a normal launch keeps the screen open.
        boolean isFinished = getIntent().getBooleanExtra("finish", false);
        if(isFinished){
            boolean logoutStatus = session.getLogoutStatus();
            if(logoutStatus) {
                Toast.makeText(this, "You have been logged out", Toast.LENGTH_SHORT).show();
                // The flag is reset after the notice, so the notice is shown only once.
                session.setLogoutStatus(false);
            }
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
