/*
 * Offers static factory methods for the destinations reachable from the device detail screen. Each
 * wraps its parameters, in order, in a new instance of the matching action or argument class. The
 * class keeps no state, and its private constructor means it is used only through these methods.
 * Parameter annotations mark which strings may be null; nothing is checked here.
 */
package com.belneza.kompas.official.devicemanagement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class DeviceDetailFragmentDirections {
    /**
     * Private so no instance can exist; all behaviour is in the static methods.
     */
    private DeviceDetailFragmentDirections() {
    }

    @NonNull
    public static WebViewAction navigateToWebView(@NonNull String title, @NonNull String url) {
        return new WebViewAction(title, url);
    }

    @NonNull
    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    @NonNull
    public static NavigateToInterestArgs navigateToInterest(@Nullable String fromPage) {
        return new NavigateToInterestArgs(fromPage);
    }

    @NonNull
    public static DetailAction navigateToDetail(@Nullable String detailUrl,
            @Nullable String detailUid) {
        return new DetailAction(detailUrl, detailUid);
    }

    @NonNull
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar,
            @Nullable String actionUrl, @Nullable String actionLiteType, @Nullable String detailUrl,
            long detailId, @Nullable String detailTitle, @Nullable String fromPage) {
        return new NavigateToArticleDialogArgs(hideNavbar, actionUrl, actionLiteType, detailUrl,
                detailId, detailTitle, fromPage);
    }

    @NonNull
    public static NavigateToBundleArgs navigateToEPaper() {
        return new NavigateToBundleArgs();
    }

    @NonNull
    public static SubscriptionPackageArgs navigateToSubscriptionPackage(
            @Nullable String categories, @Nullable String fromPage) {
        return new SubscriptionPackageArgs(categories, fromPage);
    }

    @NonNull
    public static NavigateToInteractionDirections navigateToInteraction(@NonNull String type) {
        return new NavigateToInteractionDirections(type);
    }

    @NonNull
    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    @NonNull
    public static NavigateToLoginDirections navigateToLogin(@Nullable String fromPage) {
        return new NavigateToLoginDirections(fromPage);
    }

    @NonNull
    public static NavigateToShareDialog navigateToShareDialog(@Nullable String type,
            @NonNull String title, @Nullable String url, @Nullable String sharingMessage) {
        return new NavigateToShareDialog(type, title, url, sharingMessage);
    }

    @NonNull
    public static NavigateToCommentListDirections navigateToCommentList(@NonNull String contentId,
            @Nullable String sortBy, @Nullable String fromPage, boolean allowComment) {
        return new NavigateToCommentListDirections(contentId, sortBy, fromPage, allowComment);
    }
}
