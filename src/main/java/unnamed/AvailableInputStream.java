/*
 * Wraps another input stream and reports a fixed large estimate from available() until a read call
 * sees end of stream, after which available() returns zero. Reads, skip and close all go straight
 * to the delegate. The only shared state is availableBytes, which the read methods write and
 * available() reads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class AvailableInputStream extends InputStream {
    public final InputStream delegate;
    /**
     * Volatile, so a thread polling available() sees the zero written by a thread that hit end of
     * stream.
     */
    public volatile int availableBytes;

    public AvailableInputStream(InputStream delegate) {
        super();
        this.delegate = delegate;
        // reports a large estimate until the end of the stream is reached
        availableBytes = 1073741824;
    }

    @Override
    public final int available() {
        return availableBytes;
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        // A null array throws NullPointerException before the delegate is touched.
        bytes.getClass();
        int read = delegate.read(bytes);
        if (read == -1) {
            availableBytes = 0;
        }
        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping does not change availableBytes. The estimate stays large until a read call
        // returns -1.
        return delegate.skip(count);
    }

    @Override
    public final int read() throws IOException {
        int read = delegate.read();
        if (read == -1) {
            availableBytes = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        bytes.getClass();
        int read = delegate.read(bytes, offset, length);
        if (read == -1) {
            availableBytes = 0;
        }
        return read;
    }
}
