/*
 * Gathers static factories that create the navigation actions reachable from this destination.
 * Each method passes its parameters, in the order received, to the matching constructor and
 * returns the new object without checking or changing them. The class holds no state, and its
 * private constructor stops instantiation, so callers reach it only through these static methods,
 * one call per navigation request.
 */
package com.belneza.kompas.official.events.paymentdetail;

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

public class PaymentDetailDialogFragmentDirections {
    /**
     * Private, and no method calls it, so no instance of this class is ever created.
     */
    private PaymentDetailDialogFragmentDirections() {
    }

    /**
     * The long date and the hideNavbar flag are handed on unchanged, along with five strings.
     * Nothing here checks for null values or ranges.
     */
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, String guid, String channel, String title, long date, String thumbnail, String link) {
        return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
    }

    /**
     * allowComment is the only non-string argument and is forwarded exactly as given.
     */
    public static NavigateToCommentListDirections navigateToCommentList(String guid, String fromPage, String sortBy, boolean allowComment) {
        return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
    }

    public static DetailAction navigateToDetail(String guid, String origin) {
        return new DetailAction(guid, origin);
    }

    /**
     * Takes no arguments and creates a fresh NavigateToBundleArgs on every call; nothing is cached
     * or shared between calls.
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
     * Like navigateToProfile, this builds a new, argument-free instance each time it is called.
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

    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage, String actionUrl) {
        return new SubscriptionPackageArgs(fromPage, actionUrl);
    }

    /**
     * Both strings go straight to the constructor, so any validation of url or channel happens
     * there, if at all.
     */
    public static WebViewAction navigateToWebView(String url, String channel) {
        return new WebViewAction(url, channel);
    }
}
