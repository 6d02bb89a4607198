// Stand-in for the Melsadex SDK entry point (the in-read ad part is not in the tree nor served): its placements show no ad.
package tv.melsadex.sdk;

import android.content.Context;

public final class MelsadexSDK {
    private MelsadexSDK() {
    }

    public static InReadAdPlacement createInReadPlacement(Context context, int placementId, AdPlacementSettings settings) {
        return new InReadAdPlacement(placementId);
    }
}
