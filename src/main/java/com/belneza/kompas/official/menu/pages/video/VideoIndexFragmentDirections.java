/*
 * Builds the navigation actions that lead away from the video index screen. Two of them are nested
 * classes implementing q_2, and each keeps its arguments in a map keyed by name. Each turns that
 * map into a Bundle in getArguments and reports an id taken from a static field of O1_2 through
 * getActionId. The other eight factories pass their parameters unchanged to static methods on Z_2
 * and return what those methods give back. Wherever hideNavbar is not set, it defaults to true.
 */
package com.belneza.kompas.official.menu.pages.video;

import G1.O1_2;
import G1.Z_2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import m0.q_2;

public class VideoIndexFragmentDirections {
  private VideoIndexFragmentDirections() {
  }

  /**
   * Starts with an empty map, so getArguments writes hideNavbar as true unless setHideNavbar is
   * called on the result.
   */
  @NonNull
  public static NavigateToVideoDetail navigateToVideoDetail() {
    return new NavigateToVideoDetail();
  }

  /**
   * channel and tag must be non-null; if either is null, the constructor throws
   * IllegalArgumentException before any action object is returned.
   */
  @NonNull
  public static NavigateToVideoList navigateToVideoList(@NonNull String channel, @NonNull
      String tag, int totalPage) {
    return new NavigateToVideoList(channel, tag, totalPage);
  }

  @NonNull
  public static Z_2.b_2 navigateToArticleDialog(boolean isCommentAvalaiable,
      @NonNull String articleId, @NonNull String title, @NonNull String link, long likeCount,
      String mode, @NonNull String section) {
    return Z_2.a(isCommentAvalaiable, articleId, title, link, likeCount, mode, section);
  }

  @NonNull
  public static Z_2.c_2 navigateToCommentList(@NonNull String targetId, @NonNull
      String targetType, @NonNull String title, boolean createAction) {
    return Z_2.b(targetId, targetType, title, createAction);
  }

  @NonNull
  public static Z_2.d_2 navigateToDetail(@NonNull String id, @NonNull String slug) {
    return Z_2.c(id, slug);
  }

  @NonNull
  public static Z_2.e_2 navigateToInteraction(@NonNull String targetId) {
    return Z_2.d(targetId);
  }

  @NonNull
  public static Z_2.f_2 navigateToLogin(@NonNull String route) {
    return Z_2.e(route);
  }

  @NonNull
  public static Z_2.g_2 navigateToShareDialog(@NonNull String title,
      @NonNull String link, @NonNull String typePlatform) {
    return Z_2.f(title, link, typePlatform);
  }

  @NonNull
  public static Z_2.h_2 navigateToSubscriptionPackage(@NonNull String route,
      @NonNull String recommendationYn) {
    return Z_2.g(route, recommendationYn);
  }

  @NonNull
  public static Z_2.i_2 navigateToWebView(@NonNull String title, @NonNull String link) {
    return Z_2.h(title, link);
  }

  /**
   * An action whose only argument is the optional hideNavbar; setHideNavbar returns this, so the
   * call can be chained onto the factory result.
   */
  public static class NavigateToVideoDetail implements q_2 {
    private final HashMap arguments = new HashMap();

    private NavigateToVideoDetail() {
    }

    @NonNull
    public NavigateToVideoDetail setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes true when setHideNavbar was never called, which matches the default in
      // getHideNavbar.
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
    }

    @Override
    public int getActionId() {
      return O1_2.E6;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToVideoDetail that = (NavigateToVideoDetail) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      // Both sides read the same O1_2 field, so two instances of this class differ only in
      // hideNavbar.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With the default hideNavbar: 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToVideoDetail(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  public static class NavigateToVideoList implements q_2 {
    private final HashMap arguments = new HashMap();

    private NavigateToVideoList(@NonNull String channel, @NonNull String tag, int totalPage) {
      // @NonNull is only an annotation, so the null check is repeated at runtime; channel is
      // checked before tag, so a call with both null reports channel.
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      // totalPage is autoboxed to Integer, and any int is accepted, including 0 or a negative
      // value.
      this.arguments.put("totalPage", totalPage);
    }

    @NonNull
    public NavigateToVideoList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @NonNull
    public NavigateToVideoList setChannel(@NonNull String channel) {
      // Keeps the constructor's rule, so a null channel can never be stored later either.
      if (channel == null) {
        throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel", channel);
      return this;
    }

    @NonNull
    public NavigateToVideoList setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @NonNull
    public NavigateToVideoList setTotalPage(int totalPage) {
      this.arguments.put("totalPage", totalPage);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets channel, tag and totalPage, so hideNavbar is the only key that
      // can fall back to its default of true.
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
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __result.putString("tag", tag);
      }
      if (arguments.containsKey("totalPage")) {
        int totalPage = (int) arguments.get("totalPage");
        __result.putInt("totalPage", totalPage);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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

    @SuppressWarnings("unchecked")
    public int getTotalPage() {
      // Unboxes the stored Integer; the constructor always stores one and nothing removes it, so
      // the key is never missing here.
      return (int) arguments.get("totalPage");
    }

    @Override
    public int getActionId() {
      return O1_2.G6;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToVideoList that = (NavigateToVideoList) object;
      // Presence is checked before each value; because channel, tag and totalPage are always
      // present, hideNavbar is the only key whose presence can differ.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Each step multiplies by 31 and adds one field's hash, and int overflow wraps silently; the
      // default hideNavbar contributes 32 after the first step.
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
}
