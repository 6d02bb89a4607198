/*
 * Builds the navigation actions that lead away from the device list. Most static factories return
 * objects of classes defined elsewhere, built from their parameters in order.
 * navigateToDeviceDetail instead returns the nested NavigateToDeviceDetail, which implements
 * NavDirections itself. That class keeps its arguments in a map, requires a non-null DeviceData
 * when it is constructed and lets hideNavbar be set afterwards. getArguments writes both values
 * into a Bundle, using true for an unset flag and choosing Parcelable or Serializable storage for
 * the device. Its action id is the resource R.id.navigateToDeviceDetail, and equals and hashCode
 * include it.
 */
package com.belneza.kompas.official.devicemanagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.devicemanagement.data.DeviceData;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.Errors;
import unnamed.DetailAction;
import unnamed.NavigateToBundleArgs;
import androidx.navigation.NavDirections;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToCommentListDirections;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToLoginDialogAction;
import unnamed.NavigateToShareDialog;
import unnamed.ProfileAction;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;

public class DevicesListFragmentDirections {
    /**
     * Private, so the class only serves as a holder for static factories.
     */
    private DevicesListFragmentDirections() {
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

    @NonNull
    public static DevicesListFragmentDirections.NavigateToDeviceDetail navigateToDeviceDetail(
            @NonNull DeviceData deviceData) {
        return new DevicesListFragmentDirections.NavigateToDeviceDetail(deviceData);
    }

    public static class NavigateToDeviceDetail implements NavDirections {
        /**
         * Holds "deviceData" from construction onward, and "hideNavbar" only after setHideNavbar
         * has been called.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private NavigateToDeviceDetail(@NonNull DeviceData deviceData) {
            // Errors.fail is called for a null device; if it returns, throw null raises a
            // NullPointerException, so no action exists without a device.
            if (deviceData == null) {
                Errors.fail("Argument \"deviceData\" is marked as non-null but was passed a null value.");
                throw null;
            }
            this.arguments.put("deviceData", deviceData);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An absent flag means setHideNavbar was never called, and true is written so that the
            // receiving screen's reader gets the same default.
            if (arguments.containsKey("hideNavbar")) {
                boolean hideNavbar = (boolean) arguments.get("hideNavbar");
                __result.putBoolean("hideNavbar", hideNavbar);
            } else {
                __result.putBoolean("hideNavbar", true);
            }
            if (arguments.containsKey("deviceData")) {
                DeviceData deviceData = (DeviceData) arguments.get("deviceData");
                // Parcelable is tried first, so a class implementing both interfaces goes through
                // putParcelable; a null value also takes this branch.
                if (Parcelable.class.isAssignableFrom(DeviceData.class) || deviceData == null) {
                    __result.putParcelable("deviceData", (Parcelable) deviceData);
                } else if (Serializable.class.isAssignableFrom(DeviceData.class)) {
                    __result.putSerializable("deviceData", (Serializable) Serializable.class.cast(deviceData));
                } else {
                    // The test is on the class, so this fails the same way for every instance and
                    // then returns null instead of a Bundle.
                    Errors.fail(DeviceData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The id is fixed for this class; NavDirections consumers use it to find the action in
            // the navigation graph.
            return R.id.navigateToDeviceDetail;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public NavigateToDeviceDetail setHideNavbar(boolean hideNavbar) {
            this.arguments.put("hideNavbar", hideNavbar);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public NavigateToDeviceDetail setDeviceData(@NonNull DeviceData deviceData) {
            // A null value calls Errors.fail and returns null, leaving the device set earlier in
            // place.
            if (deviceData == null) {
                Errors.fail("Argument \"deviceData\" is marked as non-null but was passed a null value.");
                return null;
            }
            this.arguments.put("deviceData", deviceData);
            return this;
        }

        public boolean getHideNavbar() {
            // Without setHideNavbar this returns true, the same default that getArguments applies.
            if (!arguments.containsKey("hideNavbar")) {
                return true;
            }
            return (boolean) arguments.get("hideNavbar");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DeviceData getDeviceData() {
            return (DeviceData) arguments.get("deviceData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            DevicesListFragmentDirections.NavigateToDeviceDetail that = (DevicesListFragmentDirections.NavigateToDeviceDetail) object;
            // Key presence counts: a fresh action and one given setHideNavbar(true) report the
            // same flag but are unequal.
            if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
                return false;
            }
            if (getHideNavbar() != that.getHideNavbar()) {
                return false;
            }
            if (arguments.containsKey("deviceData") != that.arguments.containsKey("deviceData")) {
                return false;
            }
            if (getDeviceData() != null ? !getDeviceData().equals(that.getDeviceData()) : that.getDeviceData() != null) {
                return false;
            }
            // The id is constant for this class, so for two instances that reach this point this
            // check always passes.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getHideNavbar() ? 1 : 0);
            result = 31 * result + (getDeviceData() != null ? getDeviceData().hashCode() : 0);
            // Example: flag true and null device give 31 * (31 * (31 + 1) + 0) = 30752, then the
            // action id is added.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id appears before the braces and the argument values inside them, all
            // read through the getters.
            return "NavigateToDeviceDetail(actionId=" + getActionId() + "){"
                    + "hideNavbar=" + getHideNavbar()
                    + ", deviceData=" + getDeviceData()
                    + "}";
        }
    }
}
