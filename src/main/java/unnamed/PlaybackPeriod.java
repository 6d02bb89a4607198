/*
 * Contract for a media period built on SequenceLoader. It is prepared with a callback and a start
 * position, then asked for track groups, track selection into streams, seeks, discontinuities and
 * buffer discards.
 */
package unnamed;

public interface PlaybackPeriod extends SequenceLoader {
    long seekToUs(long positionUs);

    long readDiscontinuityUs();

    void checkPrepareError();

    void discardBuffer(long positionUs);

    TrackGroupList getTrackGroups();

    long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, SampleStream2[] streams, boolean[] streamResetFlags, long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParams seekParams);

    void prepare(PrepareCallback callback, long positionUs);
}
