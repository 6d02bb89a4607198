// Stand-in for the Brightcove Player SDK's Analytics (the SDK is not served): analytics do nothing here.
package com.brightcove.player.analytics;

public class Analytics {
    public void setAccount(String account) {
    }
}
