/*
 * Gives static factories for the navigation actions of the video list screen. Eight of them pass
 * their arguments unchanged to the matching factory on Z_2 and return its nested type.
 * navigateToVideoDetail instead returns a local action object. Its only argument, hideNavbar,
 * lives in a map and defaults to true, and the object reports a fixed action id and packs the
 * argument into a Bundle on request.
 */
package com.belneza.kompas.official.menu.pages.video.list;

import G1.O1_2;
import G1.Z_2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import m0.q_2;

public class VideoListFragmentDirections {
    private VideoListFragmentDirections() {
    }

    @NonNull
    public static Z_2.b_2 navigateToArticleDialog(boolean flag, @NonNull String first, @NonNull String second, @NonNull String third, long number, String fourth, @NonNull String fifth) {
        // Arguments are passed on in the same order, and the @NonNull markings are not checked
        // here.
        return Z_2.a(flag, first, second, third, number, fourth, fifth);
    }

    @NonNull
    public static Z_2.c_2 navigateToCommentList(@NonNull String first, @NonNull String second, @NonNull String third, boolean flag) {
        return Z_2.b(first, second, third, flag);
    }

    @NonNull
    public static Z_2.d_2 navigateToDetail(@NonNull String first, @NonNull String second) {
        return Z_2.c(first, second);
    }

    @NonNull
    public static Z_2.e_2 navigateToInteraction(@NonNull String value) {
        return Z_2.d(value);
    }

    @NonNull
    public static Z_2.f_2 navigateToLogin(@NonNull String value) {
        return Z_2.e(value);
    }

    @NonNull
    public static Z_2.g_2 navigateToShareDialog(@NonNull String first, @NonNull String second, @NonNull String third) {
        return Z_2.f(first, second, third);
    }

    @NonNull
    public static Z_2.h_2 navigateToSubscriptionPackage(@NonNull String first, @NonNull String second) {
        return Z_2.g(first, second);
    }

    @NonNull
    public static NavigateToVideoDetail navigateToVideoDetail() {
        // Returns a fresh object with hideNavbar unset, so it reads as true until setHideNavbar is
        // called.
        return new NavigateToVideoDetail();
    }

    @NonNull
    public static Z_2.i_2 navigateToWebView(@NonNull String first, @NonNull String second) {
        return Z_2.h(first, second);
    }

    /**
     * Fulfils q_2 through getActionId and getArguments; setHideNavbar returns this so it can be
     * chained before the action is used.
     */
    public static class NavigateToVideoDetail implements q_2 {
        private final HashMap arguments;

        private NavigateToVideoDetail() {
            this.arguments = new HashMap();
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NavigateToVideoDetail navigateToVideoDetail = (NavigateToVideoDetail) obj;
            if (this.arguments.containsKey("hideNavbar") != navigateToVideoDetail.arguments.containsKey("hideNavbar")) {
                return false;
            }
            // Both the presence of hideNavbar and its read value must match, so an unset instance
            // differs from one set to true; the action id is a constant, so that last check always
            // passes.
            return getHideNavbar() == navigateToVideoDetail.getHideNavbar() && getActionId() == navigateToVideoDetail.getActionId();
        }

        @Override // m0.q_2
        public int getActionId() {
            return O1_2.E6;
        }

        @Override // m0.q_2
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("hideNavbar")) {
                bundle.putBoolean("hideNavbar", (Boolean) this.arguments.get("hideNavbar"));
            } else {
                // When never set, true is written, so the bundle always carries hideNavbar.
                bundle.putBoolean("hideNavbar", true);
            }
            return bundle;
        }

        public boolean getHideNavbar() {
            // An absent key reads as true, agreeing with the value getArguments writes.
            return !this.arguments.containsKey("hideNavbar") || (Boolean) this.arguments.get("hideNavbar");
        }

        @Override // java.lang.Object
        public int hashCode() {
            // For hideNavbar true this is (1+31)*31 = 992 plus the action id; for false, 961 plus
            // the action id.
            return (((getHideNavbar() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @NonNull
        public NavigateToVideoDetail setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", Boolean.valueOf(hideNavbar));
            return this;
        }

        public String toString() {
            return "NavigateToVideoDetail(actionId=" + getActionId() + "){hideNavbar=" + getHideNavbar() + "}";
        }
    }
}
