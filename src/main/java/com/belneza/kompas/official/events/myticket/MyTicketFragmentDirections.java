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

/**
 * Static factories for the actions that leave the ticket list screen. The private constructor
 * blocks instantiation.
 */
public class MyTicketFragmentDirections {
    private MyTicketFragmentDirections() {
    }

    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean z, String str, String str2, String str3, long j, String str4, String str5) {
        // Arguments pass to the action in the order given. Swapping same-typed strings compiles
        // but sends values to the wrong fields.
        return new NavigateToArticleDialogArgs(z, str, str2, str3, j, str4, str5);
    }

    public static NavigateToCommentListDirections navigateToCommentList(String str, String str2, String str3, boolean z) {
        return new NavigateToCommentListDirections(str, str2, str3, z);
    }

    public static DetailAction navigateToDetail(String str, String str2) {
        return new DetailAction(str, str2);
    }

    public static NavigateToBundleArgs navigateToEPaper() {
        // Every call builds a new action object, so callers never share one instance.
        return new NavigateToBundleArgs();
    }

    public static NavigateToInteractionDirections navigateToInteraction(String str) {
        return new NavigateToInteractionDirections(str);
    }

    public static NavigateToInterestArgs navigateToInterest(String str) {
        return new NavigateToInterestArgs(str);
    }

    public static NavigateToLoginDirections navigateToLogin(String str) {
        return new NavigateToLoginDirections(str);
    }

    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    public static NavigateToShareDialog navigateToShareDialog(String str, String str2, String str3, String str4) {
        // The four strings keep their positions. Reordering them is not caught by the compiler.
        return new NavigateToShareDialog(str, str2, str3, str4);
    }

    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String str, String str2) {
        return new SubscriptionPackageArgs(str, str2);
    }

    public static WebViewAction navigateToWebView(String str, String str2) {
        return new WebViewAction(str, str2);
    }
}
