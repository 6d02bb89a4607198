/*
 * Forwards each non-null value to the wrapped observer while get() returns nonzero. When get() is
 * zero, mode decides whether the value is dropped or reported through c.
 */
package unnamed;

public final class BackpressureErrorSubscriber extends EmitterBase {
    private final void reset() {}

    @Override
    public final void onNext(Object t) {
        if (b.c()) {
            return;
        }
        if (t == null) {
            c(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        if (get() != 0) {
            a.onNext(t);
            RoomDatabaseFactory.U(this, 1L);
            return;
        }
        // Mode 0 drops the value silently. Every other mode reports a BackpressureException
        // through c instead of delivering the value.
        switch (mode) {
            case 0:
                break;
            default:
                c(new BackpressureException("create: could not emit value due to lack of requests"));
        }
    }
    public final int mode;

    public BackpressureErrorSubscriber(Observer actual, int mode) {
        super(actual);
        this.mode = mode;
    }
}
