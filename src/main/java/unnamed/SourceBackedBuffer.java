package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class SourceBackedBuffer extends BaseReadableBuffer {
    public final SegmentBuffer source;

    @Override
    public final int size() {
        // The long size is cast to int, so sizes above Integer.MAX_VALUE wrap.
        return (int)this.source.size;
    }

    @Override
    public final void skip(final int n) {
        try {
            // This unreachable throw only lets Java accept catching the checked EOFException. An
            // EOF is rethrown as an unchecked IndexOutOfBoundsException.
            if (false) {
                throw (EOFException) null;
            }
            this.source.skip(n);
        }
        catch (EOFException ex) {
            throw new IndexOutOfBoundsException(ex.getMessage());
        }
    }

    @Override
    public final void close() {
        this.source.clear();
    }

    @Override
    public final BaseReadableBuffer copyBytes(final int n) {
        // Returns a new wrapper around its own SegmentBuffer filled with n bytes from this source.
        final SegmentBuffer buffer = new SegmentBuffer();
        buffer.write(this.source, n);
        return new SourceBackedBuffer(buffer);
    }

    @Override
    public final void readFully(int offset, final byte[] array, int n) {
        // Parameters are offset, array, then length. On EOF an IndexOutOfBoundsException is thrown, e.g. 10
        // requested and 6 read reports "EOF trying to read 4 bytes".
        while (n > 0) {
            final int read = this.source.read(array, offset, n);
            if (read == -1) {
                throw new IndexOutOfBoundsException(StringHelpers.concatIntBetween(n, "EOF trying to read ", " bytes"));
            }
            n -= read;
            offset += read;
        }
    }

    @Override
    public final void writeTo(final OutputStream outputStream, final int n) throws IOException {
        this.source.writeTo(outputStream, n);
    }

    @Override
    public final void readByteBuffer(final ByteBuffer byteBuffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int readByte() {
        try {
            if (false) {
                throw (EOFException) null;
            }
            // Returns 0 to 255. EOF throws an IndexOutOfBoundsException instead of returning a
            // byte.
            return this.source.readByte() & 0xFF;
        }
        catch (EOFException ex) {
            throw new IndexOutOfBoundsException(ex.getMessage());
        }
    }

    public SourceBackedBuffer(final SegmentBuffer source) {
        this.source = source;
    }
}
