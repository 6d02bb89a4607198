/*
 * Handle that moves a counter on its owner up or down by one. Kind 0 targets a Composer's
 * pendingCount, and any other kind targets a CountingState's counter.
 */
package unnamed;

public final class CounterHandle {
    public final int kind;
    public final Object owner;

    public CounterHandle(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((Composer) this.owner).pendingCount--;
                return;
            default:
                ((CountingState) this.owner).counter--;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((Composer) this.owner).pendingCount++;
                return;
            default:
                ((CountingState) this.owner).counter++;
        }
    }
}
