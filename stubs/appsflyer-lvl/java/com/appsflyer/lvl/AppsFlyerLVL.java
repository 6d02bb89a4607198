// Stand-in for AppsFlyer's licence verification add-on (com.appsflyer:lvl), which no registry here serves; the served AppsFlyer SDK calls it when it logs an event. Like a licence server it always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence service"));
    }
}
