/*
 * Keeps a DelayWrapper in a final field so it can be passed wherever a StateProvider is expected.
 */
package unnamed;

public final class DelayStateHolder implements StateProvider {
    public final DelayWrapper wrapper;

    public DelayStateHolder(DelayWrapper delayWrapper) {
        this.wrapper = delayWrapper;
    }
}
