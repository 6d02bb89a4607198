/*
 * Seek map over several tracks, each with its own TrackIndex of times and window offsets. Seek
 * points are resolved on the primary track, with a second point after the first when one exists,
 * and each point's offset is then lowered to the smallest offset the other tracks list near that
 * time. The map always reports itself seekable.
 */
package unnamed;

public final class MultiTrackSeekMap
implements SeekMap {
    public final long durationUs;
    public final TrackEntry[] tracks;
    public final int primaryTrackIndex;

    public MultiTrackSeekMap(long durationUs, TrackEntry[] tracks, int primaryTrackIndex) {
        this.durationUs = durationUs;
        this.tracks = tracks;
        this.primaryTrackIndex = primaryTrackIndex;
    }

    // Finds the seek points on the primary track, then moves their positions back so every other track is covered.
    @Override
    public final TypePair getSeekPoints(long timeUs) {
        TrackEntry[] trackEntries = this.tracks;
        long indexFeedOffset;
        long timeUs2;
        long indexFeedOffset2;
        long timeUs3;
        // With no tracks, both halves of the result are the start point.
        if (trackEntries.length == 0) {
            return new TypePair(SeekPoint.START, SeekPoint.START);
        }
        int outerIndex = this.primaryTrackIndex;
        if (outerIndex != -1) {
            TrackIndex outerTrackIndex = trackEntries[outerIndex].index;
            int exactMatchIndex = outerTrackIndex.indexOfExact(timeUs);
            // An exact match wins; otherwise indexOfNearest is tried, and -1 from both falls back
            // to the start point.
            int feedIndex = exactMatchIndex == -1 ? outerTrackIndex.indexOfNearest(timeUs) : exactMatchIndex;
            long[] outerIndexWindowOffsetsUs = outerTrackIndex.windowOffsets;
            long[] outerIndexTimesUs = outerTrackIndex.timesUs;
            if (feedIndex == -1) return new TypePair(SeekPoint.START, SeekPoint.START);
            timeUs2 = outerIndexTimesUs[feedIndex];
            indexFeedOffset = outerIndexWindowOffsetsUs[feedIndex];
            // A second point is sought only when the first lies before the target and is not the
            // last window; in every other case -9223372036854775807 marks it absent.
            if (timeUs2 < timeUs && feedIndex < outerTrackIndex.windowCount - 1) {
                int secondFeedIndex = outerTrackIndex.indexOfNearest(timeUs);
                if (secondFeedIndex != -1 && secondFeedIndex != feedIndex) {
                    timeUs3 = outerIndexTimesUs[secondFeedIndex];
                    indexFeedOffset2 = outerIndexWindowOffsetsUs[secondFeedIndex];
                }
                else {
                    indexFeedOffset2 = -1L;
                    timeUs3 = -9223372036854775807L;
                }
            }
            else {
                indexFeedOffset2 = -1L;
                timeUs3 = -9223372036854775807L;
            }
        } else {
            // Without a primary track the target time is used directly and the offset starts at
            // Long.MAX_VALUE, so the minimum over the tracks decides it.
            timeUs2 = timeUs;
            indexFeedOffset = Long.MAX_VALUE;
            indexFeedOffset2 = -1L;
            timeUs3 = -9223372036854775807L;
        }
        for (int i = 0; i < trackEntries.length; i++) {
            if (i != outerIndex) {
                TrackIndex trackIndex = trackEntries[i].index;
                long[] feedWindowOffsetsUs = trackIndex.windowOffsets;
                int firstFeedIndex = trackIndex.indexOfExact(timeUs2);
                int firstFeedIndex2 = firstFeedIndex == -1 ? trackIndex.indexOfNearest(timeUs2) : firstFeedIndex;
                if (firstFeedIndex2 != -1) {
                    // The minimum keeps the earliest offset, e.g. 5000 from the primary and 3200
                    // from another track give 3200.
                    indexFeedOffset = Math.min(feedWindowOffsetsUs[firstFeedIndex2], indexFeedOffset);
                }
                if (timeUs3 != -9223372036854775807L) {
                    int secondFeedIndex = trackIndex.indexOfExact(timeUs3);
                    int secondFeedIndex2 = secondFeedIndex == -1 ? trackIndex.indexOfNearest(timeUs3) : secondFeedIndex;
                    if (secondFeedIndex2 != -1) {
                        indexFeedOffset2 = Math.min(feedWindowOffsetsUs[secondFeedIndex2], indexFeedOffset2);
                    }
                }
            }
        }
        SeekPoint seekPoint = new SeekPoint(timeUs2, indexFeedOffset);

        // Without a second time, both halves of the pair are the same point.
        if (timeUs3 == -9223372036854775807L) {
            return new TypePair(seekPoint, seekPoint);
        }
        SeekPoint seekPoint2 = new SeekPoint(timeUs3, indexFeedOffset2);
        return new TypePair(seekPoint, seekPoint2);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
