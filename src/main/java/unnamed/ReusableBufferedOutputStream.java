package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/**
 * An {@link BufferedOutputStream} that allows dropping the current outputStream in favor of a new one.
 */
public final class ReusableBufferedOutputStream  extends BufferedOutputStream {

    public boolean closed;

    public ReusableBufferedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }
    public ReusableBufferedOutputStream(OutputStream outputStream, int bufferSize) {
        super(outputStream, bufferSize);
    }

    /**
     * Re-initializes this stream to use the new {@code outputStream} instead. The current
     * {@code outputStream} must already be closed when this method is called.
     */
    public final void reset(OutputStream outputStream) {
        AmplificationUtils.checkState(closed);
        this.out = outputStream;
        this.count = 0;
        this.closed = false;
    }

    @Override
    public final void close() {
        closed = true;
        Throwable pending = null;
        try {
            flush();
        } catch (Throwable e) {
            pending = e;
        }
        try {
            out.close();
        } catch (Throwable e) {
            if (pending == null) {
                pending = e;
            }
        }
        if (pending != null) {
            String unusedLabel = PlatformUtil.LABEL;
            throw ReusableBufferedOutputStream.<RuntimeException>sneakyThrow(pending);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
