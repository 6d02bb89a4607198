/*
 * Pairs one AudioTrack with a single AudioTimestamp made at construction, plus public fields for
 * the last head position, position, system time and audio time, and a flag for whether a timestamp
 * was obtained.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {

    public long lastHeadPosition;
    public long lastPosition;
    public long lastSystemTimeUs;
    public boolean hasTimestamp;
    public long lastAudioTimeUs;
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}
