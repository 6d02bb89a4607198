// Stand-in for Google Tag Manager's DataLayer (play-services-tagmanager is not served): pushes are dropped, nothing is sent or shown.
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    DataLayer() {
    }

    /** Alternating keys and values, e.g. mapOf("ads_status", "onAdClicked"). */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Odd number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public void push(String key, Object value) {
    }

    public void push(Map<String, Object> update) {
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
    }
}
