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

/**
 * Factory for the actions that leave the play index screen. Every call returns a new object. The
 * private constructor means no instance is made outside this class.
 */
public class PlayIndexFragmentDirections {
    private PlayIndexFragmentDirections() {
    }

    /**
     * The seven values are handed to the action unchanged and in the same order.
     */
    public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean z, String str, String str2, String str3, long j, String str4, String str5) {
        return new NavigateToArticleDialogArgs(z, str, str2, str3, j, str4, str5);
    }

    public static NavigateToCommentListDirections navigateToCommentList(String str, String str2, String str3, boolean z) {
        return new NavigateToCommentListDirections(str, str2, str3, z);
    }

    public static DetailAction navigateToDetail(String str, String str2) {
        return new DetailAction(str, str2);
    }

    public static NavigateToBundleArgs navigateToEPaper() {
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

    public static NavigateToQuiz navigateToQuiz() {
        return new NavigateToQuiz();
    }

    public static NavigateToShareDialog navigateToShareDialog(String str, String str2, String str3, String str4) {
        return new NavigateToShareDialog(str, str2, str3, str4);
    }

    public static SubscriptionPackageArgs navigateToSubscriptionPackage(String str, String str2) {
        return new SubscriptionPackageArgs(str, str2);
    }

    public static WebViewAction navigateToWebView(String str, String str2) {
        return new WebViewAction(str, str2);
    }

    /**
     * Action to the quiz screen. Its one optional argument is hideNavbar. A new instance holds no
     * keys until setHideNavbar is called.
     */
    public static class NavigateToQuiz implements NavDirections {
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
            // Key presence, the value and the action id must all match for two actions to be
            // equal.
            return this.arguments.containsKey("hideNavbar") == navigateToQuiz.arguments.containsKey("hideNavbar") && getHideNavbar() == navigateToQuiz.getHideNavbar() && getActionId() == navigateToQuiz.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.navigateToQuiz;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // When hideNavbar was never set, true is sent, the same default the Args classes apply
            // when reading a bundle.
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
            // Worked example: with hideNavbar true this is 32 * 31 + actionId, so 992 + actionId.
            return ((31 + (getHideNavbar() ? 1 : 0)) * 31) + getActionId();
        }

        @SuppressWarnings("unchecked")
        public NavigateToQuiz setHideNavbar(boolean z) {
            this.arguments.put("hideNavbar", Boolean.valueOf(z));
            return this;
        }

        @Override
        public String toString() {
            return "NavigateToQuiz(actionId=" + getActionId() + "){hideNavbar=" + getHideNavbar() + "}";
        }
    }
}
