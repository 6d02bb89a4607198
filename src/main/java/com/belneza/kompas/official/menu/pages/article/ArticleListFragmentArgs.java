/*
 * Holds the arguments for the article list screen: an optional hideNavbar flag and a required
 * channel string, both kept in one untyped HashMap keyed by argument name. Instances come from
 * fromBundle, fromSavedStateHandle or the nested Builder. toBundle and toSavedStateHandle write
 * the same keys back out. Every read and write path treats a missing hideNavbar as true. channel
 * has no default, so both parsing factories call Logger2.fail and return null when it is absent or
 * null. equals and hashCode are built on the same two getters.
 */
package com.belneza.kompas.official.menu.pages.article;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class ArticleListFragmentArgs implements NavArgs {
  /**
   * Raw map: "hideNavbar" holds a Boolean and "channel" a String. The getters cast on read, so a
   * value of another type under either key fails only when it is read.
   */
  private final HashMap arguments = new HashMap();

  private ArticleListFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later builder changes do not
   * reach an instance already built.
   */
  private ArticleListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArticleListFragmentArgs __result = new ArticleListFragmentArgs();
    // When BuilderAppender.hasArgument does not report the key, true is stored rather than left
    // absent, so the map always holds hideNavbar after parsing; for example, a Bundle with only
    // channel set yields hideNavbar true.
    if (BuilderAppender.hasArgument(bundle, ArticleListFragmentArgs.class, "hideNavbar")) {
      boolean hideNavbar;
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    // A missing key and a key mapped to null both end in Logger2.fail and a null result; no
    // default channel exists.
    if (bundle.containsKey("channel")) {
      String channel;
      channel = bundle.getString("channel");
      if (channel != null) {
        __result.arguments.put("channel", channel);
      } else {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        return null;
      }
    } else {
      Logger2.fail("Required argument \"channel\" is missing and does not have an android:defaultValue");
      return null;
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ArticleListFragmentArgs __result = new ArticleListFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The cast unboxes the stored value, so a key that is present but mapped to null throws
      // NullPointerException here.
      hideNavbar = (boolean) savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("channel")) {
      String channel;
      channel = (String) savedStateHandle.get("channel");
      if (channel != null) {
        __result.arguments.put("channel", channel);
      } else {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        return null;
      }
    } else {
      Logger2.fail("Required argument \"channel\" is missing and does not have an android:defaultValue");
      return null;
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getHideNavbar() {
    // Unboxes the stored Boolean when present, else returns the default true; fromBundle and
    // fromSavedStateHandle always set it.
    if (!arguments.containsKey("hideNavbar")) {
      return true;
    }
    return (boolean) arguments.get("hideNavbar");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getChannel() {
    // Unlike getHideNavbar there is no fallback; this returns null whenever the map has no channel
    // entry.
    return (String) arguments.get("channel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // hideNavbar is always written, falling back to true. channel is written only when present, so
    // a map lacking it yields a Bundle that fromBundle would reject.
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      __result.putBoolean("hideNavbar", true);
    }
    if (arguments.containsKey("channel")) {
      String channel = (String) arguments.get("channel");
      __result.putString("channel", channel);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", true);
    }
    if (arguments.containsKey("channel")) {
      String channel = (String) arguments.get("channel");
      __result.set("channel", channel);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ArticleListFragmentArgs that = (ArticleListFragmentArgs) object;
    // Key presence is compared before values. An instance with no hideNavbar entry is therefore
    // unequal to one storing true, even though both getters return true.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("channel") != that.arguments.containsKey("channel")) {
      return false;
    }
    // Null-safe comparison: two absent channels count as equal, while one absent and one present
    // do not.
    if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses getter values only; for hideNavbar true and channel "news" the result is 31 * (31 * 1 +
    // 1) + "news".hashCode(), which is 992 plus that string hash.
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
    return result;
  }

  @SuppressLint("RestrictedApi")
  @Override
  public String toString() {
    return "ArticleListFragmentArgs{"
        + "hideNavbar=" + getHideNavbar()
        + ", channel=" + getChannel()
        + "}";
  }

  /**
   * Mutable staging map for a new instance; build copies it, so one builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ArticleListFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String channel) {
      // With a null channel the constructor calls Logger2.fail and then throws, so no builder is
      // created without a channel.
      if (channel == null) {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("channel", channel);
    }

    @NonNull
    public ArticleListFragmentArgs build() {
      ArticleListFragmentArgs result = new ArticleListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @NonNull
    public Builder setChannel(@NonNull String channel) {
      // For null it calls Logger2.fail and returns null instead of this, leaving the stored
      // channel as it was.
      if (channel != null) {
        this.arguments.put("channel", channel);
      } else {
        Logger2.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
        return null;
      }
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // A builder made from a channel alone reports true until setHideNavbar is called.
      if (!arguments.containsKey("hideNavbar")) {
        return true;
      }
      return (boolean) arguments.get("hideNavbar");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannel() {
      return (String) arguments.get("channel");
    }
  }
}
