// Stand-in for Teads's in-read ad view (not served).
package tv.teads.sdk.renderer;

import android.content.Context;
import android.widget.FrameLayout;

public class InReadAdView extends FrameLayout {
    public InReadAdView(Context context) {
        super(context);
    }
}
