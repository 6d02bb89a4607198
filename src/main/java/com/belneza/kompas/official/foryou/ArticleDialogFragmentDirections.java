/*
 * Builds the typed navigation actions that lead from the article dialog to a comment list, a
 * comment report screen or the login screen. Each action class keeps its arguments in a HashMap
 * keyed by argument name and rejects null required strings both at construction and in setters.
 * getArguments copies the map into a Bundle, and getActionId gives the resource id of the action
 * to follow. The optional hideNavbar flag stays out of the map until it is set, and reads of it
 * then fall back to true. equals and hashCode compare the stored values together with the action
 * id.
 */
package com.belneza.kompas.official.foryou;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.MainNavigationDirections;
import com.belneza.kompas.official.R;

import java.util.HashMap;

public class ArticleDialogFragmentDirections {
  @NonNull
  public static NavigateToCommentList navigateToCommentList(@NonNull String guid,
      @NonNull String fromPage, @NonNull String sortBy, boolean allowComment) {
    // The constructor is private, so this factory is the only way to obtain the action; hideNavbar
    // is not a parameter and can only be added afterwards with setHideNavbar.
    return new NavigateToCommentList(guid, fromPage, sortBy, allowComment);
  }

  @NonNull
  public static NavigateToReportComment navigateToReportComment(@NonNull String guid,
      @NonNull String commentId, @NonNull String commentText, @NonNull String isParent) {
    return new NavigateToReportComment(guid, commentId, commentText, isParent);
  }

  @NonNull
  public static MainNavigationDirections.NavigateToLogin navigateToLogin(@NonNull String source) {
    // Delegates to MainNavigationDirections, so the login action and its source argument come from
    // the shared main graph rather than from a class in this file.
    return MainNavigationDirections.navigateToLogin(source);
  }

  public static class NavigateToCommentList implements NavDirections {
    /**
     * Values are either Strings or autoboxed Booleans, read back by casting; whether a key is
     * present matters, because an absent hideNavbar means "use the default".
     */
    private final HashMap arguments = new HashMap();

    private NavigateToCommentList(@NonNull String guid, @NonNull String fromPage,
        @NonNull String sortBy, boolean allowComment) {
      // @NonNull is only an annotation, so these runtime checks are what actually stop a Java
      // caller from passing null; the exception is thrown before the key is stored.
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      if (sortBy == null) {
        throw new IllegalArgumentException("Argument \"sortBy\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sortBy", sortBy);
      // A primitive boolean cannot be null, so it is stored without a check, and allowComment is
      // therefore always present after construction.
      this.arguments.put("allowComment", allowComment);
    }

    /**
     * Each setter overwrites the same key the constructor filled and returns this, so calls chain,
     * for example navigateToCommentList(g, p, s, true).setHideNavbar(false).
     */
    @NonNull
    public NavigateToCommentList setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    @NonNull
    public NavigateToCommentList setFromPage(@NonNull String fromPage) {
      if (fromPage == null) {
        throw new IllegalArgumentException("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromPage", fromPage);
      return this;
    }

    @NonNull
    public NavigateToCommentList setSortBy(@NonNull String sortBy) {
      if (sortBy == null) {
        throw new IllegalArgumentException("Argument \"sortBy\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sortBy", sortBy);
      return this;
    }

    @NonNull
    public NavigateToCommentList setAllowComment(boolean allowComment) {
      this.arguments.put("allowComment", allowComment);
      return this;
    }

    /**
     * This is the only place the key is ever put into the map, so until it is called both
     * getArguments and getHideNavbar report the default.
     */
    @NonNull
    public NavigateToCommentList setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // The guid, fromPage, sortBy and allowComment keys are always present from the constructor,
      // so their branches always run; the checks matter only for hideNavbar.
      Bundle __result = new Bundle();
      if (arguments.containsKey("guid")) {
        String guid = (String) arguments.get("guid");
        __result.putString("guid", guid);
      }
      if (arguments.containsKey("fromPage")) {
        String fromPage = (String) arguments.get("fromPage");
        __result.putString("fromPage", fromPage);
      }
      if (arguments.containsKey("sortBy")) {
        String sortBy = (String) arguments.get("sortBy");
        __result.putString("sortBy", sortBy);
      }
      if (arguments.containsKey("allowComment")) {
        boolean allowComment = (boolean) arguments.get("allowComment");
        __result.putBoolean("allowComment", allowComment);
      }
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
      return R.id.navigate_to_comment_list;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFromPage() {
      return (String) arguments.get("fromPage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSortBy() {
      return (String) arguments.get("sortBy");
    }

    @SuppressWarnings("unchecked")
    public boolean getAllowComment() {
      // Unboxing is only reliable because the constructor always stores allowComment; a missing
      // key would make the cast throw.
      return (boolean) arguments.get("allowComment");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // Uses the same default of true as getArguments, so the getter and the bundle never
      // disagree.
      return arguments.containsKey("hideNavbar") ? (boolean) arguments.get("hideNavbar") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToCommentList that = (NavigateToCommentList) object;
      // Presence is compared before value, so an action with hideNavbar explicitly set to true is
      // not equal to one left at the default, although both report true. hashCode uses only
      // getHideNavbar, so the two still hash alike, which equals permits.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
        return false;
      }
      if (getGuid() != null ? !getGuid().equals(that.getGuid()) : that.getGuid() != null) {
        return false;
      }
      if (arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
        return false;
      }
      if (getFromPage() != null ? !getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
        return false;
      }
      if (arguments.containsKey("sortBy") != that.arguments.containsKey("sortBy")) {
        return false;
      }
      if (getSortBy() != null ? !getSortBy().equals(that.getSortBy()) : that.getSortBy() != null) {
        return false;
      }
      if (arguments.containsKey("allowComment") != that.arguments.containsKey("allowComment")) {
        return false;
      }
      if (getAllowComment() != that.getAllowComment()) {
        return false;
      }
      // getActionId returns a constant for the class and the class was already matched, so this
      // check cannot fail here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Each field is folded in with the 31-multiplier scheme: starting from 1, hideNavbar=true
      // gives 31*1+1 = 32 before the guid hash is mixed in.
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + (getGuid() != null ? getGuid().hashCode() : 0);
      result = 31 * result + (getFromPage() != null ? getFromPage().hashCode() : 0);
      result = 31 * result + (getSortBy() != null ? getSortBy().hashCode() : 0);
      result = 31 * result + (getAllowComment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the effective hideNavbar, so a defaulted flag appears as true and does not look
      // unset.
      return "NavigateToCommentList(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", guid=" + getGuid()
          + ", fromPage=" + getFromPage()
          + ", sortBy=" + getSortBy()
          + ", allowComment=" + getAllowComment()
          + "}";
    }
  }

  /**
   * Follows the same map-backed pattern as the comment-list action, but all four constructor
   * arguments are required Strings, isParent included, and there is no allowComment.
   */
  @SuppressWarnings("unchecked")
  public static class NavigateToReportComment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToReportComment(@NonNull String guid, @NonNull String commentId,
        @NonNull String commentText, @NonNull String isParent) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      if (commentId == null) {
        throw new IllegalArgumentException("Argument \"commentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commentId", commentId);
      if (commentText == null) {
        throw new IllegalArgumentException("Argument \"commentText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commentText", commentText);
      if (isParent == null) {
        throw new IllegalArgumentException("Argument \"isParent\" is marked as non-null but was passed a null value.");
      }
      // Every required key is stored only after its null check, so a successfully built instance
      // always holds all four strings.
      this.arguments.put("isParent", isParent);
    }

    @NonNull
    public NavigateToReportComment setGuid(@NonNull String guid) {
      if (guid == null) {
        throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("guid", guid);
      return this;
    }

    @NonNull
    public NavigateToReportComment setCommentId(@NonNull String commentId) {
      if (commentId == null) {
        throw new IllegalArgumentException("Argument \"commentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commentId", commentId);
      return this;
    }

    @NonNull
    public NavigateToReportComment setCommentText(@NonNull String commentText) {
      if (commentText == null) {
        throw new IllegalArgumentException("Argument \"commentText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("commentText", commentText);
      return this;
    }

    @NonNull
    public NavigateToReportComment setIsParent(@NonNull String isParent) {
      if (isParent == null) {
        throw new IllegalArgumentException("Argument \"isParent\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isParent", isParent);
      return this;
    }

    @NonNull
    public NavigateToReportComment setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // As in the comment-list action, the four string keys are always present, and only
      // hideNavbar can be missing and defaulted.
      Bundle __result = new Bundle();
      if (arguments.containsKey("guid")) {
        String guid = (String) arguments.get("guid");
        __result.putString("guid", guid);
      }
      if (arguments.containsKey("commentId")) {
        String commentId = (String) arguments.get("commentId");
        __result.putString("commentId", commentId);
      }
      if (arguments.containsKey("commentText")) {
        String commentText = (String) arguments.get("commentText");
        __result.putString("commentText", commentText);
      }
      if (arguments.containsKey("isParent")) {
        String isParent = (String) arguments.get("isParent");
        __result.putString("isParent", isParent);
      }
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
      return R.id.navigate_to_report_comment;
    }

    @NonNull
    public String getGuid() {
      return (String) arguments.get("guid");
    }

    @NonNull
    public String getCommentId() {
      return (String) arguments.get("commentId");
    }

    @NonNull
    public String getCommentText() {
      return (String) arguments.get("commentText");
    }

    @NonNull
    public String getIsParent() {
      return (String) arguments.get("isParent");
    }

    public boolean getHideNavbar() {
      // With no stored value this returns true, matching the fallback used when the bundle is
      // built.
      return arguments.containsKey("hideNavbar") ? (boolean) arguments.get("hideNavbar") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Fields are checked in the same order as the comment-list action, with commentId,
      // commentText and isParent taking the place of fromPage, sortBy and allowComment.
      NavigateToReportComment that = (NavigateToReportComment) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("guid") != that.arguments.containsKey("guid")) {
        return false;
      }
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
      // Uses the same fields as equals apart from key presence, so two objects that are equal
      // always produce the same hash.
      int result = 1;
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
