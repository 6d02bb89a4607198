/*
 * Presents a SourceBuffer as a java.io.InputStream, with every call passed on to the buffer in the
 * public field. Nothing here sets that field, so it must be assigned before any call. Reads and
 * skips are clamped to the bytes still remaining.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream implements ByteSource {
    public SourceBuffer buffer;

    @Override
    public final int available() {
        SourceBuffer sourceBuffer = this.buffer;
        return sourceBuffer.remaining();
    }

    @Override
    public final void close() throws IOException {
        SourceBuffer sourceBuffer = this.buffer;
        sourceBuffer.close();
    }

    @Override
    public final void mark(int readLimit) {
        // readLimit is not passed on; marking is left entirely to the buffer.
        SourceBuffer sourceBuffer = this.buffer;
        sourceBuffer.markPosition();
    }

    @Override
    public final boolean markSupported() {
        SourceBuffer sourceBuffer = this.buffer;
        return sourceBuffer.isMarkSupported();
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        SourceBuffer sourceBuffer = this.buffer;
        // An empty buffer reports end of stream as -1; otherwise min(remaining, length) bytes are
        // copied, for example 3 when 3 remain and 8 are asked for.
        if (sourceBuffer.remaining() == 0) {
            return -1;
        }
        int min = Math.min(sourceBuffer.remaining(), length);
        sourceBuffer.readInto(offset, bytes, min);
        return min;
    }

    @Override
    public final void reset() {
        SourceBuffer sourceBuffer = this.buffer;
        sourceBuffer.reset();
    }

    @Override
    public final long skip(long count) {
        SourceBuffer sourceBuffer = this.buffer;
        // count is clamped to remaining before the int cast, so the cast cannot overflow.
        int min = (int) Math.min(sourceBuffer.remaining(), count);
        sourceBuffer.skipBytes(min);
        return min;
    }

    @Override
    public final int read() {
        SourceBuffer sourceBuffer = this.buffer;
        if (sourceBuffer.remaining() == 0) {
            return -1;
        }
        return sourceBuffer.readByte();
    }
}
