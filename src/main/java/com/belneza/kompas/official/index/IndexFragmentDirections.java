/*
 * Builds the navigation actions that the index screen hands to the androidx Navigation library;
 * each action reports an action id and a Bundle of arguments. Static factories either delegate to
 * MainNavigationDirections or call the private constructor of one of the nested classes. Each
 * nested class keeps its arguments in its own HashMap keyed by argument name. Required values are
 * stored, after a null check, when the object is built; optional flags such as hideNavbar are
 * stored only when a setter runs. getArguments copies the map into a new Bundle and fills defaults
 * for unset flags, and the getters, equals, hashCode and toString read the same map.
 */
package com.belneza.kompas.official.index;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factory methods and the direction classes they return; the outer class keeps
 * no state, so each call yields an independent object.
 */
public class IndexFragmentDirections {
  /**
   * Delegates to MainNavigationDirections, so the action id, argument keys and defaults of the
   * returned object are defined there rather than in this class.
   */
  @NonNull
  public static MainNavigationDirections.NavigateToWebView navigateToWebView(@NonNull String url,
      @NonNull String title) {
    return MainNavigationDirections.navigateToWebView( url, title);
  }

  /**
   * Returns an object with an empty argument map, so hideNavbar resolves to its default of true
   * until setHideNavbar is called on it.
   */
  @NonNull
  public static NavigateToSearch navigateToSearch() {
    return new NavigateToSearch();
  }

  /**
   * Like navigateToSearch, it starts with no stored arguments; the only optional flag is
   * hideNavbar, which defaults to true.
   */
  @NonNull
  public static NavigateToKompasPlay navigateToKompasPlay() {
    return new NavigateToKompasPlay();
  }

  @NonNull
  public static NavigateToArticleTag navigateToArticleTag(@NonNull String tag,
      @NonNull String fromPage) {
    return new NavigateToArticleTag(tag, fromPage);
  }

  /**
   * Forwards all seven arguments, in this order, to MainNavigationDirections; url is the only one
   * marked nullable, and contentId is passed as a primitive long.
   */
  @NonNull
  public static MainNavigationDirections.NavigateToArticleDialog navigateToArticleDialog(
      boolean hideNavbar, @NonNull String id, @NonNull String channel, @NonNull String clickType,
      long contentId, @Nullable String url, @NonNull String tag) {
    return MainNavigationDirections.navigateToArticleDialog( hideNavbar, id, channel, clickType, contentId, url, tag);
  }

  /**
   * id and channel are checked in that order, so with both null the exception message names id.
   */
  @NonNull
  public static NavigateToInterestArticleList navigateToInterestArticleList(@NonNull String id,
      @NonNull String channel) {
    return new NavigateToInterestArticleList(id, channel);
  }

  /**
   * Unlike most actions here, the returned object defaults hideNavbar to false when the flag is
   * never set.
   */
  @NonNull
  public static NavigateToTrending navigateToTrending() {
    return new NavigateToTrending();
  }

  /**
   * listVideoId may be null; selectedVideoIndex is stored as given, with no check that it falls
   * inside the array.
   */
  @NonNull
  public static NavigateToShort navigateToShort(@Nullable String[] listVideoId,
      int selectedVideoIndex) {
    return new NavigateToShort(listVideoId, selectedVideoIndex);
  }

  /**
   * channel and tag must be non-null; totalPage is any int, including zero or negative, since
   * nothing checks its range.
   */
  @NonNull
  public static NavigateToVideoList navigateToVideoList(@NonNull String channel, @NonNull String tag,
      int totalPage) {
    return new NavigateToVideoList(channel, tag, totalPage);
  }

  /**
   * Returns an object whose hideNavbar defaults to true when unset.
   */
  @NonNull
  public static NavigateToSettings navigateToSettings() {
    return new NavigateToSettings();
  }

  /**
   * Same shape as navigateToSettings: no required arguments, and hideNavbar defaults to true.
   */
  @NonNull
  public static NavigateToNotificationCenter navigateToNotificationCenter() {
    return new NavigateToNotificationCenter();
  }

  /**
   * Delegates to MainNavigationDirections with the single required id.
   */
  @NonNull
  public static MainNavigationDirections.NavigateToSubscriptionPackage navigateToSubscriptionPackage(
      @NonNull String id) {
    return MainNavigationDirections.navigateToSubscriptionPackage( id);
  }

  /**
   * Action with no required arguments; its one optional flag, hideNavbar, defaults to true in both
   * getArguments and getHideNavbar.
   */
  public static class NavigateToSearch implements NavDirections {
    /**
     * Raw map from argument name to boxed value; whether a key is present tells an explicitly set
     * value apart from a default, and equals depends on that difference.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToSearch() {
    }

    /**
     * Boxes the flag into the map and returns this, so calls chain, as in
     * navigateToSearch().setHideNavbar(false).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSearch setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so changing the Bundle a caller gets back does not touch
     * this object's map.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        // Writes the default true when setHideNavbar was never called, so the receiving screen
        // always finds the key.
        __outBundle.putBoolean("hideNavbar", true);
      }
      return __outBundle;
    }

    /**
     * Returns a compile-time resource id; the navigation graph matches it to a destination.
     */
    @Override
    public int getActionId() {
      return R.id.navigateToSearch;
    }

    /**
     * Resolves to true when the key is absent, otherwise to the stored value; unset gives true,
     * and setHideNavbar(false) gives false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Compares key presence before values, so one object with hideNavbar set explicitly to true
     * and another left at the default are not equal, even though both resolve to true and produce
     * the same Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToSearch that = (NavigateToSearch) object;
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

    /**
     * Combines the resolved flag and the action id with multiplier 31; with hideNavbar true,
     * result goes 1, then 31*1+1 = 32, then 31*32+actionId = 992+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the resolved flag, so the text does not show whether it was set explicitly or came
     * from the default.
     */
    @Override
    public String toString() {
      return "NavigateToSearch(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Same structure as NavigateToSearch under its own action id; hideNavbar is its only argument
   * and defaults to true.
   */
  public static class NavigateToKompasPlay implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToKompasPlay() {
    }

    /**
     * Stores the flag, which from then on overrides the default of true, and returns this for
     * chaining.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToKompasPlay setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Writes either the stored flag or true, so the key is present in every Bundle returned.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToKompasPlay;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      // Uses the same default as getArguments: the flag reads true unless setHideNavbar(false) was
      // called.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Key presence is checked before the resolved value, so an explicit true and the default true
     * count as different.
     */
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

    /**
     * Explicit and default true produce the same hash, which is allowed because equal objects
     * still always hash equally.
     */
    @Override
    public int hashCode() {
      int result = 1;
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

  /**
   * Action carrying two required strings, tag and fromPage, plus the optional hideNavbar, which
   * defaults to true.
   */
  public static class NavigateToArticleTag implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks each argument just before storing it; a null tag throws before anything is stored,
     * and a null fromPage throws after tag is stored, but in both cases the half-built object
     * never reaches the caller.
     */
    private NavigateToArticleTag(@NonNull String tag, @NonNull String fromPage) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    /**
     * Returns this, so the flag can be chained right after navigateToArticleTag(...).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleTag setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Repeats the constructor's null check, so the map never holds null under "tag".
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleTag setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    /**
     * Rejects null in the same way, keeping "fromPage" non-null for the whole life of the object.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToArticleTag setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    /**
     * hideNavbar is always written, with true as the default; tag and fromPage go through the
     * containsKey guards, which always pass here because the constructor stores both keys.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      // Uses putString with the value from the map, which the constructor and setTag keep
      // non-null.
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __outBundle.putString("tag", tag);
      }
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __outBundle.putString("fromPage", fromPage);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToArticleTag;
    }

    /**
     * Absent key resolves to true, matching the default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Casts the stored value back to String; it is never null, since null is rejected on every
     * path that writes the key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    /**
     * Checks each argument in turn, first key presence and then value, and compares the action id
     * last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToArticleTag that = (NavigateToArticleTag) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      // Null-safe string comparison; given the constructor checks, the null branch only matters if
      // both sides lack the key.
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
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

    /**
     * Folds hideNavbar, tag, fromPage and the action id in that fixed order; reordering the lines
     * changes every hash but keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the resolved hideNavbar and both strings, in the same order as hashCode.
     */
    @Override
    public String toString() {
      return "NavigateToArticleTag(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", tag=" + getTag()
          + ", fromPage=" + getFromPage()
          + "}";
    }
  }

  /**
   * Action carrying required id and channel strings; unlike NavigateToArticleTag, hideNavbar
   * defaults to false here.
   */
  public static class NavigateToInterestArticleList implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks id first, then channel; each IllegalArgumentException names the offending argument.
     */
    private NavigateToInterestArticleList(@NonNull String id, @NonNull String channel) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToInterestArticleList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Rejects null, so getId never returns null on any instance.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToInterestArticleList setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    /**
     * Same null check as the constructor, keeping "channel" set to a non-null string.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToInterestArticleList setChannel(@NonNull String channel) {
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      return this;
    }

    /**
     * Writes hideNavbar with a default of false, then id and channel, which are always present.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        // The default here is false, so the receiving screen keeps its nav bar unless the caller
        // opts in with setHideNavbar(true).
        __outBundle.putBoolean("hideNavbar", false);
      }
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __outBundle.putString("id", id);
      }
      if (arguments.containsKey("channel")) {
        String channel = (String) arguments.get("channel");
        __outBundle.putString("channel", channel);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToInterestArticleList;
    }

    /**
     * Uses && rather than ||, so an absent key resolves to false, matching the default in
     * getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    /**
     * An explicit false and the default false make two objects unequal, since key presence is
     * compared first.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToInterestArticleList that = (NavigateToInterestArticleList) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
        return false;
      }
      if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example: with hideNavbar unset, the first step gives 31*1+0 = 31 before the id and channel
     * hashes are folded in.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToInterestArticleList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", id=" + getId()
          + ", channel=" + getChannel()
          + "}";
    }
  }

  /**
   * Action with only the optional hideNavbar flag, which defaults to false.
   */
  public static class NavigateToTrending implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToTrending() {
    }

    /**
     * Stores the flag, overriding the default of false, and returns this.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToTrending setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Always puts hideNavbar, using false when unset.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToTrending;
    }

    /**
     * An absent key resolves to false, as in getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
    }

    /**
     * Presence, then value, then action id; objects are equal only when both left the flag unset
     * or both set it to the same value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToTrending that = (NavigateToTrending) object;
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

    /**
     * With the flag unset, the result is 31*31+actionId = 961+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToTrending(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Action carrying a nullable array of video ids and the index of the selected one; hideNavbar
   * defaults to true.
   */
  public static class NavigateToShort implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores both keys even when listVideoId is null, so getArguments always writes them; the map
     * keeps the array reference it was given.
     */
    private NavigateToShort(@Nullable String[] listVideoId, int selectedVideoIndex) {
      this.arguments.put("listVideoId", listVideoId);
      // The index is boxed to Integer; it is not checked against the array's length or against
      // negative values.
      this.arguments.put("selectedVideoIndex", selectedVideoIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShort setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Accepts null and, like the constructor, keeps the key present, so the Bundle then carries a
     * null array.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShort setListVideoId(@Nullable String[] listVideoId) {
      this.arguments.put("listVideoId", listVideoId);
      return this;
    }

    /**
     * Replaces the stored index; no bounds check is made.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShort setSelectedVideoIndex(int selectedVideoIndex) {
      this.arguments.put("selectedVideoIndex", selectedVideoIndex);
      return this;
    }

    /**
     * Writes hideNavbar (default true), the array through putStringArray, and the index through
     * putInt.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      if (arguments.containsKey("listVideoId")) {
        String[] listVideoId = (String[]) arguments.get("listVideoId");
        __outBundle.putStringArray("listVideoId", listVideoId);
      }
      if (arguments.containsKey("selectedVideoIndex")) {
        // Unboxes the stored Integer; the key is always present because the constructor stores it
        // and no code path removes it.
        int selectedVideoIndex = (int) arguments.get("selectedVideoIndex");
        __outBundle.putInt("selectedVideoIndex", selectedVideoIndex);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToShort;
    }

    /**
     * An absent key resolves to true, matching the default in getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Returns the stored reference, or null if null was passed.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getListVideoId() {
      return (String[]) arguments.get("listVideoId");
    }

    /**
     * Unboxes the stored index; it cannot throw here, since the key is set at construction and
     * only replaced afterwards.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public int getSelectedVideoIndex() {
      return (int) arguments.get("selectedVideoIndex");
    }

    /**
     * listVideoId is compared only when both objects hold the key, and a null on both sides counts
     * as a match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToShort that = (NavigateToShort) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("listVideoId") != that.arguments.containsKey("listVideoId")) {
        return false;
      }
      if (getListVideoId() != null ? !getListVideoId().equals(that.getListVideoId()) : that.getListVideoId() != null) {
        return false;
      }
      if (arguments.containsKey("selectedVideoIndex") != that.arguments.containsKey("selectedVideoIndex")) {
        return false;
      }
      if (getSelectedVideoIndex() != that.getSelectedVideoIndex()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Arrays.hashCode gives 0 for a null array and otherwise hashes the contents; the index is
     * added as a plain int.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + Arrays.hashCode(getListVideoId());
      result = 31 * result + getSelectedVideoIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToShort(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", listVideoId=" + getListVideoId()
          + ", selectedVideoIndex=" + getSelectedVideoIndex()
          + "}";
    }
  }

  /**
   * Action with no required arguments and two optional boolean flags, hideNavbar and listShort,
   * both defaulting to false.
   */
  public static class NavigateToShortList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToShortList() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShortList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Stores listShort as a boxed Boolean and returns this, so it can chain with setHideNavbar.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShortList setListShort(boolean listShort) {
      this.arguments.put("listShort", listShort);
      return this;
    }

    /**
     * Writes both flags, each with a default of false, so the Bundle always holds two boolean
     * keys.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", false);
      }
      if (arguments.containsKey("listShort")) {
        boolean listShort = (boolean) arguments.get("listShort");
        __outBundle.putBoolean("listShort", listShort);
      } else {
        __outBundle.putBoolean("listShort", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToShortList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return arguments.containsKey("hideNavbar") && (boolean) arguments.get("hideNavbar");
    }

    /**
     * An absent listShort resolves to false, matching the default written in getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getListShort() {
      return arguments.containsKey("listShort") && (boolean) arguments.get("listShort");
    }

    /**
     * Compares both flags, each by presence and then value, and the action id last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToShortList that = (NavigateToShortList) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("listShort") != that.arguments.containsKey("listShort")) {
        return false;
      }
      if (getListShort() != that.getListShort()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example with both flags unset: 1, then 31, then 961, then 29791+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getListShort() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToShortList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", listShort=" + getListShort()
          + "}";
    }
  }

  /**
   * Action carrying required channel and tag strings and an int page count; hideNavbar defaults to
   * true.
   */
  public static class NavigateToVideoList implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * channel is checked before tag; totalPage is boxed and stored without any range check.
     */
    private NavigateToVideoList(@NonNull String channel, @NonNull String tag, int totalPage) {
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      this.arguments.put("totalPage", totalPage);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToVideoList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Rejects null so that "channel" always holds a non-null string.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToVideoList setChannel(@NonNull String channel) {
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      return this;
    }

    /**
     * Same rule for tag as in the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToVideoList setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    /**
     * Replaces the stored page count; zero and negative values are accepted.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToVideoList setTotalPage(int totalPage) {
      this.arguments.put("totalPage", totalPage);
      return this;
    }

    /**
     * hideNavbar defaults to true; channel, tag and totalPage are always present because the
     * constructor stores all three.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      if (arguments.containsKey("channel")) {
        String channel = (String) arguments.get("channel");
        __outBundle.putString("channel", channel);
      }
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __outBundle.putString("tag", tag);
      }
      if (arguments.containsKey("totalPage")) {
        // Unboxes the stored Integer for putInt; the key always exists, so the unboxing does not
        // meet a null.
        int totalPage = (int) arguments.get("totalPage");
        __outBundle.putInt("totalPage", totalPage);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToVideoList;
    }

    /**
     * An absent key resolves to true, as in getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    /**
     * Returns the stored page count, unboxed.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public int getTotalPage() {
      return (int) arguments.get("totalPage");
    }

    /**
     * Checks the four arguments in declaration order, each by presence and then value, then the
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
      NavigateToVideoList that = (NavigateToVideoList) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
        return false;
      }
      if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
        return false;
      }
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (arguments.containsKey("totalPage") != that.arguments.containsKey("totalPage")) {
        return false;
      }
      if (getTotalPage() != that.getTotalPage()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Example with hideNavbar unset (resolving to true), channel hash c, tag hash t and totalPage
     * 3: 32, then 992+c, then 31*(992+c)+t, then 31 times that plus 3, then 31 times that plus the
     * action id, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + getTotalPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToVideoList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", channel=" + getChannel()
          + ", tag=" + getTag()
          + ", totalPage=" + getTotalPage()
          + "}";
    }
  }

  /**
   * Action with only the optional hideNavbar flag, which defaults to true.
   */
  public static class NavigateToSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToSettings() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSettings setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Always writes hideNavbar, with true when setHideNavbar was not called.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToSettings;
    }

    /**
     * An absent key resolves to true, in line with getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * An explicit true and the default true make two objects unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToSettings that = (NavigateToSettings) object;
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
      return "NavigateToSettings(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * Same single-flag structure as NavigateToSettings, under its own action id; hideNavbar defaults
   * to true.
   */
  public static class NavigateToNotificationCenter implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToNotificationCenter() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToNotificationCenter setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Builds a new Bundle holding only hideNavbar, which is true unless set otherwise.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToNotificationCenter;
    }

    /**
     * An absent key resolves to true.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    /**
     * Key presence decides equality before the resolved value is compared.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToNotificationCenter that = (NavigateToNotificationCenter) object;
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

    /**
     * With hideNavbar unset, this gives 992 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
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
}
