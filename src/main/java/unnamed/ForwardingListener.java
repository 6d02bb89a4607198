/*
 * Subscribes each downstream observer to the wrapped callback sink through a `CallbackWrapper`
 * built with argument 2.
 */
package unnamed;

public final class ForwardingListener extends Subscriber2 {

    public final CallbackSink mCallbackSink;
    public ForwardingListener(CallbackSink in){
        this.mCallbackSink = in;
    }
    @Override
    public final void subscribe(DownstreamObserver st) {
        mCallbackSink.subscribe(new CallbackWrapper(st, 2));
    }
}
