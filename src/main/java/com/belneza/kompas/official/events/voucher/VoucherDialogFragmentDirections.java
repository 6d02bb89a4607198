package com.belneza.kompas.official.events.voucher;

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
 * Only static factories. The private constructor prevents instances.
 */
public class VoucherDialogFragmentDirections {
    private VoucherDialogFragmentDirections() {
    }

    /**
     * Arguments pass straight through in the same order to the NavigateToArticleDialogArgs
     * constructor. Keep both orders aligned.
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
     * Returns a no-argument NavigateToBundleArgs, whatever the method name suggests.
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
     * Every factory creates a new object per call and stores nothing.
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
     * With four String parameters, swapped arguments at a call site compile without complaint.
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
