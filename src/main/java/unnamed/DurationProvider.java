/*
 * Extends TimelineSpan with methods that return a duration, a window count and an adjusted long
 * time.
 */
package unnamed;

public interface DurationProvider extends TimelineSpan {
    long adjustTimeUs(long j);

    long getDurationUs();

    int getWindowCount();
}
