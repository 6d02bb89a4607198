package unnamed;

public final class Waiter {
    /**
     * The shared sentinel never records a thread.
     */
    public static final Waiter SENTINEL = new Waiter(0);

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        // Records the constructing thread as the one waiting.
        Atomics.handle.setThread(this, Thread.currentThread());
    }

    // builds the sentinel without recording a thread
    public Waiter(int unused) {
    }
}
