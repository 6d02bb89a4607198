/*
 * Serves media bytes to Android's MediaDataSource from an in-memory ByteBuffer: getSize reports
 * the buffer's limit, and readAt moves the buffer's position to the requested offset before
 * copying into the caller's array.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        ByteBuffer src = this.buffer;
        // A read at or past the limit returns -1, which MediaDataSource treats as end of stream.
        if (position >= src.limit()) {
            return -1;
        }
        ((Buffer) src).position((int) position);
        // Copies no more than what lies between the new position and the limit; for example, limit
        // 100, position 90 and size 32 copy 10 bytes.
        int bytesRead = Math.min(size, src.remaining());
        src.get(buffer, offset, bytesRead);
        return bytesRead;
    }
}
