// Stand-in for Melsadex's in-read ad view (not served).
package tv.melsadex.sdk.renderer;

import android.content.Context;
import android.widget.FrameLayout;

public class InReadAdView extends FrameLayout {
    public InReadAdView(Context context) {
        super(context);
    }
}
