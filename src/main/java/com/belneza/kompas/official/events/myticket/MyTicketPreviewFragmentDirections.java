/*
 * Offers one static factory for each navigation target reachable from this screen, inside a class
 * that is never instantiated. Each factory forwards its parameters in order to the matching action
 * or argument constructor and returns the new object. No state is shared between calls. The
 * targets and signatures are the same as those of MyTicketFragmentDirections.
 */
package com.belneza.kompas.official.events.myticket;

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

public class MyTicketPreviewFragmentDirections {
    /**
     * Private, so only the static factories are used.
     */
    private MyTicketPreviewFragmentDirections() {
    }

    /**
     * The String parameters guid, channel, title, thumbnail and link are forwarded positionally,
     * so swapping two compiles silently and only shows at the destination.
     */
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, String guid, String channel, String title, long date, String thumbnail, String link) {
        return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
    }

    /**
     * guid, fromPage, sortBy, then allowComment; the three Strings rely on order alone.
     */
    public static NavigateToCommentListDirections navigateToCommentList(String guid, String fromPage, String sortBy, boolean allowComment) {
        return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
    }

    public static DetailAction navigateToDetail(String guid, String origin) {
        return new DetailAction(guid, origin);
    }

    /**
     * No arguments; a new NavigateToBundleArgs is made each call.
     */
    public static NavigateToBundleArgs navigateToEPaper() {
        return new NavigateToBundleArgs();
    }

    public static NavigateToInteractionDirections navigateToInteraction(String type) {
        return new NavigateToInteractionDirections(type);
    }

    public static NavigateToInterestArgs navigateToInterest(String fromPage) {
        return new NavigateToInterestArgs(fromPage);
    }

    public static NavigateToLoginDirections navigateToLogin(String fromPage) {
        return new NavigateToLoginDirections(fromPage);
    }

    /**
     * No parameters; each call creates a fresh object.
     */
    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    /**
     * No parameters; returns a new ProfileAction each time.
     */
    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    /**
     * Four Strings passed in the order title, url, imageUrl, channel.
     */
    public static NavigateToShareDialog navigateToShareDialog(String title, String url, String imageUrl, String channel) {
        return new NavigateToShareDialog(title, url, imageUrl, channel);
    }

    /**
     * fromPage then actionUrl, both Strings, so a swap is not caught at compile time.
     */
    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage, String actionUrl) {
        return new SubscriptionPackageArgs(fromPage, actionUrl);
    }

    /**
     * url first, channel second, as the WebViewAction constructor takes them.
     */
    public static WebViewAction navigateToWebView(String url, String channel) {
        return new WebViewAction(url, channel);
    }
}
