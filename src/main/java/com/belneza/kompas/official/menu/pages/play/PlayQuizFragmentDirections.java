/*
 * Lists the navigation actions reachable from the play quiz screen as static factories, each
 * passing its arguments unchanged to a new action object. Two actions are defined here.
 * NavigateToQuizResult carries an int cardType and the non-null strings nextQuiz and infoMessage,
 * all set in its constructor, plus an optional hideNavbar flag. NavigateToQuizScore carries only
 * that flag. For both, an unset hideNavbar reads as true and getArguments writes it into every
 * bundle, alongside the action id that navigation uses to pick the destination.
 */
package com.belneza.kompas.official.menu.pages.play;

import android.os.Bundle;

import com.belneza.kompas.official.R;

import java.util.HashMap;

import unnamed.DetailAction;
import unnamed.Logger2;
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

public class PlayQuizFragmentDirections {
    /**
     * Private constructor; only the static factories are used.
     */
    private PlayQuizFragmentDirections() {
    }

    /**
     * All seven values go through unchanged and in order.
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
     * The constructor rejects a null nextQuiz or infoMessage; cardType accepts any int.
     */
    public static NavigateToQuizResult navigateToQuizResult(int cardType, String nextQuiz, String infoMessage) {
        return new NavigateToQuizResult(cardType, nextQuiz, infoMessage);
    }

    /**
     * Starts with no stored arguments, so hideNavbar reads as true until it is set.
     */
    public static NavigateToQuizScore navigateToQuizScore() {
        return new NavigateToQuizScore();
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

    public static class NavigateToQuizResult implements NavDirections {
        /**
         * The constructor fills it with cardType, nextQuiz and infoMessage; hideNavbar is added
         * only by its setter.
         */
        private final HashMap arguments;

        @SuppressWarnings("unchecked")
        private NavigateToQuizResult(int cardType, String nextQuiz, String infoMessage) {
            this.arguments = new HashMap();
            // cardType is stored before the string checks; if a check throws, the half-filled map
            // is discarded along with the object.
            this.arguments.put("cardType", Integer.valueOf(cardType));
            if (nextQuiz == null) {
                Logger2.fail("Argument \"nextQuiz\" is marked as non-null but was passed a null value.");
                // throw null raises a NullPointerException, so construction stops after
                // Logger2.fail is called, unless that call throws first.
                throw null;
            }
            this.arguments.put("nextQuiz", nextQuiz);
            if (infoMessage == null) {
                Logger2.fail("Argument \"infoMessage\" is marked as non-null but was passed a null value.");
                throw null;
            }
            this.arguments.put("infoMessage", infoMessage);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NavigateToQuizResult navigateToQuizResult = (NavigateToQuizResult) obj;
            // Each argument must match in both key presence and value. A hideNavbar left unset and
            // one set to true compare unequal, although both read as true.
            if (this.arguments.containsKey("hideNavbar") != navigateToQuizResult.arguments.containsKey("hideNavbar") || getHideNavbar() != navigateToQuizResult.getHideNavbar() || this.arguments.containsKey("cardType") != navigateToQuizResult.arguments.containsKey("cardType") || getCardType() != navigateToQuizResult.getCardType() || this.arguments.containsKey("nextQuiz") != navigateToQuizResult.arguments.containsKey("nextQuiz")) {
                return false;
            }
            // Null-aware string comparison; since the constructor and setters keep the strings
            // non-null, this reduces to equals.
            if (getNextQuiz() == null ? navigateToQuizResult.getNextQuiz() != null : !getNextQuiz().equals(navigateToQuizResult.getNextQuiz())) {
                return false;
            }
            if (this.arguments.containsKey("infoMessage") != navigateToQuizResult.arguments.containsKey("infoMessage")) {
                return false;
            }
            if (getInfoMessage() == null ? navigateToQuizResult.getInfoMessage() != null : !getInfoMessage().equals(navigateToQuizResult.getInfoMessage())) {
                return false;
            }
            return getActionId() == navigateToQuizResult.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.navigateToQuizResult;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // hideNavbar always goes into the bundle, as true when unset. The other keys are
            // written only when present, and the constructor stores all three.
            if (this.arguments.containsKey("hideNavbar")) {
                bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
            } else {
                bundle.putBoolean("hideNavbar", true);
            }
            if (this.arguments.containsKey("cardType")) {
                bundle.putInt("cardType", ((Integer) this.arguments.get("cardType")).intValue());
            }
            if (this.arguments.containsKey("nextQuiz")) {
                bundle.putString("nextQuiz", (String) this.arguments.get("nextQuiz"));
            }
            if (this.arguments.containsKey("infoMessage")) {
                bundle.putString("infoMessage", (String) this.arguments.get("infoMessage"));
            }
            return bundle;
        }

        public int getCardType() {
            // Unboxed without a presence check; the constructor always stores cardType, so the key
            // is present.
            return ((Integer) this.arguments.get("cardType")).intValue();
        }

        public boolean getHideNavbar() {
            if (!this.arguments.containsKey("hideNavbar")) {
                return true;
            }
            return ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
        }

        public String getInfoMessage() {
            return (String) this.arguments.get("infoMessage");
        }

        public String getNextQuiz() {
            return (String) this.arguments.get("nextQuiz");
        }

        @Override
        public int hashCode() {
            // A fold with multiplier 31 over hideNavbar, cardType, nextQuiz, infoMessage and the
            // action id, in that order. For example, with the flag true and cardType 2 it starts
            // (31 + 1) * 31 + 2 = 994, then becomes 994 * 31 plus the nextQuiz hash, and so on.
            // Int overflow wraps silently along the way.
            return ((((((((31 + (getHideNavbar() ? 1 : 0)) * 31) + getCardType()) * 31) + (getNextQuiz() != null ? getNextQuiz().hashCode() : 0)) * 31) + (getInfoMessage() != null ? getInfoMessage().hashCode() : 0)) * 31) + getActionId();
        }

        @SuppressWarnings("unchecked")
        public NavigateToQuizResult setCardType(int cardType) {
            // Replaces the constructor's value; any int is accepted.
            this.arguments.put("cardType", Integer.valueOf(cardType));
            return this;
        }

        @SuppressWarnings("unchecked")
        public NavigateToQuizResult setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        @SuppressWarnings("unchecked")
        public NavigateToQuizResult setInfoMessage(String infoMessage) {
            // A non-null value replaces the current one, and this is returned for chaining.
            if (infoMessage != null) {
                this.arguments.put("infoMessage", infoMessage);
                return this;
            }
            // If Logger2.fail returns, the method returns null instead of this and leaves the
            // stored string unchanged, so a chained call on the result would throw
            // NullPointerException.
            Logger2.fail("Argument \"infoMessage\" is marked as non-null but was passed a null value.");
            return null;
        }

        @SuppressWarnings("unchecked")
        public NavigateToQuizResult setNextQuiz(String nextQuiz) {
            if (nextQuiz != null) {
                this.arguments.put("nextQuiz", nextQuiz);
                return this;
            }
            // Handles null the same way as setInfoMessage: it calls Logger2.fail and returns null
            // in place of this, keeping the old nextQuiz.
            Logger2.fail("Argument \"nextQuiz\" is marked as non-null but was passed a null value.");
            return null;
        }

        @Override
        public String toString() {
            // Prints the effective values, so an unset hideNavbar appears as true.
            return "NavigateToQuizResult(actionId=" + getActionId() + "){hideNavbar=" + getHideNavbar() + ", cardType=" + getCardType() + ", nextQuiz=" + getNextQuiz() + ", infoMessage=" + getInfoMessage() + "}";
        }
    }

    public static class NavigateToQuizScore implements NavDirections {
        /**
         * Empty until setHideNavbar stores a Boolean.
         */
        private final HashMap arguments;

        private NavigateToQuizScore() {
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
            NavigateToQuizScore navigateToQuizScore = (NavigateToQuizScore) obj;
            // Needs matching key presence, effective flag and action id, so an unset flag and an
            // explicit true are unequal here.
            return this.arguments.containsKey("hideNavbar") == navigateToQuizScore.arguments.containsKey("hideNavbar") && getHideNavbar() == navigateToQuizScore.getHideNavbar() && getActionId() == navigateToQuizScore.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.navigateToQuizScore;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                bundle.putBoolean("hideNavbar", ((Boolean) this.arguments.get("hideNavbar")).booleanValue());
            } else {
                // The bundle always has hideNavbar, true by default, so the destination never sees
                // it missing.
                bundle.putBoolean("hideNavbar", true);
            }
            return bundle;
        }

        public boolean getHideNavbar() {
            if (!this.arguments.containsKey("hideNavbar")) {
                return true;
            }
            return ((Boolean) this.arguments.get("hideNavbar")).booleanValue();
        }

        @Override
        public int hashCode() {
            // With the flag true the hash is (31 + 1) * 31 + id = 992 + id; with it false, 961 +
            // id.
            return ((31 + (getHideNavbar() ? 1 : 0)) * 31) + getActionId();
        }

        @SuppressWarnings("unchecked")
        public NavigateToQuizScore setHideNavbar(boolean hideNavbar) {
            // Overwrites any previous value and returns this for chaining.
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        @Override
        public String toString() {
            // An unset flag prints as true.
            return "NavigateToQuizScore(actionId=" + getActionId() + "){hideNavbar=" + getHideNavbar() + "}";
        }
    }
}
