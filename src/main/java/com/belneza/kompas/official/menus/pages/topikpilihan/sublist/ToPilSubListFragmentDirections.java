/*
 * Builds navigation action objects. Each of the two static factories returns an action that
 * implements n and keeps its arguments in a map keyed by name. The action exposes those arguments
 * through getArguments as a fresh Bundle and gives a fixed resource id through getActionId.
 * NavigateToArticleDialog carries the guid, channel, title, thumbnail and link strings plus a long
 * date; NavigateToDetail carries guid and origin. Constructors and setters reject null strings
 * with IllegalArgumentException, and setters return the same object so calls can be chained.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan.sublist;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.n;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public class ToPilSubListFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only entry points.
   */
  private ToPilSubListFragmentDirections() {
  }

  /**
   * Returns a new action on every call. A null in any String parameter throws
   * IllegalArgumentException from the constructor, so no object is returned.
   */
  @NonNull
  public static NavigateToArticleDialog navigateToArticleDialog(@NonNull String guid,
      @NonNull String channel, @NonNull String title, long date, @NonNull String thumbnail,
      @NonNull String link) {
    return new NavigateToArticleDialog(guid, channel, title, date, thumbnail, link);
  }

  /**
   * Same pattern as the dialog action, with two required strings.
   */
  @NonNull
  public static NavigateToDetail navigateToDetail(@NonNull String guid, @NonNull String origin) {
    return new NavigateToDetail(guid, origin);
  }

  public static class NavigateToArticleDialog implements n {
    /**
     * Maps each argument name to its value. Values are Strings, except "date", which is stored as
     * a boxed Long.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToArticleDialog(@NonNull String guid, @NonNull String channel,
        @NonNull String title, long date, @NonNull String thumbnail, @NonNull String link) {
      // Each string is checked just before it is stored, in parameter order. If several are null,
      // the first of guid, channel, title, thumbnail and link decides which message is thrown.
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
      // date is a primitive long and can never be null, so it is stored without a check and
      // autoboxed to a Long.
      this.arguments.put("date", date);
      if (thumbnail == null) {
        throw new IllegalArgumentException("Argument \"thumbnail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("thumbnail", thumbnail);
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToArticleDialog setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToArticleDialog setChannel(@NonNull String channel) {
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToArticleDialog setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToArticleDialog setDate(long date) {
      // Needs no null check because the parameter is primitive.
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToArticleDialog setThumbnail(@NonNull String thumbnail) {
      if (thumbnail == null) {
        throw new IllegalArgumentException("Argument \"thumbnail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("thumbnail", thumbnail);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToArticleDialog setLink(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes to the returned Bundle never reach the map.
      // The constructor fills all six keys and setters only replace them, so every presence check
      // here succeeds.
      Bundle __result = new Bundle();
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
        // Unboxes the stored Long; the cast is valid because only Longs are put under "date".
        long date = (long) arguments.get("date");
        __result.putLong("date", date);
      }
      if (arguments.containsKey("thumbnail")) {
        String thumbnail = (String) arguments.get("thumbnail");
        __result.putString("thumbnail", thumbnail);
      }
      if (arguments.containsKey("link")) {
        String link = (String) arguments.get("link");
        __result.putString("link", link);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Returns the same generated resource id for every instance of this class.
      return R.id.navigateToArticleDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getChannel() {
      return (String) arguments.get("channel");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public long getDate() {
      // Unboxing depends on "date" being present, which the constructor guarantees for every
      // instance.
      return (long) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getThumbnail() {
      return (String) arguments.get("thumbnail");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLink() {
      return (String) arguments.get("link");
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
      NavigateToArticleDialog that = (NavigateToArticleDialog) object;
      // Checks each argument for presence and then for value: strings with a null-safe equals, and
      // date with ==. The action id is compared last.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Folds the 64-bit date into 32 bits by XORing its high and low halves. For example, date 1L
      // << 32 gives (2^32 ^ 1) cast to int, which is 1.
      result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
      result = 31 * result + (getThumbnail() != null ? getThumbnail().hashCode() : 0);
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      // Arguments are mixed in the same order that equals compares them, with the action id last;
      // int overflow simply wraps.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text showing the action id and all six argument values.
      return "NavigateToArticleDialog(actionId=" + getActionId() + "){"
          + "guid=" + getGuid()
          + ", channel=" + getChannel()
          + ", title=" + getTitle()
          + ", date=" + getDate()
          + ", thumbnail=" + getThumbnail()
          + ", link=" + getLink()
          + "}";
    }
  }

  public static class NavigateToDetail implements n {
    /**
     * Holds "guid" and "origin", both non-null Strings set by the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToDetail(@NonNull String guid, @NonNull String origin) {
      // guid is checked and stored before origin, so when both are null the guid message is the
      // one thrown.
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToDetail setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavigateToDetail setOrigin(@NonNull String origin) {
      // Uses the same null rule as the constructor, so origin can never become null after
      // construction.
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, with both strings stored under their own argument names.
      Bundle __result = new Bundle();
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

    @Override
    @IdRes
    public int getActionId() {
      // Returns the same generated resource id for every instance of this class.
      return R.id.navigateToDetail;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrigin() {
      return (String) arguments.get("origin");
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
      NavigateToDetail that = (NavigateToDetail) object;
      // Compares guid, then origin, each by presence and then by null-safe value, and finally the
      // action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // For guid g, origin o and action id a, the result is ((31 + g.hashCode()) * 31 +
      // o.hashCode()) * 31 + a, with int overflow wrapping.
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text showing the action id followed by both argument values.
      return "NavigateToDetail(actionId=" + getActionId() + "){"
          + "guid=" + getGuid()
          + ", origin=" + getOrigin()
          + "}";
    }
  }
}
