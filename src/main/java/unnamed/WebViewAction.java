/*
 * Holds the navigation arguments for the web view action. The constructor rejects a null url or
 * channel and stores both in the arguments map, and the getters read them back. getArguments
 * copies whichever of the three keys are present into a Bundle. Nothing in this class puts
 * livingAssistance.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

/**
 * Navigation directions to the in-app web view: the page url and the channel it belongs to, and
 * whether a living-assistance card opened it (set by its callers in arguments).
 */
public final class WebViewAction implements NavDirections {
    /**
     * Raw map, so a livingAssistance value must be a non-null Boolean, or the unboxing cast in
     * getArguments throws.
     */
    public final HashMap arguments = new HashMap();

    public WebViewAction(String url, String channel) {
        if (url == null) {
            Errors.fail("Argument \"url\" is marked as non-null but was passed a null value.");
            // If Errors.fail returns, throw null still stops the constructor, because throwing
            // null raises a NullPointerException.
            throw null;
        }
        this.arguments.put("url", url);
        if (channel == null) {
            Errors.fail("Argument \"channel\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("channel", channel);
    }

    public final String getUrl() {
        return ((String)this.arguments.get("url"));
    }

    public final String getChannel() {
        return ((String)this.arguments.get("channel"));
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToWebView;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always puts url and channel, so these checks only matter if a caller
        // removes them from arguments.
        if(this.arguments.containsKey("url")) {
            bundle.putString("url", ((String)this.arguments.get("url")));
        }

        if(this.arguments.containsKey("channel")) {
            bundle.putString("channel", ((String)this.arguments.get("channel")));
        }

        if(this.arguments.containsKey("livingAssistance")) {
            bundle.putBoolean("livingAssistance", ((Boolean)this.arguments.get("livingAssistance")));
        }

        return bundle;
    }
}
