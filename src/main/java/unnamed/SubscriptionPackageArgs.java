/*
 * Navigation arguments for the navigateToSubscriptionPackage action, stored in a HashMap and
 * converted into a Bundle for the destination. Both fromPage and actionUrl are required strings.
 * hideNavbar is never stored by the constructor, so it reads as true until the key is present.
 * equals, hashCode and toString compare, hash and print the same three values.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class SubscriptionPackageArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  public SubscriptionPackageArgs(final String fromPage, final String actionUrl) {
    if (fromPage == null) {
      // A null fromPage is reported; if Errors.fail returns, throw null raises a
      // NullPointerException, so construction stops.
      Errors.fail("Argument \"fromPage\" is marked as non-null but was passed a null value.");
      throw null;
    }
    arguments.put("fromPage", fromPage);
    // actionUrl is checked only after fromPage has been stored, but either null aborts
    // construction, so a half-filled instance is never returned.
    if (actionUrl == null) {
      Errors.fail("Argument \"actionUrl\" is marked as non-null but was passed a null value.");
      throw null;
    }
    arguments.put("actionUrl", actionUrl);
  }

  public final String getActionUrl() {
    return (String) arguments.get("actionUrl");
  }

  public final String getFromPage() {
    return (String) arguments.get("fromPage");
  }

  /**
   * A missing key means true; a present value is unboxed from Boolean.
   */
  public final boolean getHideNavbar() {
    return !arguments.containsKey("hideNavbar") || (Boolean) arguments.get("hideNavbar");
  }

  @Override
  public final Bundle getArguments() {
    final Bundle result = new Bundle();
    // hideNavbar is always written, with true as the default. fromPage and actionUrl are copied
    // only when their keys exist.
    if (arguments.containsKey("hideNavbar")) {
      final boolean hideNavbar = (Boolean) this.arguments.get("hideNavbar");
      result.putBoolean("hideNavbar", hideNavbar);
    } else {
      result.putBoolean("hideNavbar", true);
    }
    if (arguments.containsKey("fromPage")) {
      final String fromPage = (String) this.arguments.get("fromPage");
      result.putString("fromPage", fromPage);
    }
    if (arguments.containsKey("actionUrl")) {
      final String actionUrl = (String) this.arguments.get("actionUrl");
      result.putString("actionUrl", actionUrl);
    }
    return result;
  }

  @Override
  public final int getActionId() {
    return R.id.navigateToSubscriptionPackage;
  }

  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || this.getClass() != object.getClass()) {
      return false;
    }
    final SubscriptionPackageArgs that = (SubscriptionPackageArgs)object;
    // Checking key presence first makes an explicit true unequal to the missing-key default, even
    // though getHideNavbar returns true for both.
    if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (this.getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (this.arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
      return false;
    }
    if (this.getFromPage() != null ? !this.getFromPage().equals(that.getFromPage()) : that.getFromPage() != null) {
      return false;
    }
    if (this.arguments.containsKey("actionUrl") != that.arguments.containsKey("actionUrl")) {
      return false;
    }
    return this.getActionUrl() != null ? this.getActionUrl().equals(that.getActionUrl()) : that.getActionUrl() == null;
  }

  @Override
  public final int hashCode() {
    // With hideNavbar true and a fromPage hash h, the first argument is (32 * 31 + h) * 31, that
    // is 30752 + 31h. A null actionUrl contributes 0.
    return HashUtils.combine(
        (((this.getHideNavbar() ? 1 : 0) + 31) * 31 + (this.getFromPage() != null ? this.getFromPage().hashCode() : 0)) * 31,
        this.getActionUrl() != null ? this.getActionUrl().hashCode() : 0, 31, R.id.navigateToSubscriptionPackage);
  }

  @Override
  public final String toString() {
    return HashUtils.newBuilder(R.id.navigateToSubscriptionPackage, "NavigateToSubscriptionPackage(actionId=", "){hideNavbar=")
        .append(this.getHideNavbar()).append(", fromPage=").append(this.getFromPage()).append(", actionUrl=").append(this.getActionUrl()).append("}").toString();
  }
}
