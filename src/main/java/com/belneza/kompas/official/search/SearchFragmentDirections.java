/*
 * Lists the navigation actions available from the search screen as static factories, each
 * returning a new action object built from its parameters. Every action type but the search filter
 * dialog comes from imports. The search filter dialog action is defined here as a NavDirections
 * holding a required SiteID array and an optional hideNavbar flag in a map. Its getArguments
 * writes that map into a Bundle, filling in true for an unset hideNavbar, and getActionId supplies
 * R.id.navigateToSearchFilterDialog. The outer class has no state and cannot be instantiated.
 */
package com.belneza.kompas.official.search;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.search.data.SearchItemUiModel;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.Logger2;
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
import androidx.navigation.NavDirections;

public class SearchFragmentDirections {
    private SearchFragmentDirections() {

    }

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
    public static NavigateToSearchFilterDialog navigateToSearchFilterDialog(@NonNull SearchItemUiModel.SiteID[] siteID) {
        return new NavigateToSearchFilterDialog(siteID);
    }

    @NonNull
    public static NavigateToShareDialog navigateToShareDialog(String title, String url, String imageUrl, String channel) {
        return new NavigateToShareDialog(title, url, imageUrl, channel);
    }

    @NonNull
    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage, String actionUrl) {
        return new SubscriptionPackageArgs(fromPage, actionUrl);
    }

    @NonNull
    public static WebViewAction navigateToWebView(String url, String channel) {
        return new WebViewAction(url, channel);
    }

    /**
     * Its constructor is private, so instances come only from navigateToSearchFilterDialog. The
     * setters then change the action in place and return the same object for chaining.
     */
    public static class NavigateToSearchFilterDialog implements NavDirections {
        private final HashMap arguments = new HashMap<>();

        private NavigateToSearchFilterDialog(@NonNull SearchItemUiModel.SiteID [] siteIDinput) {
            if (siteIDinput == null) {
                Logger2.fail("Argument \"siteID\" is marked as non-null but was passed a null value.");
                // throw null raises NullPointerException, so no action exists without a siteID.
                throw null;
            } else {
                arguments.put("siteID", siteIDinput);
            }
        }

        @Override
        public boolean equals(Object otherobj) {
            if (this == otherobj) {
                return true;
            }
            if ((otherobj == null) || (getClass() != otherobj.getClass())) return false;
            NavigateToSearchFilterDialog otherparam = (NavigateToSearchFilterDialog) otherobj;
            // As in the args classes, key presence is compared first. An action after
            // setHideNavbar(true) therefore differs from a fresh one, though both read true.
            if (this.arguments.containsKey("hideNavbar") != otherparam.arguments.containsKey("hideNavbar")) return false;
            if (getHideNavbar() != otherparam.getHideNavbar()) return false;
            if (this.arguments.containsKey("siteID") != otherparam.arguments.containsKey("siteID")) return false;
            if (getSiteID() != null) {
                // Arrays inherit Object.equals, so this holds only when both actions hold the same
                // array instance.
                if (!getSiteID().equals(otherparam.getSiteID())) return false;
            } else {
                if (otherparam.getSiteID() != null) return false;
            }
            return getActionId() == otherparam.getActionId();
        }

        @Override
        public int getActionId() {
            // Every instance returns this same constant, so it adds the same term to hashCode for
            // all of them.
            return R.id.navigateToSearchFilterDialog;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned bundle leaves this
            // action's map untouched; the array put in is the stored one itself.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("hideNavbar")) {
                boolean val = (boolean) this.arguments.get("hideNavbar");
                bundle.putBoolean("hideNavbar", val);
            } else {
                bundle.putBoolean("hideNavbar", true);
            }
            if (arguments.containsKey("siteID")) {
                SearchItemUiModel.SiteID[] val = (SearchItemUiModel.SiteID[]) this.arguments.get("siteID");
                bundle.putParcelableArray("siteID", val);
            }
            return bundle;
        }

        /**
         * The constructor stores only siteID. Until setHideNavbar is called this returns true, the
         * same default that getArguments writes, and equals, hashCode and toString call it too.
         */
        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || (boolean) this.arguments.get("hideNavbar");
        }

        public SearchItemUiModel.SiteID[] getSiteID() {
            return (SearchItemUiModel.SiteID[]) this.arguments.get("siteID");
        }

        @Override
        public int hashCode() {
            // Example with hideNavbar unset and a siteID array hash h: 31+1 = 32, then 32*31+h =
            // 992+h, then (992+h)*31 plus the action id, with int overflow wrapping silently.
            int result = 1;
            result = (result * 31) + (getHideNavbar() ? 1 : 0);
            result = (result * 31) + (int) Arrays.hashCode(getSiteID());
            return ((result * 31) + (int) getActionId());
        }

        @NonNull
        public NavigateToSearchFilterDialog setHideNavbar(boolean argument) {
            this.arguments.put("hideNavbar", argument);
            return this;
        }

        @NonNull
        public NavigateToSearchFilterDialog setSiteID(@NonNull SearchItemUiModel.SiteID[] argument) {
            if (argument == null) {
                Logger2.fail("Argument \"siteID\" is marked as non-null but was passed a null value.");
                // On null nothing is stored and null is returned in place of this, so a chained
                // call on the result throws NullPointerException.
                return null;
            } else {
                this.arguments.put("siteID", argument);
                return this;
            }
        }

        @NonNull
        @Override
        public String toString() {
            // The array prints with its default toString, a type name and identity hash, not its
            // elements.
            return "NavigateToSearchFilterDialog(actionId=" + getActionId() + ")" +
                    "{hideNavbar=" + getHideNavbar() +
                    ", siteID=" + getSiteID() +
                    "}";
        }
    }
}
