/*
 * Provides the navigation actions leading away from the subscription screen. The web-view action
 * is delegated to MainNavigationDirections, and two local NavDirections classes cover login and
 * subscription success. Each local class keeps its arguments in a map, reports a fixed action id
 * from R.id, and turns the map into a Bundle in getArguments. Private constructors mean instances
 * come only from the static factories here.
 */
package com.belneza.kompas.official.subscription.packages;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import java.util.HashMap;

public class SubscriptionFragmentDirections {
    private SubscriptionFragmentDirections() {
    }

    public static MainNavigationDirections.NavigateToWebView navigateToWebView(String title, String url) {
        // Delegates to the graph-level action, so the returned type and its arguments are defined
        // by MainNavigationDirections.
        return MainNavigationDirections.navigateToWebView(title, url);
    }

    public static NavigateToLogin navigateToLogin(String fromPage) {
        return new NavigateToLogin(fromPage);
    }

    public static NavigateToSubsSuccess navigateToSubsSuccess() {
        return new NavigateToSubsSuccess();
    }

    /**
     * Carries one fromPage string for the login action. Its equals and hashCode also take the
     * action id into account.
     */
    public static class NavigateToLogin implements NavDirections {
        private final HashMap arguments = new HashMap();

        private NavigateToLogin(String fromPage) {
            // Stores fromPage as given, with no null check. The key is therefore always present,
            // and getArguments always writes it, possibly as a null string.
            this.arguments.put("fromPage", fromPage);
        }

        public NavigateToLogin setFromPage(String fromPage) {
            this.arguments.put("fromPage", fromPage);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.navigateToLogin;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("fromPage")) {
                String fromPage = (String) arguments.get("fromPage");
                __result.putString("fromPage", fromPage);
            }
            return __result;
        }

        public String getFromPage() {
            return (String) arguments.get("fromPage");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            NavigateToLogin that = (NavigateToLogin) object;
            if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
                return false;
            }
            if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
                return false;
            }
            // The action id is a constant for this class, so in practice equality between two
            // instances rests on fromPage.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a null fromPage gives 31*1+0=31, then 31*31=961 plus R.id.navigateToLogin.
            result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavigateToLogin(actionId=" + getActionId() + "){"
                    + "fromPage=" + getFromPage()
                    + "}";
        }
    }

    public static class NavigateToSubsSuccess implements NavDirections {
        /**
         * Starts empty, so hideNavbar is present only after setHideNavbar has been called.
         */
        private final HashMap arguments = new HashMap();

        private NavigateToSubsSuccess() {
        }

        public NavigateToSubsSuccess setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.navigateToSubsSuccess;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("hideNavbar")) {
                boolean hideNavbar = ((Boolean) arguments.get("hideNavbar")).booleanValue();
                __result.putBoolean("hideNavbar", hideNavbar);
            } else {
                // When the flag was never set, true is written, so the produced bundle always
                // contains the key.
                __result.putBoolean("hideNavbar", true);
            }
            return __result;
        }

        public boolean getHideNavbar() {
            return !arguments.containsKey("hideNavbar") || ((Boolean) arguments.get("hideNavbar")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            NavigateToSubsSuccess that = (NavigateToSubsSuccess) object;
            // A fresh instance and one after setHideNavbar(true) produce the same bundle but
            // compare unequal here, because key presence is checked first. Their hash codes still
            // match.
            if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                return false;
            }
            if (getHideNavbar() != that.getHideNavbar()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Default state: 31*1+1=32, then 32*31=992 plus the action id.
            result = 31 * result + (getHideNavbar() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavigateToSubsSuccess(actionId=" + getActionId() + "){"
                    + "hideNavbar=" + getHideNavbar()
                    + "}";
        }
    }
}
