package unnamed;

/**
 * The tap state that TouchDispatcher's kind 0 keeps between up events: when the last up came, and
 * whether a first tap is pending. Written from that caller; no screen in the tree creates one.
 */
public abstract class DoubleTapState {
    public long lastUpTime;
    public boolean pending;

    /** Runs on every up; pending is true when this up follows another within 300 ms. */
    public abstract void handleTap();
}
