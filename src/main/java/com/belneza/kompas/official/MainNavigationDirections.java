/*
 * Describes, for the Jetpack Navigation library, the argument sets of seven actions that open the
 * login, detail, web view, interaction, subscription package, article dialog and comment list
 * destinations. Each static factory passes its required values to a private constructor that
 * rejects null strings and stores every value in a per-object map. Optional setters can then add
 * or replace values and return the same object for chaining. The navigation controller reads
 * getActionId and getArguments, and getArguments copies the map into a new Bundle, writing a
 * default for some keys that were never set. Equality, hashing and toString all read the same map
 * through the typed getters.
 */
package com.belneza.kompas.official;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds no state of its own; it only groups the factory methods and the nested direction classes,
 * one nested class per action.
 */
public class MainNavigationDirections {
  /**
   * Null fromPage makes the constructor throw IllegalArgumentException, so no half-filled
   * direction is ever returned; hideNavbar is left unset and later reads as true.
   */
  @NonNull
  public static NavigateToLogin navigateToLogin(@NonNull String fromPage) {
    return new NavigateToLogin(fromPage);
  }

  /**
   * Both strings are required and are checked in parameter order, guid first, so a null guid is
   * reported even when origin is null too.
   */
  @NonNull
  public static NavigateToDetail navigateToDetail(@NonNull String guid, @NonNull String origin) {
    return new NavigateToDetail(guid, origin);
  }

  /**
   * Requires url and channel; hideNavbar can be added afterwards with setHideNavbar on the
   * returned object.
   */
  @NonNull
  public static NavigateToWebView navigateToWebView(@NonNull String url, @NonNull String channel) {
    return new NavigateToWebView(url, channel);
  }

  /**
   * The single required value is type; everything else about this action uses defaults.
   */
  @NonNull
  public static NavigateToInteraction navigateToInteraction(@NonNull String type) {
    return new NavigateToInteraction(type);
  }

  /**
   * Takes only fromPage; the returned object behaves like the login direction but carries a
   * different action id.
   */
  @NonNull
  public static NavigateToSubscriptionPackage navigateToSubscriptionPackage(
      @NonNull String fromPage) {
    return new NavigateToSubscriptionPackage(fromPage);
  }

  /**
   * The only factory that takes hideNavbar as a parameter, so this action has no default for it;
   * thumbnail may be null, while the other strings are checked and date is stored boxed.
   */
  @NonNull
  public static NavigateToArticleDialog navigateToArticleDialog(boolean hideNavbar,
      @NonNull String guid, @NonNull String channel, @NonNull String title, long date,
      @Nullable String thumbnail, @NonNull String link) {
    return new NavigateToArticleDialog(hideNavbar, guid, channel, title, date, thumbnail, link);
  }

  /**
   * allowComment is required here and is stored by the constructor, while hideNavbar stays unset
   * and defaults to true.
   */
  @NonNull
  public static NavigateToCommentList navigateToCommentList(@NonNull String guid,
      @NonNull String fromPage, @NonNull String sortBy, boolean allowComment) {
    return new NavigateToCommentList(guid, fromPage, sortBy, allowComment);
  }

  /**
   * Direction for the login action: fromPage is required, and hideNavbar is optional with a
   * default of true.
   */
  public static class NavigateToLogin implements NavDirections {
    /**
     * Raw map from argument name to boxed value; an absent key means the value was never set,
     * which equals and getArguments treat differently from a set value. The raw type is why the
     * methods suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Validates before storing, so a rejected call leaves no entry in the map.
     */
    @SuppressWarnings("unchecked")
    private NavigateToLogin(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    /**
     * Replaces the stored fromPage; passing null throws before the old value is touched.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToLogin setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    /**
     * Autoboxes the flag into the map; after this call the key is present, so getArguments no
     * longer writes the default.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToLogin setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Resource id of the navigation action; it is fixed for the class and identifies which action
     * the controller runs.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_login;
    }

    /**
     * Builds a fresh Bundle on each call, so changes made to the returned Bundle never reach this
     * object's map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When hideNavbar was never set, the Bundle still gets true. For example,
      // navigateToLogin("home").getArguments() holds hideNavbar=true and fromPage="home".
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      // fromPage is always present because the constructor stores it, so this branch is taken for
      // every instance.
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __result.putString("fromPage", fromPage);
      }
      return __result;
    }

    /**
     * Compares key presence before values. A direction with setHideNavbar(true) therefore differs
     * from one that left hideNavbar unset, even though both report true and produce equal Bundles.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses exact class equality, so instances of different direction classes never compare
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToLogin that = (NavigateToLogin) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      // Null-aware string comparison; a null on both sides counts as equal.
      if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
        return false;
      }
      // The action id is a constant of the class, so once the class check has passed this
      // comparison alone never causes inequality.
      return getActionId() == that.getActionId();
    }

    /**
     * Folds the getter values with multiplier 31, starting from 1. With hideNavbar true: 31*1+1 =
     * 32, then 31*32 + fromPage hash = 992 + h, then times 31 plus the action id. Overflow wraps
     * as int arithmetic does. Key presence is ignored here, so objects that differ only in
     * presence hash the same, which equals allows.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Returns true when the key is absent, matching the default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Returns the stored reference without copying it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    /**
     * Uses the getters, so an unset hideNavbar is printed as true.
     */
    @Override
    public String toString() {
      return "NavigateToLogin(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", fromPage=" + getFromPage()
          + "}";
    }
  }

  /**
   * Direction for the detail action: guid and origin are required, and hideNavbar defaults to
   * true.
   */
  public static class NavigateToDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * If origin is null, guid has already been put, but the exception escapes the constructor, so
     * that partly filled object is never reachable.
     */
    @SuppressWarnings("unchecked")
    private NavigateToDetail(@NonNull String guid, @NonNull String origin) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
    }

    /**
     * Rejects null, as the constructor does, and otherwise overwrites guid.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToDetail setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    /**
     * Rejects null, as the constructor does, and otherwise overwrites origin.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToDetail setOrigin(@NonNull String origin) {
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
      return this;
    }

    /**
     * Marks hideNavbar as explicitly set, which changes equals even when the value matches the
     * default.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToDetail setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Resource id of the detail action.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_detail;
    }

    /**
     * Writes hideNavbar, with true when unset, followed by guid and origin, which the constructor
     * always stores.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Defaulting to true keeps the Bundle consistent with getHideNavbar for objects that never
      // called the setter.
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      if (arguments.containsKey("guid")) {
        String guid = (String) arguments.get("guid");
        __result.putString("guid", guid);
      }
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      }
      return __result;
    }

    /**
     * Checks presence and value per key in the order hideNavbar, guid, origin, then the constant
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToDetail that = (NavigateToDetail) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
        return false;
      }
      if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
        return false;
      }
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * Combines hideNavbar, guid, origin and the action id in the same order as equals reads them.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * An absent key reads as true.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Never null after construction, because the constructor and setGuid both reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    /**
     * Never null after construction, because the constructor and setOrigin both reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    /**
     * Prints the effective values, with the hideNavbar default applied.
     */
    @Override
    public String toString() {
      return "NavigateToDetail(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", guid=" + getGuid()
          + ", origin=" + getOrigin()
          + "}";
    }
  }

  /**
   * Direction for the web view action: url and channel are required, and hideNavbar is optional
   * and defaults to true.
   */
  public static class NavigateToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks url before channel; a thrown exception means no object is returned.
     */
    @SuppressWarnings("unchecked")
    private NavigateToWebView(@NonNull String url, @NonNull String channel) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
    }

    /**
     * Replaces the stored url after the null check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToWebView setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    /**
     * Replaces the stored channel after the null check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToWebView setChannel(@NonNull String channel) {
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      return this;
    }

    /**
     * Explicitly stores hideNavbar; see equals for the effect of presence.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToWebView setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Resource id of the web view action.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_web_view;
    }

    /**
     * Same pattern as the other directions: hideNavbar falls back to true, and the two required
     * strings are copied as they are.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("channel")) {
        String channel = (String) arguments.get("channel");
        __result.putString("channel", channel);
      }
      return __result;
    }

    /**
     * Key presence and values must both match for hideNavbar, url and channel.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToWebView that = (NavigateToWebView) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
        return false;
      }
      if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * hideNavbar contributes 1 or 0, and each string contributes its hash, or 0 when null.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Absent means true.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Never null after construction because of the checks in the constructor and setter.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    /**
     * Never null after construction because of the checks in the constructor and setter.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    @Override
    public String toString() {
      return "NavigateToWebView(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", url=" + getUrl()
          + ", channel=" + getChannel()
          + "}";
    }
  }

  /**
   * Direction for the interaction action: type is required, and hideNavbar defaults to true.
   */
  public static class NavigateToInteraction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores type only after confirming it is not null.
     */
    @SuppressWarnings("unchecked")
    private NavigateToInteraction(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    /**
     * Overwrites type; a null argument throws and leaves the old value in place.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToInteraction setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    /**
     * Explicitly stores hideNavbar so it is no longer defaulted.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToInteraction setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Resource id of the interaction action.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_interaction;
    }

    /**
     * Writes type before hideNavbar; the order does not affect the result because Bundle entries
     * are looked up by key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      }
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    /**
     * Compares type first, then hideNavbar presence and value, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToInteraction that = (NavigateToInteraction) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * Folds type before hideNavbar, matching the order in equals; swapping the two would change
     * the hash but not correctness.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }

    /**
     * Absent means true, the same default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public String toString() {
      return "NavigateToInteraction(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + ", hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Direction for the subscription package action, with the same arguments and defaults as the
   * login direction but a different action id.
   */
  public static class NavigateToSubscriptionPackage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null fromPage before putting it into the map.
     */
    @SuppressWarnings("unchecked")
    private NavigateToSubscriptionPackage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    /**
     * Overwrites fromPage after the null check.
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

    /**
     * Explicitly stores hideNavbar, which ends the defaulting.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSubscriptionPackage setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Resource id of the subscription package action.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_subscription_package;
    }

    /**
     * hideNavbar is written as true when unset; fromPage is always present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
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

    /**
     * Presence then value for hideNavbar and fromPage, then the action id.
     */
    @Override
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
      return getActionId() == that.getActionId();
    }

    /**
     * Example with hideNavbar false: 31*1+0 = 31, then 961 plus the fromPage hash, then times 31
     * plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Returns true for a never-set flag.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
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
   * Direction for the article dialog action: five values are required, thumbnail may be null, and
   * four comment-related strings are optional.
   */
  public static class NavigateToArticleDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores hideNavbar, date and thumbnail without checks; thumbnail is put even when null, so
     * its key is always present. An exception on a later string leaves no usable object.
     */
    @SuppressWarnings("unchecked")
    private NavigateToArticleDialog(boolean hideNavbar, @NonNull String guid,
        @NonNull String channel, @NonNull String title, long date, @Nullable String thumbnail,
        @NonNull String link) {
      this.arguments.put("hideNavbar", hideNavbar);
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      this.arguments.put("date", date);
      this.arguments.put("thumbnail", thumbnail);
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    /**
     * Replaces the hideNavbar value that the constructor stored.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Null check, then overwrite guid.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    /**
     * Null check, then overwrite channel.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setChannel(@NonNull String channel) {
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      return this;
    }

    /**
     * Null check, then overwrite title.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    /**
     * Boxes the long into the map, replacing the constructor value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setDate(long date) {
      this.arguments.put("date", date);
      return this;
    }

    /**
     * Null is accepted and stored, and reads back as null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setThumbnail(@Nullable String thumbnail) {
      this.arguments.put("thumbnail", thumbnail);
      return this;
    }

    /**
     * Null check, then overwrite link.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setLink(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      return this;
    }

    /**
     * Accepts null; storing null still marks the key as present for equals.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setCommentId(@Nullable String commentId) {
      this.arguments.put("commentId", commentId);
      return this;
    }

    /**
     * Accepts null; the key becomes present either way.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setCommentText(@Nullable String commentText) {
      this.arguments.put("commentText", commentText);
      return this;
    }

    /**
     * Stored as a string, not a boolean, and null is allowed.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setIsParent(@Nullable String isParent) {
      this.arguments.put("isParent", isParent);
      return this;
    }

    /**
     * Stored as a string, not a boolean, and null is allowed.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleDialog setIsMine(@Nullable String isMine) {
      this.arguments.put("isMine", isMine);
      return this;
    }

    /**
     * Resource id of the article dialog action.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_article_dialog;
    }

    /**
     * No default branch is needed for hideNavbar here because the constructor always stores it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      }
      if (arguments.containsKey("guid")) {
        String guid = (String) arguments.get("guid");
        __result.putString("guid", guid);
      }
      if (arguments.containsKey("channel")) {
        String channel = (String) arguments.get("channel");
        __result.putString("channel", channel);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("date")) {
        // Unboxes the stored Long; getLong on the receiving side reads it back.
        long date = (long) arguments.get("date");
        __result.putLong("date", date);
      }
      // thumbnail is always present, so a null thumbnail is written as a null string entry.
      if (arguments.containsKey("thumbnail")) {
        String thumbnail = (String) arguments.get("thumbnail");
        __result.putString("thumbnail", thumbnail);
      }
      if (arguments.containsKey("link")) {
        String link = (String) arguments.get("link");
        __result.putString("link", link);
      }
      // When never set, the key is still written with a null value, so the Bundle always contains
      // all four comment keys.
      if (arguments.containsKey("commentId")) {
        String commentId = (String) arguments.get("commentId");
        __result.putString("commentId", commentId);
      } else {
        __result.putString("commentId", null);
      }
      if (arguments.containsKey("commentText")) {
        String commentText = (String) arguments.get("commentText");
        __result.putString("commentText", commentText);
      } else {
        // Same rule as commentId: an unset value becomes an explicit null entry.
        __result.putString("commentText", null);
      }
      if (arguments.containsKey("isParent")) {
        String isParent = (String) arguments.get("isParent");
        __result.putString("isParent", isParent);
      } else {
        // Same rule: an unset value becomes an explicit null entry.
        __result.putString("isParent", null);
      }
      if (arguments.containsKey("isMine")) {
        String isMine = (String) arguments.get("isMine");
        __result.putString("isMine", isMine);
      } else {
        // Same rule: an unset value becomes an explicit null entry.
        __result.putString("isMine", null);
      }
      return __result;
    }

    /**
     * Because presence is compared, setCommentId(null) makes this direction differ from one that
     * never set commentId, although both Bundles hold a null commentId.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToArticleDialog that = (NavigateToArticleDialog) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
        return false;
      }
      if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
        return false;
      }
      if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
        return false;
      }
      if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      // Primitive comparison of the unboxed dates.
      if (getDate() != that.getDate()) {
        return false;
      }
      if (arguments.containsKey("thumbnail") != that.arguments.containsKey("thumbnail")) {
        return false;
      }
      if (getThumbnail() != null ? !getThumbnail().equals(that.getThumbnail()) : that.getThumbnail() != null) {
        return false;
      }
      if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
        return false;
      }
      if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
        return false;
      }
      if (arguments.containsKey("commentId") != that.arguments.containsKey("commentId")) {
        return false;
      }
      if (getCommentId() != null ? !getCommentId().equals(that.getCommentId()) : that.getCommentId() != null) {
        return false;
      }
      if (arguments.containsKey("commentText") != that.arguments.containsKey("commentText")) {
        return false;
      }
      if (getCommentText() != null ? !getCommentText().equals(that.getCommentText()) : that.getCommentText() != null) {
        return false;
      }
      if (arguments.containsKey("isParent") != that.arguments.containsKey("isParent")) {
        return false;
      }
      if (getIsParent() != null ? !getIsParent().equals(that.getIsParent()) : that.getIsParent() != null) {
        return false;
      }
      if (arguments.containsKey("isMine") != that.arguments.containsKey("isMine")) {
        return false;
      }
      if (getIsMine() != null ? !getIsMine().equals(that.getIsMine()) : that.getIsMine() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * Null strings contribute 0, and presence is ignored, so the two cases that equals separates
     * for the comment keys hash the same.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Folds the 64-bit date into 32 bits by XORing its high and low halves. Date 1 gives 1, and
      // date 1L<<32 gives 1 ^ 0 = 1 too.
      result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
      result = 31 * result + (getThumbnail() != null ? getThumbnail().hashCode() : 0);
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      result = 31 * result + (getCommentId() != null ? getCommentId().hashCode() : 0);
      result = 31 * result + (getCommentText() != null ? getCommentText().hashCode() : 0);
      result = 31 * result + (getIsParent() != null ? getIsParent().hashCode() : 0);
      result = 31 * result + (getIsMine() != null ? getIsMine().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unboxes directly without a default because the constructor always puts hideNavbar.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    /**
     * The key is always present from the constructor, so the cast unboxes a stored Long.
     */
    @SuppressWarnings("unchecked")
    public long getDate() {
      return (long) arguments.get("date");
    }

    /**
     * May return null, either from the factory or from setThumbnail(null).
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getThumbnail() {
      return (String) arguments.get("thumbnail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }

    /**
     * Null when never set or when set to null; the getter cannot tell these apart, but equals can.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getCommentId() {
      return (String) arguments.get("commentId");
    }

    /**
     * Null when never set or when set to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getCommentText() {
      return (String) arguments.get("commentText");
    }

    /**
     * Null when never set or when set to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getIsParent() {
      return (String) arguments.get("isParent");
    }

    /**
     * Null when never set or when set to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getIsMine() {
      return (String) arguments.get("isMine");
    }

    /**
     * Lists all eleven arguments, printing null for unset optional strings.
     */
    @Override
    public String toString() {
      return "NavigateToArticleDialog(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", guid=" + getGuid()
          + ", channel=" + getChannel()
          + ", title=" + getTitle()
          + ", date=" + getDate()
          + ", thumbnail=" + getThumbnail()
          + ", link=" + getLink()
          + ", commentId=" + getCommentId()
          + ", commentText=" + getCommentText()
          + ", isParent=" + getIsParent()
          + ", isMine=" + getIsMine()
          + "}";
    }
  }

  /**
   * Direction for the comment list action: guid, fromPage, sortBy and allowComment are required,
   * and hideNavbar defaults to true.
   */
  public static class NavigateToCommentList implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The three strings are checked in order; allowComment is boxed and stored last, so it is
     * always present once construction succeeds.
     */
    @SuppressWarnings("unchecked")
    private NavigateToCommentList(@NonNull String guid, @NonNull String fromPage,
        @NonNull String sortBy, boolean allowComment) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      if (sortBy == null) {
        throw new IllegalArgumentException("Argument \"sortBy\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sortBy", sortBy);
      this.arguments.put("allowComment", allowComment);
    }

    /**
     * Explicitly stores hideNavbar, which stops getArguments from writing the true default.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToCommentList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Overwrites guid after the null check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToCommentList setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    /**
     * Overwrites fromPage after the null check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToCommentList setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    /**
     * Overwrites sortBy after the null check; the value is passed on unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToCommentList setSortBy(@NonNull String sortBy) {
      if (sortBy == null) {
        throw new IllegalArgumentException("Argument \"sortBy\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sortBy", sortBy);
      return this;
    }

    /**
     * Replaces the allowComment value that the constructor stored.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToCommentList setAllowComment(boolean allowComment) {
      this.arguments.put("allowComment", allowComment);
      return this;
    }

    /**
     * Resource id of the comment list action.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_comment_list;
    }

    /**
     * hideNavbar is defaulted to true, while the other four keys are copied as stored;
     * allowComment is always present.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      if (arguments.containsKey("guid")) {
        String guid = (String) arguments.get("guid");
        __result.putString("guid", guid);
      }
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __result.putString("fromPage", fromPage);
      }
      if (arguments.containsKey("sortBy")) {
        String sortBy = (String) arguments.get("sortBy");
        __result.putString("sortBy", sortBy);
      }
      if (arguments.containsKey("allowComment")) {
        boolean allowComment = (boolean) arguments.get("allowComment");
        __result.putBoolean("allowComment", allowComment);
      }
      return __result;
    }

    /**
     * Compares presence and value for each of the five arguments, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToCommentList that = (NavigateToCommentList) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
        return false;
      }
      if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
        return false;
      }
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
        return false;
      }
      if (arguments.containsKey("sortBy") != that.arguments.containsKey("sortBy")) {
        return false;
      }
      if (getSortBy() != null ? !getSortBy().equals(that.getSortBy()) : that.getSortBy() != null) {
        return false;
      }
      if (arguments.containsKey("allowComment") != that.arguments.containsKey("allowComment")) {
        return false;
      }
      if (getAllowComment() != that.getAllowComment()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * Booleans contribute 1 or 0. For example, with hideNavbar and allowComment both true, the
     * first step gives 32 before the string hashes are mixed in.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + (getSortBy() != null ? getSortBy().hashCode() : 0);
      result = 31 * result + (getAllowComment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Absent means true, matching getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSortBy() {
      return (String) arguments.get("sortBy");
    }

    /**
     * Unboxes directly, relying on the constructor having stored allowComment.
     */
    @SuppressWarnings("unchecked")
    public boolean getAllowComment() {
      return (boolean) arguments.get("allowComment");
    }

    /**
     * Prints effective values, including the hideNavbar default.
     */
    @Override
    public String toString() {
      return "NavigateToCommentList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", guid=" + getGuid()
          + ", fromPage=" + getFromPage()
          + ", sortBy=" + getSortBy()
          + ", allowComment=" + getAllowComment()
          + "}";
    }
  }
}
