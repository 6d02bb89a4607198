/*
 * Mutable timestamp state whose last value starts at Long.MIN_VALUE. snapshot wraps this tracker
 * in a TimestampSnapshot.
 */
package unnamed;

public final class TimestampTracker {
    public boolean isComplete;
    public long firstTimestamp;
    public boolean isFirstSet;
    public boolean isLastSet;
    public long lastTimestamp = Long.MIN_VALUE;

    public final TimestampSnapshot snapshot() {
        return new TimestampSnapshot(this);
    }
}
