// Stand-in for the Brightcove Player SDK's CuePoint (the SDK is not served): where an ad is to play.
package com.brightcove.player.model;

import java.util.Map;

public class CuePoint {
    public enum PositionType { BEFORE, POINT_IN_TIME, AFTER }

    private final PositionType positionType;
    private final int position;

    public CuePoint(PositionType positionType, String type, Map<String, Object> properties) {
        this.positionType = positionType;
        this.position = -1;
    }

    public CuePoint(int position, String type, Map<String, Object> properties) {
        this.positionType = PositionType.POINT_IN_TIME;
        this.position = position;
    }
}
