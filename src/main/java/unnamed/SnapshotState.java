/*
 * Immutable record of a timestamp, a start and an end group of status, index, duration and
 * position, and a total time. equals and hashCode cover all ten fields, so two snapshots are equal
 * only when every field matches.
 */
package unnamed;

import java.util.Arrays;

public final class SnapshotState {
    public final long timestamp;
    public final PlaybackStatus startStatus;
    public final int startIndex;
    public final MediaDuration startDuration;
    public final long startPosition;
    public final PlaybackStatus endStatus;
    public final int endIndex;
    public final MediaDuration endDuration;
    public final long endPosition;
    public final long totalTime;

    public SnapshotState(long timestamp, PlaybackStatus startStatus, int startIndex, MediaDuration startDuration, long startPosition, PlaybackStatus endStatus, int endIndex, MediaDuration endDuration, long endPosition, long totalTime) {
        this.timestamp = timestamp;
        this.startStatus = startStatus;
        this.startIndex = startIndex;
        this.startDuration = startDuration;
        this.startPosition = startPosition;
        this.endStatus = endStatus;
        this.endIndex = endIndex;
        this.endDuration = endDuration;
        this.endPosition = endPosition;
        this.totalTime = totalTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class is compared, so null or any other type gives false.
        if (other == null || SnapshotState.class != other.getClass()) {
            return false;
        }
        SnapshotState state = (SnapshotState) other;
        // The primitive fields are compared first; the four object fields go through
        // Task2.areEqual.
        return this.timestamp == state.timestamp && this.startIndex == state.startIndex && this.startPosition == state.startPosition && this.endIndex == state.endIndex && this.endPosition == state.endPosition && this.totalTime == state.totalTime && Task2.areEqual(this.startStatus, state.startStatus) && Task2.areEqual(this.startDuration, state.startDuration) && Task2.areEqual(this.endStatus, state.endStatus) && Task2.areEqual(this.endDuration, state.endDuration);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, keeping hashCode consistent with
        // equals; the primitives are boxed for Arrays.hashCode.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.timestamp), this.startStatus, Integer.valueOf(this.startIndex), this.startDuration, Long.valueOf(this.startPosition), this.endStatus, Integer.valueOf(this.endIndex), this.endDuration, Long.valueOf(this.endPosition), Long.valueOf(this.totalTime)});
    }
}
