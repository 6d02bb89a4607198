/*
 * Input stream filter with two modes chosen by constructor. Mode 0 caps the total bytes read or
 * skipped at the given limit and reports end of stream once the limit is used up. Mode 1 starts
 * unlimited, marked by the Integer.MIN_VALUE sentinel. It becomes limited to readLimit bytes after
 * mark, and reset restores the sentinel. clampToRemaining and consumeRemaining do the mode 1
 * bookkeeping for read and skip.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream
extends FilterInputStream {
    public final int mode;
    /**
     * Bytes still allowed; in mode 1, Integer.MIN_VALUE means there is no limit.
     */
    public int remaining;

    public LimitedInputStream(InputStream inputStream, int limit) {
        super(inputStream);
        this.mode = 0;
        this.remaining = limit;
    }

    public LimitedInputStream(SourceInputStream source) {
        super(source);
        this.mode = 1;
        this.remaining = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 when the budget is spent, the request unchanged when there is no limit, and
     * otherwise the smaller of the two; with 4 remaining, a request of 10 gives 4 and a request of
     * 2 gives 2.
     */
    public long clampToRemaining(long l) {
        long result;
        int remaining = this.remaining;
        if (remaining == 0) {
            result = -1L;
        } else {
            result = l;
            if (remaining != Integer.MIN_VALUE) {
                result = (long)remaining;
                if (l > result) return result;
                result = l;
            }
        }
        return result;
    }

    @Override
    public int available() throws IOException {
        int mode = this.mode;
        // In mode 0 the reported count never exceeds what the limit still allows.
        if (mode == 0) return Math.min(super.available(), this.remaining);
        int remaining = this.remaining;
        if (remaining == Integer.MIN_VALUE) return super.available();
        return Math.min(remaining, super.available());
    }

    public void consumeRemaining(long l) {
        int remaining = this.remaining;
        if (remaining == Integer.MIN_VALUE) return;
        // An end-of-stream result of -1 leaves the budget untouched.
        if (l == -1L) {
            return;
        }
        // For example, 10 remaining minus 3 bytes read leaves 7.
        this.remaining = (int)(remaining - l);
    }

    @Override
    public void mark(int readLimit) {
        switch (this.mode) {
            default: {
                super.mark(readLimit);
                return;
            }
            case 1:
        }
        synchronized (this) {
            super.mark(readLimit);
            this.remaining = readLimit;
            return;
        }
    }

    @Override
    public int read() throws IOException {
        int mode = this.mode;
        if (mode == 0) {
            if (this.remaining <= 0) {
                return -1;
            }
            int result = super.read();
            // End of stream is returned as is, without using up the limit.
            if (result < 0) return result;
            this.remaining = this.remaining - 1;
            return result;
        }
        if (this.clampToRemaining(1L) == -1L) {
            return -1;
        }
        int result = super.read();
        this.consumeRemaining(1L);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count;
        int mode = this.mode;
        if (mode == 0) {
            int remaining = this.remaining;
            if (remaining <= 0) {
                return -1;
            }
            // With 5 remaining, a request for 100 reads at most 5.
            length = Math.min(length, remaining);
            count = super.read(buffer, offset, length);
            if (count < 0) return count;
            this.remaining -= count;
            return count;
        }
        // A result of -1 means the mode 1 limit is reached, so nothing is read.
        length = (int)this.clampToRemaining(length);
        if (length == -1) {
            return -1;
        }
        count = super.read(buffer, offset, length);
        this.consumeRemaining(count);
        return count;
    }

    @Override
    public void reset() throws IOException {
        switch (this.mode) {
            default: {
                super.reset();
                return;
            }
            case 1:
        }
        synchronized (this) {
            super.reset();
            // Reset lifts the limit again by restoring the sentinel.
            this.remaining = Integer.MIN_VALUE;
            return;
        }
    }

    @Override
    public long skip(long l) throws IOException {
        int mode = this.mode;
        if (mode == 0) {
            // With 3 remaining, skip(10) skips at most 3, and only the bytes actually skipped are
            // subtracted.
            int skipped = (int)super.skip(Math.min(l, (long)this.remaining));
            if (skipped >= 0) {
                this.remaining -= skipped;
            }
            return skipped;
        }
        l = this.clampToRemaining(l);
        // At the limit, mode 1 reports 0 bytes skipped rather than -1.
        if (l == -1L) {
            l = 0L;
            return l;
        }
        l = super.skip(l);
        this.consumeRemaining(l);
        return l;
    }
}
