/*
 * Keeps position-polling state for one AudioTrack: the constructor wraps the track in an
 * AudioTimestampTracker, reads its sample rate, stores the clock and enters state 0. setState
 * accepts states 0 to 4, and each state picks how often the position should be polled. State 0
 * also resets the playhead and timestamp fields.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackPositionTracker {
    public final int sampleRate;
    public final CustomEventModule clock;
    public final AudioTimestampTracker track;

    public int state;
    public long pollIntervalUs;
    public long lastPlayheadPosition;
    public long lastPlayheadTime;
    public long lastTimestamp;
    public long lastRecordTime;


    public AudioTrackPositionTracker(AudioTrack track, CustomEventModule clock) {
        this.track = new AudioTimestampTracker(track);
        this.sampleRate = track.getSampleRate();
        this.clock = clock;
        setState(0);
    }

    public final void setState(int state) {
        this.state = state;

        switch (state) {
            case 0:
                this.lastPlayheadPosition = 0L;
                this.lastPlayheadTime = -1L;
                this.lastTimestamp = -9223372036854775807L;
                // Converts nanoseconds to microseconds, so 5,000,000,000 ns becomes 5,000,000 µs,
                // the same unit as pollIntervalUs.
                this.lastRecordTime = System.nanoTime() / 1000L;
                // 10,000 µs is a 10 ms poll, as in state 1; states 2 and 3 use 10 s and state 4
                // uses 0.5 s.
                this.pollIntervalUs = 10000L;
                break;

            case 1:
                this.pollIntervalUs = 10000L;
                break;

            case 2:
            case 3:
                this.pollIntervalUs = 10000000L;
                break;

            case 4:
                this.pollIntervalUs = 500000L;
                break;

            default:
                // The state field is already assigned before this branch runs.
                StateAssertions.fail();
        }
    }
}
