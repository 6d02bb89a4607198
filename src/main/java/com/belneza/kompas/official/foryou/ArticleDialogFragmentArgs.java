/*
 * Holds the eleven navigation arguments for an article dialog in one map keyed by argument name,
 * and converts them to and from a Bundle or a SavedStateHandle. The two factories read every key
 * and throw IllegalArgumentException when a required one is missing or, for guid, channel, title
 * and link, null. They fill defaults for the optional ones, so every instance they build holds all
 * eleven keys. Typed getters cast entries back out of the map, and toBundle and toSavedStateHandle
 * write them back under the same names, so a round trip through either form yields an equal
 * object. equals, hashCode and toString read values through the getters.
 */
package com.belneza.kompas.official.foryou;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ArticleDialogFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters cast entries out of it, so each key
   * must be stored with the type its getter expects: Boolean for hideNavbar, Long for date, String
   * otherwise.
   */
  private final HashMap arguments = new HashMap();

  private ArticleDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ArticleDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to argumentsMap do not
    // reach it.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Starts from an empty map and fills every key below, either from the bundle or from a
    // default, unless a required argument makes it throw first.
    ArticleDialogFragmentArgs __result = new ArticleDialogFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel its contents with this
    // class's loader.
    bundle.setClassLoader(ArticleDialogFragmentArgs.class.getClassLoader());
    // hideNavbar is the only argument with a non-null default: an absent key means true, so only
    // an explicit false stored under the key yields false from getHideNavbar.
    if (bundle.containsKey("hideNavbar")) {
      boolean hideNavbar;
      // getBoolean yields false when the stored value is not a boolean, so a mistyped entry reads
      // as false rather than failing.
      hideNavbar = bundle.getBoolean("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    // guid, channel, title and link are required and non-null: a missing key or a key stored with
    // null both throw, stopping at the first failing argument in this order.
    if (bundle.containsKey("guid")) {
      String guid;
      guid = bundle.getString("guid");
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("guid", guid);
    } else {
      throw new IllegalArgumentException("Required argument \"guid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("channel")) {
      String channel;
      channel = bundle.getString("channel");
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channel", channel);
    } else {
      throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("date")) {
      long date;
      // getLong returns 0 when the stored value is not a long, so a date of the wrong type reads
      // as 0; only an absent key is rejected.
      date = bundle.getLong("date");
      __result.arguments.put("date", date);
    } else {
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("thumbnail")) {
      String thumbnail;
      // thumbnail must be present but may hold null, which matches getThumbnail being marked
      // @Nullable.
      thumbnail = bundle.getString("thumbnail");
      __result.arguments.put("thumbnail", thumbnail);
    } else {
      throw new IllegalArgumentException("Required argument \"thumbnail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("link")) {
      String link;
      link = bundle.getString("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    // The last four arguments are optional; an absent key is stored as an explicit null so that
    // the map still contains it and equals sees matching key presence.
    if (bundle.containsKey("commentId")) {
      String commentId;
      commentId = bundle.getString("commentId");
      __result.arguments.put("commentId", commentId);
    } else {
      __result.arguments.put("commentId", null);
    }
    if (bundle.containsKey("commentText")) {
      String commentText;
      commentText = bundle.getString("commentText");
      __result.arguments.put("commentText", commentText);
    } else {
      __result.arguments.put("commentText", null);
    }
    if (bundle.containsKey("isParent")) {
      String isParent;
      isParent = bundle.getString("isParent");
      __result.arguments.put("isParent", isParent);
    } else {
      __result.arguments.put("isParent", null);
    }
    if (bundle.containsKey("isMine")) {
      String isMine;
      isMine = bundle.getString("isMine");
      __result.arguments.put("isMine", isMine);
    } else {
      __result.arguments.put("isMine", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Mirrors fromBundle key for key, with the same required arguments, null checks and defaults,
    // but reads from a SavedStateHandle, which needs no class loader.
    ArticleDialogFragmentArgs __result = new ArticleDialogFragmentArgs();
    if (savedStateHandle.contains("hideNavbar")) {
      boolean hideNavbar;
      // The stored value is unboxed into a primitive, so it must be a non-null Boolean; the same
      // holds for date below, which must be a non-null Long.
      hideNavbar = savedStateHandle.get("hideNavbar");
      __result.arguments.put("hideNavbar", hideNavbar);
    } else {
      __result.arguments.put("hideNavbar", true);
    }
    if (savedStateHandle.contains("guid")) {
      String guid;
      guid = savedStateHandle.get("guid");
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("guid", guid);
    } else {
      throw new IllegalArgumentException("Required argument \"guid\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("channel")) {
      String channel;
      channel = savedStateHandle.get("channel");
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channel", channel);
    } else {
      throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("date")) {
      long date;
      date = savedStateHandle.get("date");
      __result.arguments.put("date", date);
    } else {
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("thumbnail")) {
      String thumbnail;
      thumbnail = savedStateHandle.get("thumbnail");
      __result.arguments.put("thumbnail", thumbnail);
    } else {
      throw new IllegalArgumentException("Required argument \"thumbnail\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("link")) {
      String link;
      link = savedStateHandle.get("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("commentId")) {
      String commentId;
      commentId = savedStateHandle.get("commentId");
      __result.arguments.put("commentId", commentId);
    } else {
      __result.arguments.put("commentId", null);
    }
    if (savedStateHandle.contains("commentText")) {
      String commentText;
      commentText = savedStateHandle.get("commentText");
      __result.arguments.put("commentText", commentText);
    } else {
      __result.arguments.put("commentText", null);
    }
    if (savedStateHandle.contains("isParent")) {
      String isParent;
      isParent = savedStateHandle.get("isParent");
      __result.arguments.put("isParent", isParent);
    } else {
      __result.arguments.put("isParent", null);
    }
    if (savedStateHandle.contains("isMine")) {
      String isMine;
      isMine = savedStateHandle.get("isMine");
      __result.arguments.put("isMine", isMine);
    } else {
      __result.arguments.put("isMine", null);
    }
    return __result;
  }

  /**
   * Unboxes the stored Boolean; every factory in this class puts this key, so the lookup finds a
   * value.
   */
  public boolean getHideNavbar() {
    return (boolean) arguments.get("hideNavbar");
  }

  @NonNull
  public String getGuid() {
    // Never null for instances built by the factories, which reject a null guid; the same holds
    // for getChannel, getTitle and getLink.
    return (String) arguments.get("guid");
  }

  @NonNull
  public String getChannel() {
    return (String) arguments.get("channel");
  }

  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  public long getDate() {
    // Unboxes the stored Long; for date, every factory either stores a value or throws, so it is
    // present in any instance they return.
    return (long) arguments.get("date");
  }

  @Nullable
  public String getThumbnail() {
    return (String) arguments.get("thumbnail");
  }

  @NonNull
  public String getLink() {
    return (String) arguments.get("link");
  }

  /**
   * Returns null both when the caller passed null and when the argument was omitted, since the
   * factories store an omitted comment field as null.
   */
  @Nullable
  public String getCommentId() {
    return (String) arguments.get("commentId");
  }

  @Nullable
  public String getCommentText() {
    return (String) arguments.get("commentText");
  }

  @Nullable
  public String getIsParent() {
    return (String) arguments.get("isParent");
  }

  @Nullable
  public String getIsMine() {
    return (String) arguments.get("isMine");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each argument under the same key it was read from, so fromBundle on the result
    // rebuilds an equal object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.putBoolean("hideNavbar", hideNavbar);
    } else {
      // The else branches repeat the factories' defaults and run only if the map lacks the key;
      // required keys have no else and are skipped when absent.
      __result.putBoolean("hideNavbar", true);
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
      // Unboxing to long here means the map must hold a non-null Long for date whenever the key
      // exists.
      long date = (long) arguments.get("date");
      __result.putLong("date", date);
    }
    if (arguments.containsKey("thumbnail")) {
      String thumbnail = (String) arguments.get("thumbnail");
      // putString stores a null thumbnail as a real entry, so fromBundle's containsKey check still
      // passes and the required-argument check is satisfied.
      __result.putString("thumbnail", thumbnail);
    }
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.putString("link", link);
    }
    if (arguments.containsKey("commentId")) {
      String commentId = (String) arguments.get("commentId");
      __result.putString("commentId", commentId);
    } else {
      // Writing null explicitly keeps the key present, matching what the factories do for an
      // omitted optional argument.
      __result.putString("commentId", null);
    }
    if (arguments.containsKey("commentText")) {
      String commentText = (String) arguments.get("commentText");
      __result.putString("commentText", commentText);
    } else {
      __result.putString("commentText", null);
    }
    if (arguments.containsKey("isParent")) {
      String isParent = (String) arguments.get("isParent");
      __result.putString("isParent", isParent);
    } else {
      __result.putString("isParent", null);
    }
    if (arguments.containsKey("isMine")) {
      String isMine = (String) arguments.get("isMine");
      __result.putString("isMine", isMine);
    } else {
      __result.putString("isMine", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same mapping as toBundle, but values are set on a fresh SavedStateHandle, so
    // fromSavedStateHandle on the result gives back an equal object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hideNavbar")) {
      boolean hideNavbar = (boolean) arguments.get("hideNavbar");
      __result.set("hideNavbar", hideNavbar);
    } else {
      __result.set("hideNavbar", true);
    }
    if (arguments.containsKey("guid")) {
      String guid = (String) arguments.get("guid");
      __result.set("guid", guid);
    }
    if (arguments.containsKey("channel")) {
      String channel = (String) arguments.get("channel");
      __result.set("channel", channel);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("date")) {
      long date = (long) arguments.get("date");
      __result.set("date", date);
    }
    if (arguments.containsKey("thumbnail")) {
      String thumbnail = (String) arguments.get("thumbnail");
      __result.set("thumbnail", thumbnail);
    }
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.set("link", link);
    }
    if (arguments.containsKey("commentId")) {
      String commentId = (String) arguments.get("commentId");
      __result.set("commentId", commentId);
    } else {
      __result.set("commentId", null);
    }
    if (arguments.containsKey("commentText")) {
      String commentText = (String) arguments.get("commentText");
      __result.set("commentText", commentText);
    } else {
      __result.set("commentText", null);
    }
    if (arguments.containsKey("isParent")) {
      String isParent = (String) arguments.get("isParent");
      __result.set("isParent", isParent);
    } else {
      __result.set("isParent", null);
    }
    if (arguments.containsKey("isMine")) {
      String isMine = (String) arguments.get("isMine");
      __result.set("isMine", isMine);
    } else {
      __result.set("isMine", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass rather than instanceof means a subclass instance never equals an instance of this
    // class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // The class check above makes this cast succeed.
    ArticleDialogFragmentArgs that = (ArticleDialogFragmentArgs) object;
    // Compares argument by argument in declaration order and returns false at the first
    // difference; for each one, key presence must match before the values are compared.
    if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
      return false;
    }
    // Null-safe string comparison: two nulls count as equal, a null and a non-null do not.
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
    // date is compared as a primitive long, so no boxing or null check is involved.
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
    // Reaching here means all eleven arguments matched in presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the argument values with the multiply-by-31 scheme in the same order as equals, so
    // equal objects give equal hashes; a null string contributes 0 and hideNavbar contributes 1 or
    // 0.
    int result = 1;
    result = 31 * result + (getHideNavbar() ? 1 : 0);
    result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
    result = 31 * result + (getChannel() != null ? getChannel().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Folds the long into an int by XOR of its high and low halves: for date = 4294967297 (high
    // half 1, low half 1), date ^ (date >>> 32) is 4294967296, whose low 32 bits are 0.
    result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
    result = 31 * result + (getThumbnail() != null ? getThumbnail().hashCode() : 0);
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    result = 31 * result + (getCommentId() != null ? getCommentId().hashCode() : 0);
    result = 31 * result + (getCommentText() != null ? getCommentText().hashCode() : 0);
    result = 31 * result + (getIsParent() != null ? getIsParent().hashCode() : 0);
    result = 31 * result + (getIsMine() != null ? getIsMine().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Builds a readable dump of every argument; null optional fields print as the text null.
    return "ArticleDialogFragmentArgs{"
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
