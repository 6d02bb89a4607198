/*
 * Navigation arguments for the navigateToArticleTag action, kept in a HashMap and turned into a
 * Bundle for the destination. tag is required and fromPage may be null. The constructor never
 * stores hideNavbar, so the getter and the Bundle treat it as true unless the key exists. equals,
 * hashCode and toString all read the same three values.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class SubscriptionArticleTagArgs implements NavArgs2 {
  public final HashMap arguments = new HashMap();

  public SubscriptionArticleTagArgs(final String tag, final String fromPage) {
    if (tag == null) {
      // A null tag is reported; if the report returns, throw null raises a NullPointerException,
      // so no instance is built.
      Logger2.reportNullArgument("Argument \"tag\" is marked as non-null but was passed a null value.");
      throw null;
    }
    arguments.put("tag", tag);
    arguments.put("fromPage", fromPage);
  }

  public final String getFromPage() {
    return (String) arguments.get("fromPage");
  }

  public final boolean getHideNavbar() {
    // An absent key counts as true; a stored value is unboxed.
    return !arguments.containsKey("hideNavbar") || (Boolean) arguments.get("hideNavbar");
  }

  public final String getTag() {
    return (String) arguments.get("tag");
  }

  @Override
  public final Bundle getArguments() {
    final Bundle result = new Bundle();
    // The Bundle always carries hideNavbar, defaulting to true. tag and fromPage are added only
    // when their keys exist, and fromPage may then be null.
    if (arguments.containsKey("hideNavbar")) {
      final boolean hideNavbar = (Boolean) this.arguments.get("hideNavbar");
      result.putBoolean("hideNavbar", hideNavbar);
    } else {
      result.putBoolean("hideNavbar", true);
    }
    if (arguments.containsKey("tag")) {
      final String tag = (String) this.arguments.get("tag");
      result.putString("tag", tag);
    }
    if (arguments.containsKey("fromPage")) {
      final String fromPage = (String) this.arguments.get("fromPage");
      result.putString("fromPage", fromPage);
    }
    return result;
  }

  @Override
  public final int getActionId() {
    return R.id.navigateToArticleTag;
  }

  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || this.getClass() != object.getClass()) {
      return false;
    }
    final SubscriptionArticleTagArgs that = (SubscriptionArticleTagArgs)object;
    // Key presence is compared as well as value, so an explicit hideNavbar of true differs from
    // the absent default even though both getters return true.
    if (this.arguments.containsKey("hideNavbar") != that.arguments.containsKey("hideNavbar")) {
      return false;
    }
    if (this.getHideNavbar() != that.getHideNavbar()) {
      return false;
    }
    if (this.arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (this.getTag() != null ? !this.getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    if (this.arguments.containsKey("fromPage") != that.arguments.containsKey("fromPage")) {
      return false;
    }
    return this.getFromPage() != null ? this.getFromPage().equals(that.getFromPage()) : that.getFromPage() == null;
  }

  @Override
  public final int hashCode() {
    // With hideNavbar true and a null tag, the first argument is (1 + 31) * 31 * 31 = 30752. The
    // fromPage hash is 0 when fromPage is null.
    return NavArgsSupport.combineHash(
        (((this.getHideNavbar() ? 1 : 0) + 31) * 31 + (this.getTag() != null ? this.getTag().hashCode() : 0)) * 31,
        this.getFromPage() != null ? this.getFromPage().hashCode() : 0, 31, R.id.navigateToArticleTag);
  }

  @Override
  public final String toString() {
    return NavArgsSupport.startToString(R.id.navigateToArticleTag, "NavigateToArticleTag(actionId=", "){hideNavbar=")
        .append(this.getHideNavbar()).append(", tag=").append(this.getTag()).append(", fromPage=").append(this.getFromPage()).append("}").toString();
  }
}
