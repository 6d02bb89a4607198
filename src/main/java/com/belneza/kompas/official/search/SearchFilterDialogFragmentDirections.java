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

/**
 * Static factories for the actions reachable from the search filter dialog. Each one only wraps
 * its parameters in the matching action object. It offers the same set as
 * SearchFragmentDirections, minus navigateToSearchFilterDialog.
 */
public class SearchFilterDialogFragmentDirections {
    /**
     * Private so that this holder of static factories is never instantiated.
     */
    private SearchFilterDialogFragmentDirections() {

    }

    @NonNull
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, String category, String contentParentId, String guid, long id, String link, String title) {
        return new NavigateToArticleDialogArgs(hideNavbar, category, contentParentId, guid, id, link, title);
    }

    @NonNull
    public static NavigateToCommentListDirections navigateToCommentList(String commentType, String guid, String title, boolean wwwLang) {
        return new NavigateToCommentListDirections(commentType, guid, title, wwwLang);
    }

    @NonNull
    public static DetailAction navigateToDetail(String category, String guid) {
        return new DetailAction(category, guid);
    }

    @NonNull
    public static NavigateToBundleArgs navigateToEPaper() {
        return new NavigateToBundleArgs();
    }

    @NonNull
    public static NavigateToInteractionDirections navigateToInteraction(String category) {
        return new NavigateToInteractionDirections(category);
    }

    @NonNull
    public static NavigateToInterestArgs navigateToInterest(String category) {
        return new NavigateToInterestArgs(category);
    }

    @NonNull
    public static NavigateToLoginDirections navigateToLogin(String category) {
        return new NavigateToLoginDirections(category);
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
    public static NavigateToShareDialog navigateToShareDialog(String category, String description, String guid, String link) {
        return new NavigateToShareDialog(category, description, guid, link);
    }

    @NonNull
    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String category, String contentUrl) {
        return new SubscriptionPackageArgs(category, contentUrl);
    }

    @NonNull
    public static WebViewAction navigateToWebView(String contentUrl, String title) {
        return new WebViewAction(contentUrl, title);
    }
}
