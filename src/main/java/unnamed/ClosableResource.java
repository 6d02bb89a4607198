/*
 * Reference-counted random-access resource. newReader increments refCount under the lock and
 * returns a ResourceReader, and close marks the resource closed only once. releaseResources runs
 * from close only if no reader is counted at that moment. Subclasses provide readAt, computeSize
 * and releaseResources, and newReader and size throw IllegalStateException after close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ClosableResource implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();
    public int refCount;
    public boolean closed;

    @Override
    public final void close() {
        int count;
        lock.lock();
        try {
            if (closed) {
                return;
            }
            closed = true;
            // The count is copied while locked, so the check below uses the value at the moment of
            // closing.
            count = refCount;
        } finally {
            lock.unlock();
        }
        // resources are released outside the lock, and only when no reader is open
        if (count == 0) {
            releaseResources();
        }
    }

    public abstract void releaseResources();

    public final ResourceReader newReader(long position) {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            refCount++;
        } finally {
            lock.unlock();
        }
        return new ResourceReader(this, position);
    }

    public abstract int readAt(long position, byte[] buffer, int offset, int length);

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        return computeSize();
    }

    public abstract long computeSize() throws IOException;
}
