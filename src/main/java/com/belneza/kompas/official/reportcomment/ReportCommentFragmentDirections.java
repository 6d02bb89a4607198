/*
 * Describes the navigation action from the report-comment screen to a web view, together with its
 * arguments. navigateToWebView takes the required url and channel and returns a NavigateToWebView
 * builder. Optional setters adjust url, channel or hideNavbar before navigation reads the action
 * id and the Bundle from getArguments. hideNavbar is unset by default and is treated as true
 * wherever it is read.
 */
package com.belneza.kompas.official.reportcomment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public class ReportCommentFragmentDirections {
  @NonNull
  public static NavigateToWebView navigateToWebView(@NonNull String url,
      @NonNull String channel) {
    return new NavigateToWebView(url, channel);
  }

  /**
   * Holds url, channel and an optional hideNavbar in a raw map keyed by argument name. Unlike the
   * screen's args class, hideNavbar stays absent until setHideNavbar is called.
   */
  public static class NavigateToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null url or channel at construction, so getUrl and getChannel find a stored string
     * from the start.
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
     * Returns this so calls can be chained, as in navigateToWebView(u, c).setUrl(v). The null
     * check runs before the put, so a rejected value leaves the old url in place.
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
     * Storing the flag, even as true, marks it present, and equals treats a present flag
     * differently from an unset one.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToWebView setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    /**
     * Builds a new Bundle on each call. hideNavbar is written as true when it was never set, so
     * the receiving screen gets a value either way.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      if (arguments.containsKey("channel")) {
        String channel = (String) arguments.get("channel");
        __outBundle.putString("channel", channel);
      }
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outBundle.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outBundle.putBoolean("hideNavbar", true);
      }
      return __outBundle;
    }

    /**
     * Identifies the action by its navigation resource id, which equals and hashCode also include.
     */
    @Override
    public int getActionId() {
      return R.id.navigate_to_web_view2;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    /**
     * Falls back to true when unset, matching the default that getArguments writes.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getHideNavbar() {
      if (!arguments.containsKey("hideNavbar")) {
        return true;
      }
      return (boolean) arguments.get("hideNavbar");
    }

    /**
     * Checks presence and then value for each key. An instance with hideNavbar set explicitly to
     * true is therefore not equal to one where it was never set, even though both report true.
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
     * Uses the same 31-multiplier chain as the args class, plus the action id. It ignores key
     * presence, so the two instances from the equals example hash alike, which the hashCode
     * contract allows.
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

    @Override
    public String toString() {
      return "NavigateToWebView(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", url=" + getUrl()
          + ", channel=" + getChannel()
          + "}";
    }
  }
}
