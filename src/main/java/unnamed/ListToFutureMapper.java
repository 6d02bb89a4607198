/*
 * Maps a list to a pending result by wrapping it in a ListFuture with the size limit and timeout
 * given at construction, and submitting it.
 */
package unnamed;

import java.util.List;

public final class ListToFutureMapper implements Mapper {
    public final int maxSize;
    public final long timeoutMs;

    public ListToFutureMapper(int maxSize, long timeoutMs) {
        this.maxSize = maxSize;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final FutureResult apply(Object value) {
        List source = (List) value;
        return InteractivePushHelper.submit(new ListFuture(source, maxSize, timeoutMs));
    }
}
