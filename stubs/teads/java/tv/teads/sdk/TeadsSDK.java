// Stand-in for the Teads SDK entry point (the in-read ad part is not in the tree nor served): its placements show no ad.
package tv.teads.sdk;

import android.content.Context;

public final class TeadsSDK {
    private TeadsSDK() {
    }

    public static InReadAdPlacement createInReadPlacement(Context context, int placementId, AdPlacementSettings settings) {
        return new InReadAdPlacement(placementId);
    }
}
