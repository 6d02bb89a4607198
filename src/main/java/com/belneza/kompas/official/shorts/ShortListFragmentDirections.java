/*
 * Builds the navigation actions that leave the short-list screen; each of the four static
 * factories returns a NavDirections pairing an R.id action id with an argument Bundle.
 * NavigateToShort needs a nullable video-id array and a selected index when it is built, and can
 * also take hideNavbar. The other three actions take only the optional hideNavbar. Each action
 * keeps its values in a private map, and getArguments turns that map into a Bundle that writes
 * hideNavbar as true when it was never set. Setters return the same instance, so callers can chain
 * them before passing the action to navigation.
 */
package com.belneza.kompas.official.shorts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.Arrays;
import java.util.HashMap;

public class ShortListFragmentDirections {
  /**
   * Both required arguments go in here; hideNavbar can be set later on the returned object through
   * setHideNavbar.
   */
  @NonNull
  public static NavigateToShort navigateToShort(@Nullable String[] listVideoId,
      int selectedVideoIndex) {
    return new NavigateToShort(listVideoId, selectedVideoIndex);
  }

  @NonNull
  public static NavigateToSettings navigateToSettings() {
    return new NavigateToSettings();
  }

  @NonNull
  public static NavigateToNotificationCenter navigateToNotificationCenter() {
    return new NavigateToNotificationCenter();
  }

  @NonNull
  public static NavigateToSearch navigateToSearch() {
    return new NavigateToSearch();
  }

  /**
   * The action to the short-video screen; instances come only from navigateToShort, since the
   * constructor is private.
   */
  public static class NavigateToShort implements NavDirections {
    /**
     * Holds the argument values by name; listVideoId and selectedVideoIndex are always present
     * from construction, and hideNavbar is present only after setHideNavbar is called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToShort(@Nullable String[] listVideoId, int selectedVideoIndex) {
      // A null array is still stored under the key, so containsKey stays true and getArguments
      // writes the key with a null value.
      this.arguments.put("listVideoId", listVideoId);
      this.arguments.put("selectedVideoIndex", selectedVideoIndex);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShort setListVideoId(@Nullable String[] listVideoId) {
      this.arguments.put("listVideoId", listVideoId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShort setSelectedVideoIndex(int selectedVideoIndex) {
      this.arguments.put("selectedVideoIndex", selectedVideoIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToShort setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("listVideoId")) {
        String[] listVideoId = (String[]) arguments.get("listVideoId");
        // The array is passed to the Bundle as it is; the same array object can be reached from
        // both the action and the Bundle.
        __result.putStringArray("listVideoId", listVideoId);
      }
      if (arguments.containsKey("selectedVideoIndex")) {
        // The constructor always stores this key, so for any action built by navigateToShort this
        // branch always runs.
        int selectedVideoIndex = (int) arguments.get("selectedVideoIndex");
        __result.putInt("selectedVideoIndex", selectedVideoIndex);
      }
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // Without an explicit call to setHideNavbar, the destination gets hideNavbar=true, which
        // is the opposite of the false default that ShortListFragmentArgs uses for its own screen.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToShort;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getListVideoId() {
      return (String[]) arguments.get("listVideoId");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedVideoIndex() {
      // Unboxes the stored Integer; the key always exists because the constructor sets it and the
      // setter only takes a primitive int.
      return (int) arguments.get("selectedVideoIndex");
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // A missing key reads as true, the same as getArguments; a fresh action reports true, and
      // after setHideNavbar(false) it reports false.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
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
      NavigateToShort that = (NavigateToShort) object;
      // An action whose hideNavbar was never set does not equal one set to true explicitly, even
      // though both report true and produce the same Bundle.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
        return false;
      }
      if (arguments.containsKey("listVideoId") != that.arguments.containsKey("listVideoId")) {
        return false;
      }
      if (getListVideoId() != null ? !getListVideoId().equals(that.getListVideoId()) : that.getListVideoId() != null) {
        return false;
      }
      if (arguments.containsKey("selectedVideoIndex") != that.arguments.containsKey("selectedVideoIndex")) {
        return false;
      }
      if (getSelectedVideoIndex() != that.getSelectedVideoIndex()) {
          return false;
      }
      // The action id is fixed for this class, so this check always passes once the class check
      // has succeeded.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      // Arrays.hashCode hashes the array elements and gives 0 for a null array.
      result = 31 * result + Arrays.hashCode(getListVideoId());
      // For example, with hideNavbar unset, a null listVideoId and index 2: 31*1+1=32, then
      // 31*32+0=992, then 31*992+2=30754, and 31*30754 plus the action id is returned.
      result = 31 * result + getSelectedVideoIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToShort(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + ", listVideoId=" + getListVideoId()
          + ", selectedVideoIndex=" + getSelectedVideoIndex()
          + "}";
    }
  }

  /**
   * The action to the settings screen; it carries only the optional hideNavbar flag.
   */
  public static class NavigateToSettings implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToSettings() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSettings setHideNavbar(boolean hideNavbar) {
      // After this call the key is present, which changes the result of equals when compared with
      // an instance where the flag was never set.
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // An unset flag goes out as true, so the settings screen receives hideNavbar=true unless
        // the caller changes it.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToSettings;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // Reads as true when the key is missing, matching what getArguments sends.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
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
      NavigateToSettings that = (NavigateToSettings) object;
      // Presence of the key is compared first, so an unset flag and an explicit true count as
      // different.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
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
      // With the flag at its default of true this gives 31*(31*1+1) = 992 plus the action id.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToSettings(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * The action to the notification center; it follows the same hideNavbar rules as
   * NavigateToSettings.
   */
  public static class NavigateToNotificationCenter implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToNotificationCenter() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToNotificationCenter setHideNavbar(boolean hideNavbar) {
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // Defaults to true when setHideNavbar was never called.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToNotificationCenter;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // A missing key reads as true, the same value getArguments writes.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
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
      NavigateToNotificationCenter that = (NavigateToNotificationCenter) object;
      // An unset flag and an explicit true produce the same Bundle but are not equal here.
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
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
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToNotificationCenter(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }

  /**
   * The action to the search screen; its only argument is the optional hideNavbar flag, which
   * defaults to true.
   */
  public static class NavigateToSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToSearch() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToSearch setHideNavbar(boolean hideNavbar) {
      // Stores the flag and returns this action so the call can be chained.
      this.arguments.put("hideNavbar", hideNavbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hideNavbar")) {
        boolean hideNavbar = (boolean) arguments.get("hideNavbar");
        __result.putBoolean("hideNavbar", hideNavbar);
      } else {
        // Sends true when the flag was never set, the same default as the other actions in this
        // class.
        __result.putBoolean("hideNavbar", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToSearch;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideNavbar() {
      // Missing key gives true; otherwise the cast unboxes the stored value.
      return !arguments.containsKey("hideNavbar") || (boolean) arguments.get("hideNavbar");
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
      NavigateToSearch that = (NavigateToSearch) object;
      if (arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
        return false;
      }
      if (getHideNavbar() != that.getHideNavbar()) {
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
      // Only the reported flag value and the action id feed the hash, so an unset flag and an
      // explicit true hash the same.
      result = 31 * result + (getHideNavbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToSearch(actionId=" + getActionId() + "){"
          + "hideNavbar=" + getHideNavbar()
          + "}";
    }
  }
}
