/*
 * Always reports empty, so poll returns null, while clear and cancel have nothing to do; offer
 * throws UnsupportedOperationException. Both constants behave the same.
 */
package unnamed;

public enum EmptyQueue implements FusedQueue {
    INSTANCE,
    NEVER;

    @Override
    public final void cancel() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }
}
