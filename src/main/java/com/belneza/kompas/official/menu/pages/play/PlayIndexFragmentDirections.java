/*
 * Gathers the navigation actions reachable from the play index screen as static factory methods.
 * Each factory passes its arguments straight to a new action object and returns it. Only the quiz
 * action is defined here. NavigateToQuiz pairs the resource id R.id.navigateToQuiz with an
 * optional hideNavbar flag that reads as true until it is set. Callers get an action, optionally
 * chain setHideNavbar, and hand it to navigation, which reads getActionId and getArguments.
 */
package com.belneza.kompas.official.menu.pages.play;

import android.os.Bundle;

import com.belneza.kompas.official.R;

import java.util.HashMap;

import unnamed.DetailAction;
import androidx.navigation.NavDirections;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToBundleArgs;
import unnamed.NavigateToCommentListDirections;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDialogAction;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToShareDialog;
import unnamed.ProfileAction;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;

public class PlayIndexFragmentDirections {
    /**
     * Private constructor; the class only serves its static factories.
     */
    private PlayIndexFragmentDirections() {
    }

    /**
     * All seven values pass through unchanged and in the same order; any checks on them belong to
     * the constructed class.
     */
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, String guid, String channel, String title, long date, String thumbnail, String link) {
        return new NavigateToArticleDialogArgs(hideNavbar, guid, channel, title, date, thumbnail, link);
    }

    public static NavigateToCommentListDirections navigateToCommentList(String guid, String fromPage, String sortBy, boolean allowComment) {
        return new NavigateToCommentListDirections(guid, fromPage, sortBy, allowComment);
    }

    public static DetailAction navigateToDetail(String guid, String origin) {
        return new DetailAction(guid, origin);
    }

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

    public static NavigateToLoginDialogAction navigateToLoginDialog() {
        return new NavigateToLoginDialogAction();
    }

    public static ProfileAction navigateToProfile() {
        return new ProfileAction();
    }

    /**
     * Returns an action with no stored arguments, so hideNavbar reads as true until setHideNavbar
     * is called.
     */
    public static NavigateToQuiz navigateToQuiz() {
        return new NavigateToQuiz();
    }

    public static NavigateToShareDialog navigateToShareDialog(String title, String url, String imageUrl, String channel) {
        return new NavigateToShareDialog(title, url, imageUrl, channel);
    }

    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String fromPage, String actionUrl) {
        return new SubscriptionPackageArgs(fromPage, actionUrl);
    }

    public static WebViewAction navigateToWebView(String url, String channel) {
        return new WebViewAction(url, channel);
    }

    public static class NavigateToQuiz implements NavDirections {
        /**
         * Empty until setHideNavbar puts a Boolean under "hideNavbar".
         */
        private final HashMap arguments;

        private NavigateToQuiz() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NavigateToQuiz navigateToQuiz = (NavigateToQuiz) obj;
            // Equality needs the same key presence, the same effective flag and the same action
            // id. An untouched instance and one set explicitly to true differ here, though their
            // hashes match.
            return this.arguments.containsKey("hideNavbar") == navigateToQuiz.arguments.containsKey("hideNavbar") && getHideNavbar() == navigateToQuiz.getHideNavbar() && getActionId() == navigateToQuiz.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.navigateToQuiz;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The bundle always carries hideNavbar, with true written when it was never set, so
            // the destination receives the default without needing its own fallback.
            if (this.arguments.containsKey("hideNavbar")) {
                bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
            } else {
                bundle.putBoolean("hideNavbar", true);
            }
            return bundle;
        }

        public boolean getHideNavbar() {
            return !this.arguments.containsKey("hideNavbar") || ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
        }

        @Override
        public int hashCode() {
            // Folds the flag and then the id with multiplier 31. With the flag true this is (31 +
            // 1) * 31 + id = 992 + id; with it false, 961 + id.
            return ((31 + (getHideNavbar() ? 1 : 0)) * 31) + getActionId();
        }

        @SuppressWarnings("unchecked")
        public NavigateToQuiz setHideNavbar(boolean hideNavbar) {
            // Overwrites any earlier value and returns this for chaining.
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        @Override
        public String toString() {
            // Reports the effective flag, so an unset flag prints as true.
            return "NavigateToQuiz(actionId=" + getActionId() + "){hideNavbar=" + getHideNavbar() + "}";
        }
    }
}
