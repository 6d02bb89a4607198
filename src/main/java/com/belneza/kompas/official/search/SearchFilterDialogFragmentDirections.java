/*
 * Provides one static factory per navigation action that leaves the search filter dialog. Each
 * factory passes its parameters unchanged and in order to the constructor of the matching action
 * class, then returns the new object. The class holds no state, and the private constructor keeps
 * it from being instantiated, so callers use only the static methods.
 */
package com.belneza.kompas.official.search;

import androidx.annotation.NonNull;

import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToCommentListDirections;
import unnamed.DetailAction;
import unnamed.NavigateToBundleArgs;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToLoginDialogAction;
import unnamed.ProfileAction;
import unnamed.NavigateToShareDialog;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;

public class SearchFilterDialogFragmentDirections {
    private SearchFilterDialogFragmentDirections() {

    }

    /**
     * date is a long and hideNavbar a boolean, so both must be given. The String parameters are
     * passed without checks, so a null reaches the action constructor as is.
     */
    @NonNull
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, String guid, String channel, String title, long date, String thumbnail, String link) {
        return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
    }

    @NonNull
    public static NavigateToCommentListDirections navigateToCommentList(String guid, String fromPage, String sortBy, boolean allowComment) {
        return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
    }

    @NonNull
    public static DetailAction navigateToDetail(String guid, String origin) {
        return new DetailAction(guid, origin);
    }

    /**
     * Builds the action with its no-argument constructor; the method and the returned type carry
     * different names, so trace it by the type.
     */
    @NonNull
    public static NavigateToBundleArgs navigateToEPaper() {
        return new NavigateToBundleArgs();
    }

    @NonNull
    public static NavigateToInteractionDirections navigateToInteraction(String type) {
        return new NavigateToInteractionDirections(type);
    }

    @NonNull
    public static NavigateToInterestArgs navigateToInterest(String fromPage) {
        return new NavigateToInterestArgs(fromPage);
    }

    @NonNull
    public static NavigateToLoginDirections navigateToLogin(String fromPage) {
        return new NavigateToLoginDirections(fromPage);
    }

    @NonNull
    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    @NonNull
    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    @NonNull
    public static NavigateToShareDialog navigateToShareDialog(String title, String url, String imageUrl, String channel) {
        return new NavigateToShareDialog(title, url, imageUrl, channel);
    }

    @NonNull
    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage, String actionUrl) {
        return new SubscriptionPackageArgs(fromPage, actionUrl);
    }

    /**
     * Like every factory here, this method validates nothing itself; any checks happen in the
     * action class constructor.
     */
    @NonNull
    public static WebViewAction navigateToWebView(String url, String channel) {
        return new WebViewAction(url, channel);
    }
}
