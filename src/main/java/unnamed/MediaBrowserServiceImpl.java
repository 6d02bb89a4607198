/*
 * Answers media browser child-list requests by sending a null item list through a
 * DelegatingHolder2 that wraps the result.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

public final class MediaBrowserServiceImpl extends BrowserServiceBase {
    public final MediaBrowserHost host;

    public MediaBrowserServiceImpl(MediaBrowserHost mediaBrowserHost, Context context) {
        super(mediaBrowserHost, context);
        this.host = mediaBrowserHost;
    }

    @Override
    public final void onLoadChildren(String str, MediaBrowserService.Result result, Bundle bundle) {
        ExoUtil.ensureClassLoader(bundle);
        BrowserState browserState = this.host.browserState;
        MediaRoot mediaRoot = browserState.defaultRoot;
        DelegatingHolder2 delegatingHolder = new DelegatingHolder2(result);
        // The host's default root is installed as currentRoot just before sendResultItems and
        // cleared right after, so it is set only while the result is being sent.
        browserState.currentRoot = mediaRoot;
        delegatingHolder.sendResultItems(null);
        browserState.currentRoot = null;
        browserState.currentRoot = null;
    }
}
