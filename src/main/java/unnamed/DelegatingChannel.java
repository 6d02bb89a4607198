/*
 * Wraps another handler, forwarding authority, shutdown and start to it with added behavior. start
 * wraps the caller's listener together with this object before passing it on. shutdownNow also
 * queues a task for the shared channel state. toString reports only the delegate.
 */
package unnamed;

public final class DelegatingChannel extends PushIntentHandler {

    public static final ContextKey resultListenerKey = new ContextKey("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");
    public final PushIntentHandler delegate;
    public final ChannelState channelState;
    public final SynchronizationContext syncContext;

    public DelegatingChannel(Channel channel, ChannelState channelState, SynchronizationContext syncContext) {
        this.delegate = channel;
        this.channelState = channelState;
        this.syncContext = syncContext;
    }

    @Override
    public String authority() {
        return this.delegate.authority();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final void shutdownNow() {
        this.delegate.shutdownNow();
        ChannelState channelState = this.channelState;
        // This is the context held by the channel state, not this object's syncContext field. The
        // delegate is shut down before the task is queued.
        final SynchronizationContext syncContext = channelState.syncContext;
        syncContext.checkCurrent();
        syncContext.execute(new DeferredTask(channelState, 15));
    }

    @Override
    public final void start(ChannelListener channelListener) {
        // Results from the delegate reach the original listener through this wrapper, which also
        // holds a reference back to this object.
        RetryingNameResolverWrapper nameResolverWrapper = new RetryingNameResolverWrapper(this, channelListener);
        this.delegate.start(nameResolverWrapper);
    }

    @Override
    public final String toString() {
        ResourceHolder helper = ImageExecutors.toStringHelper(this);
        helper.addObject(this.delegate, "delegate");
        return helper.toString();
    }
}
