/*
 * A two-argument function that takes an Integer code and a Bundle and navigates the adapter's
 * fragment to a named destination. kind selects the routing table: kind 0 sends 0 to "overflow"
 * and 1 to "video_detail"; kind 1 does the same and also sends 2 to "webview"; any other kind
 * sends 0 to "rolls" and 1 to "video_list". Unmatched codes do nothing, and every call returns
 * Unit.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.video.list.VideoListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoListNavigator implements Function2 {
    public final int kind;
    public final VideoListAdapter owner;

    public VideoListNavigator(VideoListAdapter videoListAdapter, int kind) {
        this.kind = kind;
        this.owner = videoListAdapter;
    }

    @Override
    public final Object invoke(Object code, Object args) {
        int i = this.kind;
        VideoListAdapter videoListAdapter = this.owner;
        VideoListFragment videoListFragment = videoListAdapter.fragment;
        int intValue = ((Integer) code).intValue();
        Bundle bundle = (Bundle) args;
        // Each case dereferences the bundle first, so a null bundle throws NullPointerException
        // before any navigation.
        switch (i) {
            case 0:
                bundle.getClass();
                if (intValue == 0) {
                    videoListFragment.navigateTo("overflow", bundle);
                } else if (intValue == 1) {
                    videoListFragment.navigateTo("video_detail", bundle);
                }
                return Unit.INSTANCE;
            case 1:
                bundle.getClass();
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue == 2) {
                            videoListFragment.navigateTo("webview", bundle);
                        }
                    } else {
                        videoListFragment.navigateTo("video_detail", bundle);
                    }
                } else {
                    videoListFragment.navigateTo("overflow", bundle);
                }
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here.
            default:
                bundle.getClass();
                if (intValue == 0) {
                    videoListFragment.navigateTo("rolls", bundle);
                } else if (intValue == 1) {
                    videoListFragment.navigateTo("video_list", bundle);
                }
                return Unit.INSTANCE;
        }
    }
}
