/*
 * Holds the five arguments of the contributor dialog (hideNavbar, author, editor, colorAuthor and
 * colorEditor) in one untyped map, and converts them between that map, a Bundle and a
 * SavedStateHandle. fromBundle and fromSavedStateHandle read each key, default hideNavbar to true
 * and treat the other four as required. Builder assembles the same map by hand, and build copies
 * it into a new instance. Getters, equals, hashCode and toString all read the map, while toBundle
 * and toSavedStateHandle write it back under the same key strings.
 */
package com.belneza.kompas.official.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.belneza.kompas.official.detail.data.raw.detail.Author;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.BuilderAppender;
import unnamed.Logger2;
import unnamed.Errors;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class ContributorDialogFragmentArgs implements NavArgs {

	@NonNull
	public static ContributorDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
		// The instance is filled key by key. If a required key is missing, the instance is dropped
		// and the method returns null instead.
		ContributorDialogFragmentArgs __result = new ContributorDialogFragmentArgs();
		// hideNavbar is optional. When BuilderAppender.hasArgument reports it absent, the default
		// true is stored, so getHideNavbar always has a value to unbox.
		if (BuilderAppender.hasArgument(bundle, ContributorDialogFragmentArgs.class, "hideNavbar")) {
			boolean hideNavbar;
			hideNavbar = bundle.getBoolean("hideNavbar");
			__result.arguments.put("hideNavbar", hideNavbar);
		} else {
			__result.arguments.put("hideNavbar", true);
		}
		if (bundle.containsKey("author")) {
			Author author;
			// The check is on the Author class, not on the value, so a null author still passes
			// and is stored as null.
			if (Parcelable.class.isAssignableFrom(Author.class) || Serializable.class.isAssignableFrom(Author.class)) {
				author = (Author) bundle.get("author");
			} else {
				// Errors.fail reports the type problem. If control comes back, the method returns
				// null rather than a half-filled instance.
				Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				return null;
			}
			__result.arguments.put("author", author);
		} else {
			// author has no default, so its absence ends parsing with null after Logger2.fail, and
			// the keys after it are never read.
			Logger2.fail("Required argument \"author\" is missing and does not have an android:defaultValue");
			return null;
		}
		if (bundle.containsKey("editor")) {
			Author editor;
			if (Parcelable.class.isAssignableFrom(Author.class) || Serializable.class.isAssignableFrom(Author.class)) {
				editor = (Author) bundle.get("editor");
			} else {
				Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				return null;
			}
			__result.arguments.put("editor", editor);
		} else {
			Logger2.fail("Required argument \"editor\" is missing and does not have an android:defaultValue");
			return null;
		}
		if (bundle.containsKey("colorAuthor")) {
			int colorAuthor;
			// getInt is reached only after containsKey succeeds, so the 0 that getInt gives for a
			// missing key never stands in for a real color.
			colorAuthor = bundle.getInt("colorAuthor");
			__result.arguments.put("colorAuthor", colorAuthor);
		} else {
			Logger2.fail("Required argument \"colorAuthor\" is missing and does not have an android:defaultValue");
			return null;
		}
		if (bundle.containsKey("colorEditor")) {
			int colorEditor;
			colorEditor = bundle.getInt("colorEditor");
			__result.arguments.put("colorEditor", colorEditor);
		} else {
			Logger2.fail("Required argument \"colorEditor\" is missing and does not have an android:defaultValue");
			return null;
		}
		return __result;
	}

	@NonNull
	@MainThread
	public static ContributorDialogFragmentArgs fromSavedStateHandle(
			@NonNull SavedStateHandle savedStateHandle) {
		ContributorDialogFragmentArgs __result = new ContributorDialogFragmentArgs();
		// Same rules as fromBundle, but the stored objects are cast directly. hideNavbar and both
		// colors are unboxed, so they must be stored as non-null Boolean and Integer values.
		if (savedStateHandle.contains("hideNavbar")) {
			boolean hideNavbar;
			hideNavbar = (Boolean) savedStateHandle.get("hideNavbar");
			__result.arguments.put("hideNavbar", hideNavbar);
		} else {
			__result.arguments.put("hideNavbar", true);
		}
		if (savedStateHandle.contains("author")) {
			Author author;
			// There is no Parcelable or Serializable check here. The cast only needs the stored
			// object to be an Author or null.
			author = (Author) savedStateHandle.get("author");
			__result.arguments.put("author", author);
		} else {
			Logger2.fail("Required argument \"author\" is missing and does not have an android:defaultValue");
			return null;
		}
		if (savedStateHandle.contains("editor")) {
			Author editor;
			editor = (Author) savedStateHandle.get("editor");
			__result.arguments.put("editor", editor);
		} else {
			Logger2.fail("Required argument \"editor\" is missing and does not have an android:defaultValue");
			return null;
		}
		if (savedStateHandle.contains("colorAuthor")) {
			int colorAuthor;
			colorAuthor = (Integer) savedStateHandle.get("colorAuthor");
			__result.arguments.put("colorAuthor", colorAuthor);
		} else {
			Logger2.fail("Required argument \"colorAuthor\" is missing and does not have an android:defaultValue");
			return null;
		}
		if (savedStateHandle.contains("colorEditor")) {
			int colorEditor;
			colorEditor = (Integer) savedStateHandle.get("colorEditor");
			__result.arguments.put("colorEditor", colorEditor);
		} else {
			Logger2.fail("Required argument \"colorEditor\" is missing and does not have an android:defaultValue");
			return null;
		}
		return __result;
	}

	/**
	 * Raw map keyed by argument name. Every instance returned by fromBundle, fromSavedStateHandle
	 * or Builder.build holds all five keys, though author and editor may map to null.
	 */
	private final HashMap arguments = new HashMap();

	/**
	 * Mutable assembler for an args instance. Setters overwrite entries in the builder's own map
	 * and return the builder for chaining, and build copies the map, so later setter calls leave
	 * instances already built unchanged.
	 */
	public static final class Builder {
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(@NonNull ContributorDialogFragmentArgs original) {
			// Copies the entries rather than sharing the map, so editing the builder leaves
			// original unchanged.
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull Author author, @NonNull Author editor, int colorAuthor, int colorEditor) {
			// hideNavbar starts at its default true and can be changed with setHideNavbar. The
			// other four are required constructor parameters.
			arguments.put("hideNavbar", true);
			arguments.put("author", author);
			arguments.put("editor", editor);
			arguments.put("colorAuthor", colorAuthor);
			arguments.put("colorEditor", colorEditor);
		}

		@NonNull
		public ContributorDialogFragmentArgs build() {
			ContributorDialogFragmentArgs result = new ContributorDialogFragmentArgs(arguments);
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
		public Builder setAuthor(@NonNull Author author) {
			this.arguments.put("author", author);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setEditor(@NonNull Author editor) {
			this.arguments.put("editor", editor);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setColorAuthor(int colorAuthor) {
			this.arguments.put("colorAuthor", colorAuthor);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setColorEditor(int colorEditor) {
			this.arguments.put("colorEditor", colorEditor);
			return this;
		}

		public boolean getHideNavbar() {
			// Unboxes the stored Boolean. Both constructors put this key, so it is present.
			return (boolean) arguments.get("hideNavbar");
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Author getAuthor() {
			return (Author) arguments.get("author");
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Author getEditor() {
			return (Author) arguments.get("editor");
		}

		@SuppressWarnings("unchecked")
		public int getColorAuthor() {
			// Unboxes the Integer put by the constructor or by setColorAuthor.
			return (int) arguments.get("colorAuthor");
		}

		@SuppressWarnings("unchecked")
		public int getColorEditor() {
			return (int) arguments.get("colorEditor");
		}
	}
	private ContributorDialogFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	private ContributorDialogFragmentArgs(HashMap argumentsMap) {
		// Copies the builder's map, so the new instance shares no state with the builder.
		this.arguments.putAll(argumentsMap);
	}

	public boolean getHideNavbar() {
		return (boolean) arguments.get("hideNavbar");
	}

	@NonNull
	public Author getAuthor() {
		return (Author) arguments.get("author");
	}

	@NonNull
	public Author getEditor() {
		return (Author) arguments.get("editor");
	}

	@SuppressWarnings("unchecked")
	public int getColorAuthor() {
		return (int) arguments.get("colorAuthor");
	}

	@SuppressWarnings("unchecked")
	public int getColorEditor() {
		return (int) arguments.get("colorEditor");
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("hideNavbar")) {
			boolean hideNavbar = (boolean) arguments.get("hideNavbar");
			__result.putBoolean("hideNavbar", hideNavbar);
		} else {
			__result.putBoolean("hideNavbar", true);
		}
		if (arguments.containsKey("author")) {
			Author author = (Author) arguments.get("author");
			// Parcelable is preferred when Author implements it. A null value also takes this
			// branch, because casting null to Parcelable succeeds and putParcelable stores the
			// null.
			if (Parcelable.class.isAssignableFrom(Author.class) || author == null) {
				__result.putParcelable("author", (Parcelable) Parcelable.class.cast(author));
			} else if (Serializable.class.isAssignableFrom(Author.class)) {
				// Serializable is used only when Author is not Parcelable and the value is
				// non-null.
				__result.putSerializable("author", (Serializable) Serializable.class.cast(author));
			} else {
				Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				return null;
			}
		}
		if (arguments.containsKey("editor")) {
			Author editor = (Author) arguments.get("editor");
			if (Parcelable.class.isAssignableFrom(Author.class) || editor == null) {
				__result.putParcelable("editor", (Parcelable) Parcelable.class.cast(editor));
			} else if (Serializable.class.isAssignableFrom(Author.class)) {
				__result.putSerializable("editor", (Serializable) Serializable.class.cast(editor));
			} else {
				Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				return null;
			}
		}
		if (arguments.containsKey("colorAuthor")) {
			int colorAuthor = (int) arguments.get("colorAuthor");
			__result.putInt("colorAuthor", colorAuthor);
		}
		if (arguments.containsKey("colorEditor")) {
			int colorEditor = (int) arguments.get("colorEditor");
			__result.putInt("colorEditor", colorEditor);
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	@MainThread
	public SavedStateHandle toSavedStateHandle() {
		// Mirrors toBundle, but set stores each value as an object under the same key, so
		// fromSavedStateHandle can cast it straight back.
		SavedStateHandle __result = new SavedStateHandle();
		if (arguments.containsKey("hideNavbar")) {
			boolean hideNavbar = (boolean) arguments.get("hideNavbar");
			__result.set("hideNavbar", hideNavbar);
		} else {
			__result.set("hideNavbar", true);
		}
		if (arguments.containsKey("author")) {
			Author author = (Author) arguments.get("author");
			if (Parcelable.class.isAssignableFrom(Author.class) || author == null) {
				__result.set("author", (Parcelable) Parcelable.class.cast(author));
			} else if (Serializable.class.isAssignableFrom(Author.class)) {
				__result.set("author", (Serializable) Serializable.class.cast(author));
			} else {
				Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				return null;
			}
		}
		if (arguments.containsKey("editor")) {
			Author editor = (Author) arguments.get("editor");
			if (Parcelable.class.isAssignableFrom(Author.class) || editor == null) {
				__result.set("editor", (Parcelable) Parcelable.class.cast(editor));
			} else if (Serializable.class.isAssignableFrom(Author.class)) {
				__result.set("editor", (Serializable) Serializable.class.cast(editor));
			} else {
				Errors.fail(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				return null;
			}
		}
		if (arguments.containsKey("colorAuthor")) {
			int colorAuthor = (int) arguments.get("colorAuthor");
			__result.set("colorAuthor", colorAuthor);
		}
		if (arguments.containsKey("colorEditor")) {
			int colorEditor = (int) arguments.get("colorEditor");
			__result.set("colorEditor", colorEditor);
		}
		return __result;
	}

	@Override
	public boolean equals(Object object) {
		// Two instances are equal when each key is present in both or absent in both and the
		// values match. author and editor use Author.equals, with null handled on either side.
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ContributorDialogFragmentArgs that = (ContributorDialogFragmentArgs) object;
		if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
			return false;
		}
		if (getHideNavbar() != that.getHideNavbar()) {
			return false;
		}
		if (arguments.containsKey("author") != that.arguments.containsKey("author")) {
			return false;
		}
		if (getAuthor() != null ? !getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
			return false;
		}
		if (arguments.containsKey("editor") != that.arguments.containsKey("editor")) {
			return false;
		}
		if (getEditor() != null ? !getEditor().equals(that.getEditor()) : that.getEditor() != null) {
			return false;
		}
		if (arguments.containsKey("colorAuthor") != that.arguments.containsKey("colorAuthor")) {
			return false;
		}
		if (getColorAuthor() != that.getColorAuthor()) {
			return false;
		}
		if (arguments.containsKey("colorEditor") != that.arguments.containsKey("colorEditor")) {
			return false;
		}
		if (getColorEditor() != that.getColorEditor()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// 31-based hash over the same five values. Example: hideNavbar true, null author and
		// editor, colorAuthor 1 and colorEditor 2 give 1→32→992→30752→953313→29552705.
		int result = 1;
		result = 31 * result + (getHideNavbar() ? 1 : 0);
		result = 31 * result + (getAuthor() != null ? getAuthor().hashCode() : 0);
		result = 31 * result + (getEditor() != null ? getEditor().hashCode() : 0);
		result = 31 * result + getColorAuthor();
		result = 31 * result + getColorEditor();
		return result;
	}

	@Override
	public String toString() {
		// Lists the values in the same order that hashCode uses them.
		return "ContributorDialogFragmentArgs{"
				+ "hideNavbar=" + getHideNavbar()
				+ ", author=" + getAuthor()
				+ ", editor=" + getEditor()
				+ ", colorAuthor=" + getColorAuthor()
				+ ", colorEditor=" + getColorEditor()
				+ "}";
	}
}
