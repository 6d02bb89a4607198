/*
 * Loads file or stream contents into ByteBuffers and writes a buffer back to a file. mapFile maps
 * a whole file read-only and preloads it. readAll copies a stream into a direct buffer, using the
 * shared cachedCopyBuffer as scratch space. writeToFile rewinds the buffer and writes it to disk.
 * rewind resets a buffer's position to 0 so the next read or write starts at the first byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferIo {
    /**
     * Holds at most one 16384-byte scratch array between readAll calls; a caller takes it with
     * getAndSet(null), so two concurrent callers never share one array.
     */
    public static final AtomicReference cachedCopyBuffer = new AtomicReference<>();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        MappedByteBuffer mappedByteBuffer;
        try {
            long length = file.length();
            // A mapping of more than Integer.MAX_VALUE bytes cannot be expressed by a single
            // MappedByteBuffer, so such files are rejected before anything is opened.
            if (length > Integer.MAX_VALUE) {
                throw new IOException("File too large to map into memory");
            }
            // Empty files are rejected too, so every returned buffer has at least one byte.
            if (length == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            FileChannel channel = randomAccessFile.getChannel();
            fileChannel = channel;
            // load() reads the mapped pages into memory now; the mapping stays valid after the
            // channel and file are closed below.
            mappedByteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
        } catch (Throwable throwable) {
            // Any failure closes whatever was opened so far, ignores close errors, and rethrows
            // the original throwable.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException iOException) {}
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException iOException) {}
            }
            throw throwable;
        }
        try {
            fileChannel.close();
        } catch (IOException iOException) {}
        try {
            randomAccessFile.close();
        } catch (IOException iOException) {}
        return mappedByteBuffer;
    }

    public static ByteBuffer readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = BufferIo.cachedCopyBuffer;
        // Reuse a shared copy buffer when one is available
        byte[] byArray = (byte[]) atomicReference.getAndSet(null);
        // A fresh array is made when the cache is empty, either on first use or while another
        // caller holds the cached one.
        if (byArray == null) {
            byArray = new byte[16384];
        }
        while (true) {
            int n = inputStream.read(byArray);
            if (n < 0) {
                break;
            }
            byteArrayOutputStream.write(byArray, 0, n);
        }
        // Puts the array back for the next caller; if two callers finish together, the last set
        // wins.
        atomicReference.set(byArray);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // put leaves the position at the end of the data, so rewind is needed before the result is
        // read; the limit stays at the byte count.
        return BufferIo.rewind(ByteBuffer.allocateDirect(bytes.length).put(bytes));
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Only the position changes; limit and contents stay the same, and the same buffer is
        // returned for chaining.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeToFile(ByteBuffer byteBuffer, File file) throws IOException {
        // Rewinding makes the write cover bytes 0 to the limit, even if the buffer was read or
        // filled earlier.
        BufferIo.rewind(byteBuffer);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            // force(false) pushes the file content to the storage device before returning, without
            // requiring metadata to be flushed.
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        } catch (Throwable throwable) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException iOException) {}
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException iOException) {}
            }
            throw throwable;
        }
        try {
            fileChannel.close();
        } catch (IOException iOException) {}
        try {
            randomAccessFile.close();
        } catch (IOException iOException) {}
    }
}
