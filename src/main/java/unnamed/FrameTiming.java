/*
 * Immutable holder for a nanosecond timestamp, a count and an enabled flag; the constructor takes
 * enabled before count.
 */
package unnamed;

public final class FrameTiming {
    public final long timestampNanos;
    public final int count;
    public final boolean enabled;

    public FrameTiming(final long timestampNanos, final boolean enabled, final int count) {
        this.timestampNanos = timestampNanos;
        this.enabled = enabled;
        this.count = count;
    }
}
