package com.belneza.kompas.official.subscription.status;

import com.belneza.kompas.official.R;

import unnamed.NavigateToLoginAction;
import unnamed.NavigateToWebViewAction;
import unnamed.v6;
import unnamed.x35;

public class SubscriptionSuccessFragmentDirections {
    private SubscriptionSuccessFragmentDirections() {
    }

    /**
     * Carries no arguments; only the action id is given.
     */
    public static x35 navigateToIndex() {
        return new v6(R.id.navigateToIndex);
    }

    /**
     * fromPage is passed on as given; no null check is made here.
     */
    public static NavigateToLoginAction navigateToLogin(String fromPage) {
        return new NavigateToLoginAction(fromPage);
    }

    public static NavigateToWebViewAction navigateToWebView(String title, String url) {
        return new NavigateToWebViewAction(title, url);
    }
}
