/*
 * Provides static factory methods for the navigation actions available from this destination. Each
 * method forwards its parameters unchanged and in order to one constructor and returns the new
 * object, so a new object is created per call. The class keeps no fields, and its private
 * constructor leaves the static methods as the only way in.
 */
package com.belneza.kompas.official.events.paymentstate;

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

public class PaymentStateFragmentDirections {
    private PaymentStateFragmentDirections() {
    }

    /**
     * Takes seven values, a boolean, five strings and a long date, all forwarded with no null or
     * range checks here.
     */
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, String guid, String channel, String title, long date, String thumbnail, String link) {
        return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
    }

    /**
     * sortBy and fromPage are plain strings, with no allowed values enforced in this method.
     */
    public static NavigateToCommentListDirections navigateToCommentList(String guid, String fromPage, String sortBy, boolean allowComment) {
        return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
    }

    public static DetailAction navigateToDetail(String guid, String origin) {
        return new DetailAction(guid, origin);
    }

    /**
     * Has no parameters and returns a new NavigateToBundleArgs each time.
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
     * Parameterless actions such as this one and navigateToProfile still allocate a fresh object
     * on every call.
     */
    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    public static NavigateToShareDialog navigateToShareDialog(String title, String url, String imageUrl, String channel) {
        return new NavigateToShareDialog(title, url, imageUrl, channel);
    }

    /**
     * Both strings go straight into the constructor, so any handling of a null actionUrl happens
     * there, if at all.
     */
    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage, String actionUrl) {
        return new SubscriptionPackageArgs(fromPage, actionUrl);
    }

    public static WebViewAction navigateToWebView(String url, String channel) {
        return new WebViewAction(url, channel);
    }
}
