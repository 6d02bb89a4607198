/*
 * Mutable record of an index, payload, flags and timestamp, left at default values.
 */
package unnamed;

public final class PendingEvent {
    public int index;
    public Object payload;
    public int flags;
    public long timestamp;

    public PendingEvent(final EventSource source) {
    }
}
