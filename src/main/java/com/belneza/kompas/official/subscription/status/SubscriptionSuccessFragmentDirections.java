/*
 * Lists the navigation actions available from the subscription-success screen. navigateToIndex is
 * a bare action id with no arguments, while the login and web-view actions are delegated to
 * MainNavigationDirections so they share its argument handling.
 */
package com.belneza.kompas.official.subscription.status;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.MainNavigationDirections.NavigateToLogin;
import com.belneza.kompas.official.MainNavigationDirections.NavigateToWebView;
import com.belneza.kompas.official.R;

public class SubscriptionSuccessFragmentDirections {
    private SubscriptionSuccessFragmentDirections() {
    }

    public static NavDirections navigateToIndex() {
        // ActionOnlyNavDirections carries only the id, so this action passes no arguments to its
        // destination.
        return new ActionOnlyNavDirections(R.id.navigateToIndex);
    }

    public static NavigateToLogin navigateToLogin(String fromPage) {
        return MainNavigationDirections.navigateToLogin(fromPage);
    }

    public static NavigateToWebView navigateToWebView(String title, String url) {
        return MainNavigationDirections.navigateToWebView(title, url);
    }
}
