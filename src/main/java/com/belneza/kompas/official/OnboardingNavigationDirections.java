/*
 * Builds the navigation actions that lead to the login screen and to a web view, each carrying its
 * string arguments. The static factories call private constructors that store each argument in a
 * per-action HashMap under its own name. Setters may replace values later and return the same
 * object for chaining. When navigation uses an action, getArguments copies the map into a fresh
 * Bundle under the same keys, and getActionId supplies the action's resource id. equals and
 * hashCode cover both the stored arguments and the action id, so two actions with equal strings
 * and the same id compare equal.
 */
package com.belneza.kompas.official;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Each action has a public factory here; the constructors are private, so actions are built through
 * these factories.
 */
public class OnboardingNavigationDirections {
  /**
   * This factory is the only way to obtain a NavigateToLogin; its constructor throws
   * IllegalArgumentException on a null fromPage, so every returned action holds a non-null value.
   */
  @NonNull
  public static NavigateToLogin navigateToLogin(@NonNull String fromPage) {
    return new NavigateToLogin(fromPage);
  }

  /**
   * The constructor checks url before channel, so when both are null the exception message names
   * url.
   */
  @NonNull
  public static NavigateToWebView navigateToWebView(@NonNull String url, @NonNull String channel) {
    return new NavigateToWebView(url, channel);
  }

  public static class NavigateToLogin implements NavDirections {
    /**
     * Holds the arguments keyed by their Bundle names. The constructor fills it and nothing
     * removes entries, so the fromPage key is present for the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToLogin(@NonNull String fromPage) {
      // @NonNull is only an annotation with no runtime check, so this test is what stops a null
      // from entering the map.
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
    }

    @NonNull
    public NavigateToLogin setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later edits to the returned Bundle do not reach
      // the stored map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __outBundle.putString("fromPage", fromPage);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_login;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToLogin that = (NavigateToLogin) object;
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      // Null-tolerant comparison: the values match when both are null or both are equal strings.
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
      // Example: with fromPage "a" (hash 97) this step gives 31 * 1 + 97 = 128, and the next step
      // gives 31 * 128 plus the action id.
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

  public static class NavigateToWebView implements NavDirections {
    /**
     * The constructor fills this with both url and channel, and the setters only overwrite
     * entries, so both keys stay present.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToWebView(@NonNull String url, @NonNull String channel) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      // url is already stored when channel is checked, but a throw here discards the whole object,
      // so no half-filled action is returned.
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
    }

    @NonNull
    public NavigateToWebView setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public NavigateToWebView setChannel(@NonNull String channel) {
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // The arguments are copied in the order url, then channel; both containsKey guards pass for
      // any constructed object because the constructor stores both keys.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      if (arguments.containsKey("channel")) {
        String channel = (String) arguments.get("channel");
        __outBundle.putString("channel", channel);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_web_view;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      NavigateToWebView that = (NavigateToWebView) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // Each argument is compared first by presence and then by value, the same pattern the login
      // action uses.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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

    @Override
    public int hashCode() {
      int result = 1;
      // Folds url, then channel, then the action id with multiplier 31, so swapping the url and
      // channel values changes the hash.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToWebView(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", channel=" + getChannel()
          + "}";
    }
  }
}
