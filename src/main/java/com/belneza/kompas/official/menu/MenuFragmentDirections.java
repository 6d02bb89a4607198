/*
 * Builds the navigation requests that the menu screen can start. Each static factory returns an
 * object that holds a destination action id and its arguments. Some factories return nested
 * NavDirections classes declared here, and the others return imported types. Each nested class
 * keeps its arguments in its own map and accepts an optional hideNavbar flag through chained
 * setters. getArguments turns that map into a Bundle and fills in a per-class default for
 * hideNavbar when it was never set, while required String arguments are checked for null in the
 * constructor.
 */
package com.belneza.kompas.official.menu;

import android.os.Bundle;

import com.belneza.kompas.official.R;

import java.util.HashMap;

import unnamed.Logger2;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToBundleArgs;
import unnamed.NavigateToCommentListDirections;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDialogAction;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToShareDialog;
import unnamed.DetailAction;
import unnamed.ProfileAction;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;
import androidx.navigation.NavDirections;

@SuppressWarnings("unchecked")
public class MenuFragmentDirections {


  /**
   * The constructor is private and nothing here calls it, so the class serves only as a holder for
   * its static factories.
   */
  private MenuFragmentDirections() {
  }


  /**
   * Takes no arguments and hands back a fresh instance on each call, so two calls never share
   * state.
   */
  public static NavigateToLoginDialogAction navigateToLoginDialog(
      ) {
    return new NavigateToLoginDialogAction();
  }

  /**
   * Both parameters are Strings and are forwarded by position, so swapping guid and origin at a
   * call site still compiles and sends the values to the wrong arguments.
   */
  public static DetailAction navigateToDetail(
          String guid, String origin) {
    return new DetailAction(
            guid
            , origin);
  }

  /**
   * Three Strings are followed by a boolean, and all are forwarded in declaration order. Swapping
   * guid, fromPage and sortBy still compiles, so keep the call order in step with the parameter
   * order.
   */
  public static NavigateToCommentListDirections navigateToCommentList(
          String guid, String fromPage,
          String sortBy, boolean allowComment) {
    return new NavigateToCommentListDirections(
        guid
        , fromPage
        , sortBy
        , allowComment);
  }

  public static NavigateToLoginDirections navigateToLogin(
          String fromPage) {
    return new NavigateToLoginDirections(
        fromPage);
  }

  /**
   * The returned object sends hideNavbar as true unless setHideNavbar is called on it before
   * navigating.
   */
  public static NavigateToNotificationCenter navigateToNotificationCenter(
          ) {
    return new NavigateToNotificationCenter();
  }

  public static ProfileAction navigateToProfile(
          ) {
    return new ProfileAction();
  }

  /**
   * A fresh NavigateToSearch carries no explicit hideNavbar, so its Bundle gets the default of
   * true.
   */
  public static NavigateToSearch navigateToSearch(
          ) {
    return new NavigateToSearch();
  }

  /**
   * Unlike most of the nested directions, Settings defaults hideNavbar to false, so the Bundle
   * carries false until setHideNavbar(true) is called.
   */
  public static NavigateToSettings navigateToSettings(
          ) {
    return new NavigateToSettings();
  }

  /**
   * The four String parameters are passed on by position. Swapping title, url, imageUrl or channel still
   * compiles, so keep the call order in step with the parameter order.
   */
  public static NavigateToShareDialog navigateToShareDialog(
      String title, String url, String imageUrl, String channel) {
    return new NavigateToShareDialog(
        title
        , url
        , imageUrl
        , channel);
  }

  /**
   * Video also defaults hideNavbar to false, like Settings.
   */
  public static NavigateToVideo navigateToVideo(
          ) {
    return new NavigateToVideo();
  }

  /**
   * url and channel are both Strings passed by position, so an accidental swap is not caught at
   * compile time.
   */
  public static WebViewAction navigateToWebView(
      String url, String channel) {
    return new WebViewAction(
        url
        , channel);
  }

  public static NavigateToBundleArgs navigateToEPaper(
          ) {
    return new NavigateToBundleArgs();
  }

  /**
   * fromPage and actionUrl are forwarded by position and share the String type.
   */
  public static SubscriptionPackageArgs navigateToSubscriptionPackage(
          String fromPage, String actionUrl) {
    return new SubscriptionPackageArgs(
        fromPage
        , actionUrl);
  }

  /**
   * channel must not be null, because the constructor throws on null before the object is ever
   * returned.
   */
  public static NavigateToArticleList navigateToArticleList(
      String channel) {
    return new NavigateToArticleList(
    channel);
  }

  /**
   * Arguments are forwarded by position, and four of them are Strings. Swapping guid, channel, title,
   * thumbnail or link still compiles and silently mislabels the values.
   */
  public static NavigateToArticleDialogArgs navigateToArticleDialog(
      boolean hideNavbar, String guid, String channel, String title,
      long date, String thumbnail, String link) {
    return new NavigateToArticleDialogArgs(
        hideNavbar,
        guid,
        channel,
        title,
        date,
        thumbnail,
        link);
  }

  /**
   * destination must not be null, because the constructor throws on null, as with channel in
   * navigateToArticleList.
   */
  public static NavigateToMenu navigateToMenu(String destination) {
    return new NavigateToMenu(destination);
  }

  public static NavigateToInterestArgs navigateToInterest(String fromPage) {
    return new NavigateToInterestArgs(fromPage);
  }

  public static NavigateToInteractionDirections navigateToInteraction(
      String type) {
    return new NavigateToInteractionDirections(
        type);
  }

  /**
   * No required arguments, and hideNavbar defaults to true.
   */
  public static NavigateToKolomList navigateToKolomList() {
    return new NavigateToKolomList();
  }

  /**
   * No required arguments, and hideNavbar defaults to true, as for NavigateToKolomList.
   */
  public static NavigateToKompasPlay navigateToKompasPlay() {
    return new NavigateToKompasPlay();
  }

  /**
   * Targets R.id.navigateToArticleList with a required channel and an optional hideNavbar that
   * defaults to true. The constructor is private, so instances come only from
   * navigateToArticleList.
   */
  public static class NavigateToArticleList implements NavDirections {
    /**
     * The raw map is keyed by argument name and holds Boolean or String values. Whether a key is
     * present records whether the value was set explicitly, and getArguments, getHideNavbar and
     * equals each treat a present key differently from an absent one.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToArticleList(String channel) {
      // Logger2.fail runs first, and then throw null raises a NullPointerException as Java defines
      // it. The constructor therefore never finishes with a null channel.
      if (channel == null) {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        throw null;
      }
      // After this put the channel key is present for the object's whole life, because setChannel
      // only ever stores non-null values.
      this.arguments.put("channel", channel);
    }

    @SuppressWarnings("unchecked")
    public NavigateToArticleList setChannel(String channel) {
      // On null, this returns null instead of this and leaves the stored channel unchanged. A
      // chained call such as setChannel(null).setHideNavbar(false) then fails with a
      // NullPointerException on the null result.
      if (channel == null) {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("channel", channel);
      return this;
    }

    @SuppressWarnings("unchecked")
    public NavigateToArticleList setHideNavbar(boolean hideNavbar) {
      // The boolean is autoboxed to Boolean for the raw map, and getArguments and getHideNavbar
      // unbox it again with a cast.
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The else branch writes the default true, so the receiving side always finds hideNavbar in
      // the Bundle whether or not it was set.
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      // The constructor always stores channel, so this branch runs for every instance and the
      // Bundle always carries a non-null channel.
      if (arguments.containsKey("channel")) {
        String channel = (String) arguments.get("channel");
        __result.putString("channel", channel);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToArticleList;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // This keeps the same default as getArguments. A missing key reads as true, and the
      // short-circuit makes sure the cast never unboxes a missing value.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToArticleList that = (NavigateToArticleList) object;
      // Presence is compared before value. An instance after setHideNavbar(true) is not equal to a
      // fresh one, even though both report getHideNavbar() as true and produce identical Bundles.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
        return false;
      }
      // This is a null-safe comparison. The constructor makes channel non-null, but the check
      // still guards getChannel when the other instance's value is compared.
      if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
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
      // For hideNavbar true, channel "a" (hash 97) and action id N, the trace is 31*1+1 = 32, then
      // 31*32+97 = 1089, then 31*1089+N = 33759+N. Presence is not hashed, so objects that equals
      // tells apart by presence alone can share a hash, which is allowed.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToArticleList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", channel=" + getChannel()
          + "}";
    }
  }

  /**
   * Targets R.id.navigateToSearch, and its only argument is hideNavbar, which defaults to true.
   */
  public static class NavigateToSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToSearch() {
    }

    @SuppressWarnings("unchecked")
    public NavigateToSearch setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When hideNavbar was never set, the Bundle still receives true, so it always contains
      // exactly one entry.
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
      return R.id.navigateToSearch;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // An unset flag reads as true, matching the value getArguments writes.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToSearch that = (NavigateToSearch) object;
      // Explicitly set and default-valued flags count as different here even when their values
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
      // For hideNavbar true and action id N this gives 31*(31*1+1)+N = 992+N. For false it gives
      // 31*31+N = 961+N.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToSearch(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Targets R.id.navigateToNotificationCenter, with only hideNavbar defaulting to true. Its
   * behavior is the same as NavigateToSearch apart from the action id.
   */
  public static class NavigateToNotificationCenter implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToNotificationCenter() {
    }

    @SuppressWarnings("unchecked")
    public NavigateToNotificationCenter setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The default true is written when the caller never set the flag.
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
      return R.id.navigateToNotificationCenter;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // The || short-circuit returns true for an unset flag without touching the map value.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToNotificationCenter that = (NavigateToNotificationCenter) object;
      // Two fresh instances are equal, but a fresh one and one after setHideNavbar(true) are not.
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
      // The hash depends only on the flag's value and the action id, so it stays consistent with
      // equals while ignoring presence.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToNotificationCenter(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Targets R.id.navigateToSettings, and its only argument is hideNavbar, which defaults to false.
   */
  public static class NavigateToSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToSettings() {
    }

    @SuppressWarnings("unchecked")
    public NavigateToSettings setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // The default here is false, unlike the true default in Search, Menu and the other
        // directions classes.
        __result.putBoolean("hideNavbar", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToSettings;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // The && makes an unset flag read as false, which matches the false default written by
      // getArguments. Changing one default without the other would make the getter disagree with
      // the Bundle.
      return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToSettings that = (NavigateToSettings) object;
      // Presence is compared first, so setHideNavbar(false) makes an instance unequal to a fresh
      // one even though both read false.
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
      // A fresh Settings instance hashes to 31*(31*1+0)+N = 961+N, where N is the action id.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToSettings(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Targets R.id.navigateToVideo, and its only argument is hideNavbar, which defaults to false as
   * in NavigateToSettings.
   */
  public static class NavigateToVideo implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToVideo() {
    }

    @SuppressWarnings("unchecked")
    public NavigateToVideo setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // With no explicit value, false is written, so video navigation keeps the navbar unless
        // told otherwise.
        __result.putBoolean("hideNavbar", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToVideo;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // An unset flag reads as false through the && short-circuit, which keeps the getter in step
      // with getArguments.
      return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToVideo that = (NavigateToVideo) object;
      // Presence counts in equality here as it does in the other directions classes.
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

    @Override
    public String toString() {
      return "NavigateToVideo(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Targets R.id.navigateToMenu, with a required destination string and an optional hideNavbar
   * that defaults to true.
   */
  public static class NavigateToMenu implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToMenu(String destination) {
      // As in NavigateToArticleList, Logger2.fail is followed by a NullPointerException from throw
      // null, so no instance exists with a null destination.
      if (destination == null) {
        Logger2.fail("Argument \"destination\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("destination", destination);
    }

    @SuppressWarnings("unchecked")
    public NavigateToMenu setDestination(String destination) {
      // A null destination returns null rather than this, and the previously stored destination
      // stays in place.
      if (destination == null) {
        Logger2.fail("Argument \"destination\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("destination", destination);
      return this;
    }

    @SuppressWarnings("unchecked")
    public NavigateToMenu setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // destination is always present because of the constructor, so the Bundle always carries it
      // next to hideNavbar.
      if (arguments.containsKey("destination")) {
        String destination = (String) arguments.get("destination");
        __result.putString("destination", destination);
      }
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // The default true is filled in when hideNavbar was never set.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToMenu;
    }

    @SuppressWarnings("unchecked")
    public String getDestination() {
      return (String) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // An unset flag reads as true, matching getArguments.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToMenu that = (NavigateToMenu) object;
      // equals checks destination before hideNavbar while hashCode hashes hideNavbar first. The
      // order only affects which mismatch returns early, not the result.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      if (getDestination() != null ? !getDestination().equals(that.getDestination()) : that.getDestination() != null) {
        return false;
      }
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
      // For hideNavbar true, destination "a" (hash 97) and action id N, the result is
      // 31*(31*32+97)+N = 33759+N.
      result = 31 * result + (getDestination() != null ? getDestination().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToMenu(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", destination=" + getDestination()
          + "}";
    }
  }

  /**
   * Targets R.id.navigateToKolomList, with only hideNavbar defaulting to true.
   */
  public static class NavigateToKolomList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToKolomList() {
    }

    @SuppressWarnings("unchecked")
    public NavigateToKolomList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // The Bundle gets true when the flag is unset, as in the other true-default classes.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToKolomList;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // An unset flag reads as true, consistent with the Bundle default.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToKolomList that = (NavigateToKolomList) object;
      // Explicit and default flags compare as different even when their values match.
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

    @Override
    public String toString() {
      return "NavigateToKolomList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Targets R.id.navigateToKompasPlay, with only hideNavbar defaulting to true, the same pattern
   * as NavigateToKolomList.
   */
  public static class NavigateToKompasPlay implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToKompasPlay() {
    }

    @SuppressWarnings("unchecked")
    public NavigateToKompasPlay setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // When the caller skipped setHideNavbar, true is written.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToKompasPlay;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // An unset flag reads as true, so the getter agrees with getArguments.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NavigateToKompasPlay that = (NavigateToKompasPlay) object;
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
      // A fresh instance hashes to 992+N, where N is the action id, since the default true
      // contributes 1.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToKompasPlay(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }
}
