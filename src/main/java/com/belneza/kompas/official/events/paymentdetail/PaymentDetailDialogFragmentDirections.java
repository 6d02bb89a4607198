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

/**
 * Static factories only. The private constructor keeps this class from being instantiated.
 */
public class PaymentDetailDialogFragmentDirections {
    private PaymentDetailDialogFragmentDirections() {
    }

    /**
     * Passes all seven values unchanged and in the same order to the NavigateToArticleDialogArgs
     * constructor. Any reordering must match that constructor.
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
     * The method name and the return type differ. This returns a NavigateToBundleArgs built with
     * no arguments.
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
     * Every factory here returns a new object on each call and holds no state.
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
     * The four strings are forwarded positionally. Swapping arguments at a call site is not caught
     * by the compiler since all are String.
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
