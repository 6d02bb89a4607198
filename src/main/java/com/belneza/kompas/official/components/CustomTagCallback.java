/*
 * Receives Tag Manager function-call tag events. The parameter map is never read.
 */
package com.belneza.kompas.official.components;

import android.util.Log;

import com.google.android.gms.tagmanager.Container;

import java.util.Map;

public class CustomTagCallback implements Container.FunctionCallTagCallback {

    @Override
    public void execute(String tagName, Map<String, Object> parameters) {
        // Firing this custom tag only logs it.
        Log.i("AppKompascom", "Custom function call tag :" + tagName + " is fired.");
    }
}
