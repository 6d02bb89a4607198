/*
 * Holds a size limit, a byte queue and finished and pending flags, with no behaviour of its own.
 */
package unnamed;

public final class Throttle {
    public final int maxSize;
    public ByteQueue buffer;
    public boolean finished;
    public boolean pending;
    public Throttle(int maxSize) {
        this.maxSize = maxSize;
    }
}
