package com.belneza.kompas.official;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the screens that open an ad's link: it sets the in-app browser layout (the web view and
 * its back, forward, refresh and close buttons), which the subclass looks up after super.onCreate.
 */
public class MasterAdsDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_internal_browser_activity);
    }
}
