/*
 * Abstract value base that copies five settings from a TimestampTracker at construction, taking
 * durationMs from firstTimestamp and offsetMs from lastTimestamp. It compares and hashes all five.
 */
package unnamed;

public abstract class Settings2 implements BundleConvertible {
    public static final IndexedBundleCreator DEFAULT;
    public final boolean allowRepeat;
    public final boolean allowSeek;
    public final boolean allowShuffle;
    public final long durationMs;
    public final long offsetMs;

    static {
        // A tracker is built and its result discarded; DEFAULT is an IndexedBundleCreator built
        // with argument 4.
        new TimestampTracker().build();
        DEFAULT = new IndexedBundleCreator(4);
    }

    public Settings2(TimestampTracker timestampTracker) {
        this.durationMs = timestampTracker.firstTimestamp;
        this.offsetMs = timestampTracker.lastTimestamp;
        this.allowRepeat = timestampTracker.allowRepeat;
        this.allowShuffle = timestampTracker.allowShuffle;
        this.allowSeek = timestampTracker.allowSeek;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof lets instances of two different subclasses compare equal when all five values
        // match.
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 settings2 = (Settings2) obj;
        if (this.durationMs == settings2.durationMs && this.offsetMs == settings2.offsetMs && this.allowRepeat == settings2.allowRepeat && this.allowShuffle == settings2.allowShuffle && this.allowSeek == settings2.allowSeek) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long duration = this.durationMs;
        long offset = this.offsetMs;
        // Each long folds as its high 32 bits XOR its low 32 bits, each boolean counts as 1 or 0,
        // and all are combined with 31. Duration 1, offset 0 and all flags false give 923521.
        return ((((((((((int) (duration ^ (duration >>> 32))) * 31) + ((int) (offset ^ (offset >>> 32)))) * 31) + (this.allowRepeat ? 1 : 0)) * 31) + (this.allowShuffle ? 1 : 0)) * 31) + (this.allowSeek ? 1 : 0));
    }
}
