/*
 * Carries the web view screen's four arguments in a private map: url and channel, which are
 * required and non-null, plus hideNavbar (default true) and livingAssistance (default false).
 * fromBundle and fromSavedStateHandle read the keys in a fixed order and supply the two defaults.
 * At the first missing or null required string they call Logger2.fail and return null. toBundle
 * and toSavedStateHandle write the booleans with the same defaults and the strings only when
 * present. Builder assembles the map, and its two-string constructor requires url and channel.
 */
package com.belneza.kompas.official.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class WebviewFragmentArgs implements NavArgs {
  /**
   * Keys used: hideNavbar, url, channel and livingAssistance. Whether a key exists is part of
   * equality, not just its value.
   */
  private final HashMap arguments = new HashMap();

  private WebviewFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private WebviewFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so the Builder can be changed and built again without touching
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  public static WebviewFragmentArgs fromBundle(Bundle bundle) {
    WebviewFragmentArgs __result = new WebviewFragmentArgs();
    WebviewFragmentArgs __firstArgument = __result;
    // Presence of this key comes from BuilderAppender.hasArgument, while the later keys use
    // bundle.containsKey.
    if (BuilderAppender.hasArgument(bundle,WebviewFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __firstArgument.arguments.put("hideNavbar", hideNavbar);
    } else {
      __firstArgument.arguments.put("hideNavbar", true);
    }
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      // A key present with a null value is handled like a missing one: Logger2.fail, then a null
      // result, and the partly filled instance is dropped.
      if (url == null) {
        Logger2.fail("Argument \"url\" is marked as non-null but was passed a null value.");
        return null;
      }
      // __secondArgument, like __firstArgument, is just another reference to __result.
      WebviewFragmentArgs __secondArgument = __firstArgument;
      __secondArgument.arguments.put("url", url);
    } else {
      Logger2.fail("Required argument \"url\" is missing and does not have an android:defaultValue");
      return null;
    }
    // Checked only after url succeeded, so with both strings missing only the url message is
    // logged.
    if (bundle.containsKey("channel")) {
      String channel;
      channel = bundle.getString("channel");
      if (channel == null) {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        return null;
      }
      WebviewFragmentArgs __secondArgument = __firstArgument;
      __secondArgument.arguments.put("channel", channel);
    } else {
      Logger2.fail("Required argument \"channel\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (bundle.containsKey("livingAssistance")) {
      boolean livingAssistance;
      livingAssistance = bundle.getBoolean("livingAssistance");
      __firstArgument.arguments.put("livingAssistance", livingAssistance);
    } else {
      // Stored explicitly even when absent, so a non-null result of fromBundle holds all four
      // keys.
      __firstArgument.arguments.put("livingAssistance", false);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  public static WebviewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    WebviewFragmentArgs __result = new WebviewFragmentArgs();
    WebviewFragmentArgs __firstArgument = __result;
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // Unboxing the cast Boolean means a stored null here throws a NullPointerException instead
      // of taking the true default.
      hideNavbar = (Boolean) savedStateHandle.get("hideNavbar");
      __firstArgument.arguments.put("hideNavbar", hideNavbar);
    } else {
      __firstArgument.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("url")) {
      String url;
      // The (String) cast is checked at run time, so a value of another type throws a
      // ClassCastException before the null check.
      url = (String) savedStateHandle.get("url");
      if (url == null) {
        Logger2.fail("Argument \"url\" is marked as non-null but was passed a null value.");
        return null;
      }
      WebviewFragmentArgs __secondArgument = __firstArgument;
      __secondArgument.arguments.put("url", url);
    } else {
      Logger2.fail("Required argument \"url\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (savedStateHandle.contains("channel")) {
      String channel;
      channel = (String) savedStateHandle.get("channel");
      if (channel == null) {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        return null;
      }
      WebviewFragmentArgs __secondArgument = __firstArgument;
      __secondArgument.arguments.put("channel", channel);
    } else {
      Logger2.fail("Required argument \"channel\" is missing and does not have an android:defaultValue");
      return null;
    }
    if (savedStateHandle.contains("livingAssistance")) {
      boolean livingAssistance;
      livingAssistance = (Boolean) savedStateHandle.get("livingAssistance");
      __firstArgument.arguments.put("livingAssistance", livingAssistance);
    } else {
      __firstArgument.arguments.put("livingAssistance", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static HashMap getArgumentsMap(@NonNull WebviewFragmentArgs $value) {
    // Exposes the live map, so removing url or channel through it would make getUrl or getChannel
    // return null.
    return $value.arguments;
  }

  public boolean getHideNavbar() {
    // A missing key reads as true, the same default toBundle and toSavedStateHandle write.
    return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
  }

  public String getUrl() {
    // No default: returns null if the key is absent. The from methods and the (url, channel)
    // Builder store it.
    return (String) arguments.get("url");
  }

  public String getChannel() {
    return (String) arguments.get("channel");
  }

  public boolean getLivingAssistance() {
    return arguments.containsKey("livingAssistance") && (boolean) arguments.get("livingAssistance");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", true);
    }
    // The strings get no fallback; an instance lacking url yields a bundle without it, which
    // fromBundle would then reject.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("channel")) {
      String channel = (String) arguments.get("channel");
      __result.putString("channel", channel);
    }
    if (arguments.containsKey("livingAssistance")) {
      boolean livingAssistance = (boolean) arguments.get("livingAssistance");
      __result.putBoolean("livingAssistance", livingAssistance);
    } else {
      __result.putBoolean("livingAssistance", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", true);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.set("url", url);
    }
    if (arguments.containsKey("channel")) {
      String channel = (String) arguments.get("channel");
      __result.set("channel", channel);
    }
    if (arguments.containsKey("livingAssistance")) {
      boolean livingAssistance = (boolean) arguments.get("livingAssistance");
      __result.set("livingAssistance", livingAssistance);
    } else {
      __result.set("livingAssistance", false);
    }
    return __result;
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
    WebviewFragmentArgs that = (WebviewFragmentArgs) object;
    // Each field compares presence first, then value. The strings use equals, and null matches
    // only null.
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
    if (arguments.containsKey("livingAssistance") != that.arguments.containsKey("livingAssistance")) {
      return false;
    }
    if (getLivingAssistance() != that.getLivingAssistance()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with hideNavbar true, livingAssistance false, url u and channel c: the steps give
    // 32, then 992 + u.hashCode(), then 31 times that plus c.hashCode(), then 31 times that plus
    // 0. int overflow simply wraps.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
    result = 31 * result + (getLivingAssistance() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebviewFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", url=" + getUrl()
        + ", channel=" + getChannel()
        + ", livingAssistance=" + getLivingAssistance()
        + "}";
  }

  /**
   * Both constructors seed the map, either from an existing instance or from the two required
   * strings; the booleans stay absent until set, so their defaults apply.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(WebviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String url, @NonNull String channel) {
      // Checks follow argument order, so url is stored before channel is examined. If Logger2.fail
      // returns, throw null raises a NullPointerException and no Builder is produced.
      if (url == null) {
        Logger2.fail("Argument \"url\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("url", url);
      if (channel == null) {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("channel", channel);
    }

    @NonNull
    public WebviewFragmentArgs build() {
      // Each call makes a fresh instance from the current map, so one Builder can produce several
      // differing results.
      WebviewFragmentArgs result = new WebviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUrl(@NonNull String url) {
      // On null the Builder keeps its previous url and the method returns null instead of this, so
      // it cannot be chained.
      if (url == null) {
        Logger2.fail("Argument \"url\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setChannel(@NonNull String channel) {
      if (channel == null) {
        // Same handling as setUrl: the old channel stays in the map and null is returned.
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("channel", channel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLivingAssistance(boolean livingAssistance) {
      this.arguments.put("livingAssistance", livingAssistance);
      return this;
    }

    /**
     * The (url, channel) constructor stores no value for this key; until setHideNavbar this
     * returns the default true.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getUrl() {
      // Reads the map directly with no default.
      return (String) arguments.get("url");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    /**
     * Until setLivingAssistance this returns the default false, for the same reason as
     * getHideNavbar.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getLivingAssistance() {
      return arguments.containsKey("livingAssistance") && (boolean) arguments.get("livingAssistance");
    }
  }
}
