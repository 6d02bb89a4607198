/*
 * Clock that reports a time in microseconds and converts a given time value.
 */
package unnamed;

public interface TimeSource extends Listener {
    long getTimeUs();

    long convertTimeUs(long timeUs);
}
