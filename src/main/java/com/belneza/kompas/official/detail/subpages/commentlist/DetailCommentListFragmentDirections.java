/*
 * Builds the navigation actions that leave the comment list screen, with one static factory per
 * destination. Each factory returns a fresh object that carries an action id and the arguments
 * passed in. Only the report-comment action is defined here. It keeps its values in a map, rejects
 * null strings at construction, and turns the map into a Bundle on demand, filling in hideNavbar
 * with true when it was never set. The private constructor means the factories are reached only
 * statically.
 */
package com.belneza.kompas.official.detail.subpages.commentlist;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belneza.kompas.official.R;

import java.util.HashMap;

import unnamed.NavDirections;
import unnamed.NavigateToArticleDialog;
import unnamed.NavigateToCommentListAction;
import unnamed.NavigateToDetailAction;
import unnamed.NavigateToLoginAction;
import unnamed.NavigateToShareDialogAction;
import unnamed.ThrowHelper;
import unnamed.WebViewArgs;

public class DetailCommentListFragmentDirections {
  private DetailCommentListFragmentDirections() {
  }

  @NonNull
  public static NavigateToArticleDialog navigateToArticleDialog(boolean hideNavbar,
      @NonNull String channel, @NonNull String commentId, @NonNull String guid, long href,
      @NonNull String link, @NonNull String title) {
    // The arguments go to the constructor in the same order. href is the only long and hideNavbar
    // the only boolean, so swapping any two of the five String arguments still compiles but sends
    // the wrong values.
    return new NavigateToArticleDialog(hideNavbar, channel, commentId, guid, href, link, title);
  }

  @NonNull
  public static NavigateToCommentListAction navigateToCommentList(@NonNull String guid,
      @NonNull String sortBy, @NonNull String version, boolean allowComment) {
    return new NavigateToCommentListAction(guid, sortBy, version, allowComment);
  }

  @NonNull
  public static NavDirections navigateToDetail() {
    // Unlike the other factories, this action takes no arguments here. It is built only from the
    // R.id.navigateToDetail destination id.
    return new NavigateToDetailAction(R.id.navigateToDetail);
  }

  @NonNull
  public static NavigateToLoginAction navigateToLogin(@NonNull String fromPage) {
    return new NavigateToLoginAction(fromPage);
  }

  @NonNull
  public static NavigateToReportComment navigateToReportComment(@NonNull String guid,
      @NonNull String commentId, @NonNull String commentText, @NonNull String isParent) {
    // isParent travels as a String rather than a boolean, so getArguments writes it with
    // putString, not putBoolean.
    return new NavigateToReportComment(guid, commentId, commentText, isParent);
  }

  @NonNull
  public static NavigateToShareDialogAction navigateToShareDialog(@NonNull String imageUrl,
      @NonNull String shareMessage, @NonNull String guid, @NonNull String link) {
    return new NavigateToShareDialogAction(imageUrl, shareMessage, guid, link);
  }

  @NonNull
  public static WebViewArgs navigateToWebView(@NonNull String url, @NonNull String title) {
    // url and title reach WebViewArgs unchanged, and this factory makes no null check of its own.
    return new WebViewArgs(url, title);
  }

  /**
   * Keeps its values in an untyped map keyed by argument name, so each getter casts back to its
   * type. Which keys are present decides both what getArguments writes and what equals compares.
   */
  public static class NavigateToReportComment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToReportComment(@NonNull String guid,
        @NonNull String commentId, @NonNull String commentText, @NonNull String isParent) {
      // Each of the four strings is checked before it is stored. If the ThrowHelper call returns,
      // throw null still ends construction with a NullPointerException, so no half-filled action
      // is returned.
      if (guid == null) {
        ThrowHelper.throwIllegalArgument("Argument \"guid\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("guid", guid);
      if (commentId == null) {
        ThrowHelper.throwIllegalArgument("Argument \"commentId\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("commentId", commentId);
      if (commentText == null) {
        ThrowHelper.throwIllegalArgument("Argument \"commentText\" is marked as non-null but was passed a null value.");
        throw null;
      }
      this.arguments.put("commentText", commentText);
      if (isParent == null) {
        ThrowHelper.throwIllegalArgument("Argument \"isParent\" is marked as non-null but was passed a null value.");
        throw null;
      }
      // After construction all four string keys are present. hideNavbar stays absent until
      // setHideNavbar is called.
      this.arguments.put("isParent", isParent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToReportComment setGuid(@NonNull String guid) {
      if (guid == null) {
        ThrowHelper.throwIllegalArgument("Argument \"guid\" is marked as non-null but was passed a null value.");
        return null;
      }
      // Overwrites the value the constructor stored, and returns this so calls can chain; the
      // other string setters work the same way.
      this.arguments.put("guid", guid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToReportComment setCommentId(@NonNull String commentId) {
      if (commentId == null) {
        ThrowHelper.throwIllegalArgument("Argument \"commentId\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("commentId", commentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToReportComment setCommentText(@NonNull String commentText) {
      if (commentText == null) {
        ThrowHelper.throwIllegalArgument("Argument \"commentText\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("commentText", commentText);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToReportComment setIsParent(@NonNull String isParent) {
      if (isParent == null) {
        ThrowHelper.throwIllegalArgument("Argument \"isParent\" is marked as non-null but was passed a null value.");
        return null;
      }
      this.arguments.put("isParent", isParent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToReportComment setHideNavbar(boolean hideNavbar) {
      // Stored in the map as a boxed Boolean. Once set, the key is present even when the value
      // equals the default true, and equals later tells these two states apart.
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    public int getActionId() {
      // This destination action id is also compared in equals and mixed into hashCode.
      return R.id.navigateToReportComment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so edits to the returned Bundle do not flow back into
      // the map.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("guid")) {
        String guid = (String) arguments.get("guid");
        __outArguments.putString("guid", guid);
      }
      if (arguments.containsKey("commentId")) {
        String commentId = (String) arguments.get("commentId");
        __outArguments.putString("commentId", commentId);
      }
      if (arguments.containsKey("commentText")) {
        String commentText = (String) arguments.get("commentText");
        __outArguments.putString("commentText", commentText);
      }
      if (arguments.containsKey("isParent")) {
        String isParent = (String) arguments.get("isParent");
        __outArguments.putString("isParent", isParent);
      }
      // hideNavbar falls back to true when never set, so the Bundle always carries the key. For
      // example, an action built with no setHideNavbar call yields hideNavbar=true.
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __outArguments.putBoolean("hideNavbar", hideNavbar);
      } else {
        __outArguments.putBoolean("hideNavbar", true);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuid() {
      // The constructor always stores a non-null guid, so this cast returns a value; the same
      // holds for the other three string getters.
      return (String) arguments.get("guid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCommentId() {
      return (String) arguments.get("commentId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCommentText() {
      return (String) arguments.get("commentText");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIsParent() {
      return (String) arguments.get("isParent");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // Uses the same default as getArguments, so reading the flag and bundling it agree.
      if (!arguments.containsKey("hideNavbar")) {
        return true;
      }
      return (boolean) arguments.get("hideNavbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToReportComment that = (NavigateToReportComment) object;
      // Presence of hideNavbar is compared before its value. An action given setHideNavbar(true)
      // and one never set both read true, yet they are not equal.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
        return false;
      }
      // These null-tolerant comparisons also cover absent keys, although the constructor always
      // fills all four strings.
      if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the fields together with the multiplier 31, starting from 1. hideNavbar contributes
      // 1 for true, so the first step gives 31*1+1=32. Presence of hideNavbar is not hashed, so
      // the two unequal objects described in equals share a hash, which the equals contract
      // allows.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + (getCommentId() != null ? getCommentId().hashCode() : 0);
      result = 31 * result + (getCommentText() != null ? getCommentText().hashCode() : 0);
      result = 31 * result + (getIsParent() != null ? getIsParent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints hideNavbar through its getter, so an unset flag shows as true.
      return "NavigateToReportComment(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", guid=" + getGuid()
          + ", commentId=" + getCommentId()
          + ", commentText=" + getCommentText()
          + ", isParent=" + getIsParent()
          + "}";
    }
  }
}
