// Stand-in for the Brightcove Player SDK's BrightcoveSeekBar (the SDK is not served): keeps its ad markers.
package com.brightcove.player.mediacontroller;

import java.util.ArrayList;
import java.util.List;

public class BrightcoveSeekBar {
    private final List<Integer> markers = new ArrayList<>();

    public void addMarker(int position) {
        markers.add(position);
    }
}
