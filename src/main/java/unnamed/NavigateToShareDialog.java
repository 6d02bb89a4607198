/*
 * Navigation action to the share dialog. It carries title, url, imageUrl and channel in one map,
 * and getArguments exports them as a Bundle. The constructor rejects null for each of the four
 * strings and never puts hideNavbar, so getHideNavbar and getArguments report false unless other
 * code adds that key. equals and hashCode both cover these five values.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

public final class NavigateToShareDialog implements NavDirections {

    /**
     * Public and mutable; getArguments exports only the five known keys, so any other key added
     * here never reaches the Bundle.
     */
    public final HashMap arguments;

    public NavigateToShareDialog(String title, String url, String imageUrl, String channel) {
        this.arguments = new HashMap();
        // Each check runs before its put: Errors.fail gets a message naming the argument, and if
        // it returns, throw null raises NullPointerException, so no object is returned.
        if (title == null) {
            Errors.fail("Argument \"title\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("title", title);
        if (url == null) {
            Errors.fail("Argument \"url\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("url", url);
        if (imageUrl == null) {
            Errors.fail("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("imageUrl", imageUrl);
        if (channel == null) {
            Errors.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("channel", channel);
    }

    public String getChannel() {
        return (String) this.arguments.get("channel");
    }

    public boolean getHideNavbar() {
        // Not set by the constructor; treated as false like in getArguments().
        Object hideNavbar = this.arguments.get("hideNavbar");
        // A non-Boolean value under this key would throw ClassCastException here.
        return hideNavbar != null && (Boolean) hideNavbar;
    }

    public String getImageUrl() {
        return (String) this.arguments.get("imageUrl");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigateToShareDialog.class != obj.getClass()) {
            return false;
        }
        NavigateToShareDialog navigateToShareDialog = (NavigateToShareDialog) obj;
        HashMap hashMap = this.arguments;
        HashMap hashMap2 = navigateToShareDialog.arguments;
        // Key presence and value are compared separately, so a map holding hideNavbar=false
        // differs from one without the key, even though both getters return false.
        if (hashMap.containsKey("hideNavbar") != hashMap2.containsKey("hideNavbar") || getHideNavbar() != navigateToShareDialog.getHideNavbar()) {
            return false;
        }
        if (hashMap.containsKey("title") != hashMap2.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? navigateToShareDialog.getTitle() != null : !getTitle().equals(navigateToShareDialog.getTitle())) {
            return false;
        }
        if (hashMap.containsKey("url") != hashMap2.containsKey("url")) {
            return false;
        }
        if (getUrl() == null ? navigateToShareDialog.getUrl() != null : !getUrl().equals(navigateToShareDialog.getUrl())) {
            return false;
        }
        if (hashMap.containsKey("imageUrl") != hashMap2.containsKey("imageUrl")) {
            return false;
        }
        if (getImageUrl() == null ? navigateToShareDialog.getImageUrl() != null : !getImageUrl().equals(navigateToShareDialog.getImageUrl())) {
            return false;
        }
        if (hashMap.containsKey("channel") != hashMap2.containsKey("channel")) {
            return false;
        }
        return getChannel() == null ? navigateToShareDialog.getChannel() == null : getChannel().equals(navigateToShareDialog.getChannel());
    }

    @Override
    public int getActionId() {
        return R.id.navigateToShareDialog;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("hideNavbar")) {
            // Unboxing throws NullPointerException if the key maps to null.
            bundle.putBoolean("hideNavbar", (Boolean) hashMap.get("hideNavbar"));
        } else {
            // The key is always written, so the receiver finds it even when it is absent here.
            bundle.putBoolean("hideNavbar", false);
        }
        if (hashMap.containsKey("title")) {
            bundle.putString("title", (String) hashMap.get("title"));
        }
        if (hashMap.containsKey("url")) {
            bundle.putString("url", (String) hashMap.get("url"));
        }
        if (hashMap.containsKey("imageUrl")) {
            bundle.putString("imageUrl", (String) hashMap.get("imageUrl"));
        }
        if (hashMap.containsKey("channel")) {
            bundle.putString("channel", (String) hashMap.get("channel"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier sum over hideNavbar (1 or 0), title, url and imageUrl, with a
        // null counting as 0, then passes it with the channel hash, 31 and the action id to
        // HashUtils.combine.
        return HashUtils.combine(((((((((getHideNavbar() ? 1 : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31, getChannel() != null ? getChannel().hashCode() : 0, 31, R.id.navigateToShareDialog);
    }

    @Override
    public String toString() {
        // Produces text of the form …{hideNavbar=false, title=…, url=…, imageUrl=…, channel=…},
        // and the part before the brace comes from HashUtils.newBuilder.
        return HashUtils.newBuilder(R.id.navigateToShareDialog, "NavigateToShareDialog(actionId=", "){hideNavbar=").append(getHideNavbar()).append(", title=").append(getTitle()).append(", url=").append(getUrl()).append(", imageUrl=").append(getImageUrl()).append(", channel=").append(getChannel()).append("}").toString();
    }
}
