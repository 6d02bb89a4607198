/*
 * Static factories for the navigation actions that start from the contributor dialog. Each factory
 * builds the directions object for one destination by passing its arguments straight to that
 * object's constructor. NavigateToContributor is the one action defined here. It keeps its
 * arguments in a map and rejects null strings. It leaves hideNavbar unset until setHideNavbar is
 * called, and it turns the map into a Bundle for the navigation component together with its action
 * id.
 */
package com.belneza.kompas.official.detail;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.belneza.kompas.official.R;

import java.util.HashMap;

import unnamed.DetailAction;
import unnamed.Errors;
import androidx.navigation.NavDirections;
import unnamed.NavigateToArticleDialogArgs;
import unnamed.NavigateToBundleArgs;
import unnamed.NavigateToCommentListDirections;
import unnamed.NavigateToInteractionDirections;
import unnamed.NavigateToInterestArgs;
import unnamed.NavigateToLoginDialogAction;
import unnamed.NavigateToLoginDirections;
import unnamed.NavigateToShareDialog;
import unnamed.ProfileAction;
import unnamed.SubscriptionPackageArgs;
import unnamed.WebViewAction;

public class ContributorDialogFragmentDirections {

	/**
	 * Private and empty, so the class is never instantiated and is used only through its static
	 * factories.
	 */
	private ContributorDialogFragmentDirections() {
	}

	/**
	 * Each factory only forwards its arguments, in the same order, to a constructor, and does no
	 * checking or defaulting of its own.
	 */
	@NonNull
	public static NavigateToArticleDialogArgs navigateToArticleDialog(boolean hideNavbar, @NonNull String channel,
																	  @NonNull String commentId,
																	  @NonNull String commentText, long dateline,
																	  @NonNull String guid, @NonNull String title) {
		return new NavigateToArticleDialogArgs(hideNavbar, channel, commentId, commentText, dateline, guid, title);
	}

	@NonNull
	public static NavigateToCommentListDirections navigateToCommentList(@NonNull String channel,
																		@NonNull String guid, @NonNull String sort,
																		boolean isAllowedComment) {
		return new NavigateToCommentListDirections(channel, guid, sort, isAllowedComment);
	}

	@NonNull
	public static NavigateToContributor navigateToContributor(int authorId, @NonNull String authorName,
															  @NonNull String authorJobTitle, int authorAvatarColor) {
		// This is the only way to create NavigateToContributor from outside, since its constructor
		// is private. The enclosing class may call it because private members of a nested class
		// are accessible to it.
		return new NavigateToContributor(authorId, authorName, authorJobTitle, authorAvatarColor);
	}

	@NonNull
	public static DetailAction navigateToDetail(@NonNull String channel, @NonNull String guid) {
		return new DetailAction(channel, guid);
	}

	@NonNull
	public static NavigateToBundleArgs navigateToEPaper() {
		// Destinations without arguments get a new object on each call.
		return new NavigateToBundleArgs();
	}

	@NonNull
	public static NavigateToInteractionDirections navigateToInteraction(@NonNull String channel) {
		return new NavigateToInteractionDirections(channel);
	}

	@NonNull
	public static NavigateToInterestArgs navigateToInterest(@NonNull String channel) {
		return new NavigateToInterestArgs(channel);
	}

	@NonNull
	public static NavigateToLoginDirections navigateToLogin(@NonNull String channel) {
		return new NavigateToLoginDirections(channel);
	}

	@NonNull
	public static NavigateToLoginDialogAction navigateToLoginDialog() {
		return new NavigateToLoginDialogAction();
	}

	@NonNull
	public static ProfileAction navigateToProfile() {
		return new ProfileAction();
	}

	@NonNull
	public static NavigateToShareDialog navigateToShareDialog(@NonNull String channel, @NonNull String imageUrl,
															  @NonNull String title, @NonNull String url) {
		return new NavigateToShareDialog(channel, imageUrl, title, url);
	}

	@NonNull
	public static SubscriptionPackageArgs navigateToSubscriptionPackage(@NonNull String channel, @NonNull String guid) {
		return new SubscriptionPackageArgs(channel, guid);
	}

	@NonNull
	public static WebViewAction navigateToWebView(@NonNull String channel, @NonNull String title) {
		return new WebViewAction(channel, title);
	}

	public static class NavigateToContributor implements NavDirections {

		/**
		 * Argument map that holds authorId, authorName, authorJobTitle and authorAvatarColor from
		 * construction, and hideNavbar only after setHideNavbar.
		 */
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		private NavigateToContributor(int authorId, @NonNull String authorName, @NonNull String authorJobTitle,
									  int authorAvatarColor) {
			this.arguments.put("authorId", authorId);
			// A null name is reported through Errors.fail. If that returns, throw null raises a
			// NullPointerException, so no object is built with a missing name.
			if (authorName == null) {
				Errors.fail("Argument \"authorName\" is marked as non-null but was passed a null value.");
				throw null;
			}
			this.arguments.put("authorName", authorName);
			if (authorJobTitle == null) {
				Errors.fail("Argument \"authorJobTitle\" is marked as non-null but was passed a null value.");
				throw null;
			}
			this.arguments.put("authorJobTitle", authorJobTitle);
			this.arguments.put("authorAvatarColor", authorAvatarColor);
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public NavigateToContributor setAuthorId(int authorId) {
			this.arguments.put("authorId", authorId);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public NavigateToContributor setAuthorName(@NonNull String authorName) {
			// Unlike the constructor, this setter returns null after Errors.fail instead of
			// throwing, and the stored name stays unchanged.
			if (authorName == null) {
				Errors.fail("Argument \"authorName\" is marked as non-null but was passed a null value.");
				return null;
			}
			this.arguments.put("authorName", authorName);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public NavigateToContributor setAuthorJobTitle(@NonNull String authorJobTitle) {
			if (authorJobTitle == null) {
				Errors.fail("Argument \"authorJobTitle\" is marked as non-null but was passed a null value.");
				return null;
			}
			this.arguments.put("authorJobTitle", authorJobTitle);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public NavigateToContributor setAuthorAvatarColor(int authorAvatarColor) {
			this.arguments.put("authorAvatarColor", authorAvatarColor);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public NavigateToContributor setHideNavbar(boolean hideNavbar) {
			// Storing the key changes equality. An action with hideNavbar set explicitly to true
			// differs from one that never called this setter, though both report true.
			this.arguments.put("hideNavbar", hideNavbar);
			return this;
		}

		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			// Builds the Bundle that the navigation component passes to the destination.
			// hideNavbar is written as true when never set, so the destination always receives it.
			Bundle __result = new Bundle();
			if (arguments.containsKey("authorId")) {
				int authorId = (int) arguments.get("authorId");
				__result.putInt("authorId", authorId);
			}
			if (arguments.containsKey("authorName")) {
				String authorName = (String) arguments.get("authorName");
				__result.putString("authorName", authorName);
			}
			if (arguments.containsKey("authorJobTitle")) {
				String authorJobTitle = (String) arguments.get("authorJobTitle");
				__result.putString("authorJobTitle", authorJobTitle);
			}
			if (arguments.containsKey("authorAvatarColor")) {
				int authorAvatarColor = (int) arguments.get("authorAvatarColor");
				__result.putInt("authorAvatarColor", authorAvatarColor);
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
		@IdRes
		public int getActionId() {
			// Id of this navigation action in the generated resources. equals, hashCode and
			// toString all include it.
			return R.id.navigateToContributor;
		}

		@SuppressWarnings("unchecked")
		public int getAuthorId() {
			// Unboxes the stored Integer. The constructor always puts authorId, so the key is
			// present.
			return (int) arguments.get("authorId");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getAuthorName() {
			return (String) arguments.get("authorName");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getAuthorJobTitle() {
			return (String) arguments.get("authorJobTitle");
		}

		@SuppressWarnings("unchecked")
		public int getAuthorAvatarColor() {
			return (int) arguments.get("authorAvatarColor");
		}

		public boolean getHideNavbar() {
			// Returns the default true until setHideNavbar has been called.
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
			NavigateToContributor that = (NavigateToContributor) object;
			// Compares the presence and value of each key, then the action id. Presence can differ
			// only for hideNavbar, because the constructor sets the other four keys and nothing
			// removes them.
			if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
				return false;
			}
			if (getHideNavbar() != that.getHideNavbar()) {
				return false;
			}
			if (arguments.containsKey("authorId") != that.arguments.containsKey("authorId")) {
				return false;
			}
			if (getAuthorId() != that.getAuthorId()) {
				return false;
			}
			if (arguments.containsKey("authorName") != that.arguments.containsKey("authorName")) {
				return false;
			}
			if (getAuthorName() != null ? !getAuthorName().equals(that.getAuthorName()) : that.getAuthorName() != null) {
				return false;
			}
			if (arguments.containsKey("authorJobTitle") != that.arguments.containsKey("authorJobTitle")) {
				return false;
			}
			if (getAuthorJobTitle() != null ? !getAuthorJobTitle().equals(that.getAuthorJobTitle()) : that.getAuthorJobTitle() != null) {
				return false;
			}
			if (arguments.containsKey("authorAvatarColor") != that.arguments.containsKey("authorAvatarColor")) {
				return false;
			}
			if (getAuthorAvatarColor() != that.getAuthorAvatarColor()) {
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
			// Uses getHideNavbar, so the set-to-true and unset cases that equals separates share a
			// hash, which equals allows.
			result = 31 * result + (getHideNavbar() ? 1 : 0);
			result = 31 * result + (getAuthorId());
			result = 31 * result + (getAuthorName() != null ? getAuthorName().hashCode() : 0);
			result = 31 * result + (getAuthorJobTitle() != null ? getAuthorJobTitle().hashCode() : 0);
			result = 31 * result + getAuthorAvatarColor();
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			// Prints the action id first, then the arguments in the order hashCode uses them.
			return "NavigateToContributor(actionId=" + getActionId() + "){"
					+ "hideNavbar=" + getHideNavbar()
					+ ", authorId=" + getAuthorId()
					+ ", authorName=" + getAuthorName()
					+ ", authorJobTitle=" + getAuthorJobTitle()
					+ ", authorAvatarColor=" + getAuthorAvatarColor()
					+ "}";
		}
	}
}
