/*
 * Pairs a long timestamp with a Payload in two final fields set once at construction.
 */
package unnamed;

public final class TimestampedValue {
    public final long timestamp;
    public final Payload value;

    public TimestampedValue(long j, Payload value) {
        this.timestamp = j;
        this.value = value;
    }
}
