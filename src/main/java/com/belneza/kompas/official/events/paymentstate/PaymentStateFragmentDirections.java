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

/**
 * A holder for static factories. The private constructor blocks instances.
 */
public class PaymentStateFragmentDirections {
    private PaymentStateFragmentDirections() {
    }

    /**
     * Forwards the flag, five strings and the long in the same order to the
     * NavigateToArticleDialogArgs constructor. Changing that constructor's order needs the same
     * change here.
     */
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean flag, String first, String second, String third, long number, String fourth, String fifth) {
        return new NavigateToArticleDialogArgs(flag, first, second, third, number, fourth, fifth);
    }

    public static NavigateToCommentListDirections navigateToCommentList(String first, String second, String third, boolean flag) {
        return new NavigateToCommentListDirections(first, second, third, flag);
    }

    public static DetailAction navigateToDetail(String first, String second) {
        return new DetailAction(first, second);
    }

    /**
     * Despite its name, this returns a NavigateToBundleArgs that takes no arguments.
     */
    public static NavigateToBundleArgs navigateToEPaper() {
        return new NavigateToBundleArgs();
    }

    public static NavigateToInteractionDirections navigateToInteraction(String value) {
        return new NavigateToInteractionDirections(value);
    }

    public static NavigateToInterestArgs navigateToInterest(String value) {
        return new NavigateToInterestArgs(value);
    }

    /**
     * Each call builds a fresh object. No state is kept in this class.
     */
    public static NavigateToLoginDirections navigateToLogin(String value) {
        return new NavigateToLoginDirections(value);
    }

    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    /**
     * All four parameters are String, so a positional mix-up at a call site still compiles.
     */
    public static NavigateToShareDialog navigateToShareDialog(String first, String second, String third, String fourth) {
        return new NavigateToShareDialog(first, second, third, fourth);
    }

    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String first, String second) {
        return new SubscriptionPackageArgs(first, second);
    }

    public static WebViewAction navigateToWebView(String first, String second) {
        return new WebViewAction(first, second);
    }
}
