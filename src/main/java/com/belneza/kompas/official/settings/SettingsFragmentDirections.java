/*
 * Builds the navigation actions that the settings screen can start, one small NavDirections object
 * per destination. Each static factory returns a fresh object holding a fixed action id from R.id
 * and its own private map of arguments. Callers can chain setters on that object, then hand it to
 * a Navigation NavController, which reads getActionId() and getArguments() to perform the move.
 * Every action carries a hideNavbar flag that defaults to true, and the register, interest and
 * subscription-package actions also carry a required fromPage string. The login and interaction
 * factories do not build their own objects and instead delegate to MainNavigationDirections.
 */
package com.belneza.kompas.official.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import java.util.HashMap;

/**
 * Has only static factories and nested action types, so it holds no state of its own; each call
 * yields an independent object whose arguments can be changed without affecting any other.
 */
public class SettingsFragmentDirections {
  /**
   * Takes no parameters because the profile action's only argument, hideNavbar, is optional and
   * falls back to true when the Bundle is built.
   */
  @NonNull
  public static NavigateToProfile navigateToProfile() {
    return new NavigateToProfile();
  }

  /**
   * fromPage is checked in the NavigateToRegister constructor, so a null here throws
   * IllegalArgumentException before any object is returned.
   */
  @NonNull
  public static NavigateToRegister navigateToRegister(@NonNull String fromPage) {
    return new NavigateToRegister(fromPage);
  }

  @NonNull
  public static NavigateToInterest navigateToInterest(@NonNull String fromPage) {
    return new NavigateToInterest(fromPage);
  }

  /**
   * Returns whatever MainNavigationDirections builds, so its argument handling, defaults and
   * action id come from that type rather than from anything in this class.
   */
  @NonNull
  public static MainNavigationDirections.NavigateToLogin navigateToLogin(@NonNull String fromPage) {
    return MainNavigationDirections.navigateToLogin(fromPage);
  }

  @NonNull
  public static NavigateToAppThemeDialog navigateToAppThemeDialog() {
    return new NavigateToAppThemeDialog();
  }

  @NonNull
  public static NavigateToAdjustReadFontSize navigateToAdjustReadFontSize() {
    return new NavigateToAdjustReadFontSize();
  }

  @NonNull
  public static NavigateToNotification navigateToNotification() {
    return new NavigateToNotification();
  }

  @NonNull
  public static NavigateToDevicesList navigateToDevicesList() {
    return new NavigateToDevicesList();
  }

  /**
   * Like the register and interest factories, this requires fromPage up front because the action
   * has no fallback for that argument.
   */
  @NonNull
  public static NavigateToSubscriptionPackage navigateToSubscriptionPackage(@NonNull String fromPage) {
    return new NavigateToSubscriptionPackage(fromPage);
  }

  /**
   * Delegates in the same way as navigateToLogin, which lets this screen reach the interaction
   * destination through an action defined on MainNavigationDirections.
   */
  @NonNull
  public static MainNavigationDirections.NavigateToInteraction navigateToInteraction(
      @NonNull String fromPage) {
    return MainNavigationDirections.navigateToInteraction(fromPage);
  }

  /**
   * Each no-argument factory here returns a new instance, so two calls never share an arguments
   * map.
   */
  @NonNull
  public static NavigateToAboutUs navigateToAboutUs() {
    return new NavigateToAboutUs();
  }

  /**
   * Action toward the profile destination; hideNavbar is its only argument, and it stays optional
   * until getArguments() fills in the default.
   */
  public static class NavigateToProfile implements NavDirections {
    /**
     * Maps argument names to values and holds only the keys that were set explicitly, which is how
     * equals and getArguments tell a default from a chosen value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances can only come from navigateToProfile().
     */
    private NavigateToProfile() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Compares exact runtime classes, so two different action types are never equal even when
      // their arguments match.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToProfile that = (NavigateToProfile) object;
      // Whether the key was set takes part in equality, so an action with hideNavbar explicitly
      // set to true is not equal to one left at the default, even though both report true and hash
      // the same.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      // Within one class the action id is a constant, so this check only decides the outcome if
      // the earlier steps passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the resolved flag and the action id with the usual multiplier 31; with the default
      // true this gives 31 * 1 + 1 = 32, then 31 * 32 + actionId = 992 + actionId.
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Returns this so calls can be chained, for example navigateToProfile().setHideNavbar(false),
     * before the action is passed on.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToProfile setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not affect the
      // arguments map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // With no explicit value, the Bundle still gets hideNavbar = true, so the receiving screen
        // always finds the key.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id tells the navigation library which action to follow, so it must match an action
      // defined in the navigation resources.
      return R.id.navigateToProfile;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      // Short-circuits to true when the key is absent; otherwise it unboxes the Boolean stored by
      // setHideNavbar.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public String toString() {
      // Shows the resolved flag rather than whether it was set, so a default and an explicit true
      // print the same.
      return "NavigateToProfile(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Action toward the register destination; it needs fromPage at construction and also accepts the
   * optional hideNavbar flag.
   */
  public static class NavigateToRegister implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToRegister(@NonNull String fromPage) {
      // The annotation alone does not stop a null, so this runtime check ensures the map always
      // holds a non-null fromPage from the moment of construction.
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToRegister that = (NavigateToRegister) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      // Because both the constructor and setFromPage always store the key, this presence check
      // passes whenever the objects are of this class.
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      // Compares the strings by content; the null branch only matters if the key were ever
      // missing, which the constructor and setter prevent.
      if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Adds the string hash between the flag and the id; for the default flag and fromPage "a"
      // (hash 97), 32 becomes 31 * 32 + 97 = 1089, then 31 * 1089 + actionId = 33759 + actionId,
      // with int overflow wrapping for large hashes.
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToRegister setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Replaces the value given at construction, and rejects null just like the constructor, so the
     * non-null rule holds after any number of calls.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToRegister setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      // Always true in practice since fromPage is stored on construction, so the Bundle always
      // carries the string the caller supplied.
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __result.putString("fromPage", fromPage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToRegister;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Reads straight from the map with no default, which is safe here only because every path that
     * creates or changes the object stores a non-null value.
     */
    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    @Override
    public String toString() {
      // Prints both arguments after the action id, in the same order that equals and hashCode use
      // them.
      return "NavigateToRegister(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", fromPage=" + getFromPage()
          + "}";
    }
  }

  /**
   * Action toward the interest destination; it keeps the same argument rules as the register
   * action, with its own action id.
   */
  public static class NavigateToInterest implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToInterest(@NonNull String fromPage) {
      // Rejects a null fromPage at creation, so navigateToInterest fails fast rather than
      // returning an action that lacks the required argument.
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToInterest that = (NavigateToInterest) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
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
      // Hashes in the same order as the register action, so the only difference between
      // equal-argument register and interest objects is the action id.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToInterest setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToInterest setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Puts hideNavbar first, defaulting to true, then fromPage, which is always present; the
      // receiving screen therefore always gets both keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __result.putString("fromPage", fromPage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToInterest;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    @Override
    public String toString() {
      return "NavigateToInterest(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", fromPage=" + getFromPage()
          + "}";
    }
  }

  /**
   * Action toward the app theme dialog; its only argument is the optional hideNavbar flag, which
   * defaults to true in the Bundle.
   */
  public static class NavigateToAppThemeDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToAppThemeDialog() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToAppThemeDialog that = (NavigateToAppThemeDialog) object;
      // As in the other actions, a flag set explicitly to its default value still makes the
      // objects unequal to an untouched one.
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToAppThemeDialog setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The same class and arguments always map to this one id, so equality and hashing stay
      // consistent between instances.
      return R.id.navigateToAppThemeDialog;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public String toString() {
      return "NavigateToAppThemeDialog(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Action toward the read font size adjustment destination; it takes no required arguments and
   * only the optional hideNavbar flag.
   */
  public static class NavigateToAdjustReadFontSize implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToAdjustReadFontSize() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToAdjustReadFontSize that = (NavigateToAdjustReadFontSize) object;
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToAdjustReadFontSize setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Produces a Bundle with exactly one key, hideNavbar, set to the stored value or to true
      // when none was set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToAdjustReadFontSize;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public String toString() {
      return "NavigateToAdjustReadFontSize(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Action toward the notification destination; it has the same shape as the other flag-only
   * actions and differs only in its action id and name.
   */
  public static class NavigateToNotification implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToNotification() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToNotification that = (NavigateToNotification) object;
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      // For a flag set to false the first step gives 31 * 1 + 0 = 31, so the result is 961 +
      // actionId instead of the 992 + actionId produced by true.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToNotification setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToNotification;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public String toString() {
      return "NavigateToNotification(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Action toward the devices list destination; the hideNavbar flag is optional and resolves to
   * true until setHideNavbar stores another value.
   */
  public static class NavigateToDevicesList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToDevicesList() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToDevicesList that = (NavigateToDevicesList) object;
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToDevicesList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToDevicesList;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      // Reading never writes the default into the map, so calling this does not change how equals
      // treats an unset flag.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public String toString() {
      return "NavigateToDevicesList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Action toward the subscription package destination; it requires fromPage like the register and
   * interest actions and accepts the optional flag.
   */
  public static class NavigateToSubscriptionPackage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToSubscriptionPackage(@NonNull String fromPage) {
      // Ensures the map holds a non-null fromPage before the object reaches any caller, which
      // getFromPage depends on since it applies no fallback.
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToSubscriptionPackage that = (NavigateToSubscriptionPackage) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSubscriptionPackage setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Allows fromPage to be replaced after construction while keeping the non-null rule; the last
     * value stored is the one put into the Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSubscriptionPackage setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      // Runs after the flag has been written, so the Bundle holds both keys; the receiving screen
      // can read fromPage without a fallback.
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __result.putString("fromPage", fromPage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToSubscriptionPackage;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    @Override
    public String toString() {
      return "NavigateToSubscriptionPackage(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", fromPage=" + getFromPage()
          + "}";
    }
  }

  /**
   * Action toward the about-us destination; it carries only the optional hideNavbar flag, written
   * as true when left unset.
   */
  public static class NavigateToAboutUs implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToAboutUs() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToAboutUs that = (NavigateToAboutUs) object;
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToAboutUs setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Like every other action here, it builds the Bundle from the map at the moment of the call,
      // so setters called later are reflected in the next call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToAboutUs;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SwitchIntDef")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public String toString() {
      return "NavigateToAboutUs(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }
}
