/*
 * Adapts a reactive-streams style subscriber to callback objects. onSubscribe stores the upstream
 * Subscription once in the inherited atomic reference, and onNext forwards items to the
 * dispatcher. onError and onComplete swap the reference to the CANCELLED marker before running
 * their callback, so later signals are dropped or routed to the global hook. cancel, dispose and
 * request all act on the stored reference, so request needs onSubscribe to have run first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber extends AtomicReference implements DownstreamSubscriber, Subscription, Disposable2 {
    public final CaseDispatcher onNextConsumer;
    public final Consumer3 onErrorConsumer;
    public final Consumer3 onCompleteAction;
    public final Action3 onSubscribeAction;

    /**
     * Only the onNext callback is supplied; the error, completion and subscribe callbacks come
     * from shared defaults.
     */
    public CallbackSubscriber(final CaseDispatcher onNextConsumer) {
        final Consumer3 errorConsumer = DefaultCallbacks.ERROR_CONSUMER;
        final Consumer3 completeAction = DefaultCallbacks.EMPTY_ACTION;
        this.onSubscribeAction = Action3.INSTANCE;
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = errorConsumer;
        this.onCompleteAction = completeAction;
    }

    @Override
    public final void dispose() {
        ObjectEquality.cancel(this);
    }

    @Override
    public final void cancel() {
        ObjectEquality.cancel(this);
    }

    @Override
    public final void onComplete() {
        // Terminal signals are handled at most once: the reference becomes CANCELLED first, so a
        // second onComplete does nothing and a later onError takes the else branch.
        if (this.get() != ObjectEquality.CANCELLED) {
            this.lazySet(ObjectEquality.CANCELLED);
            try {
                this.onCompleteAction.getClass();
            }
            catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                RxPlugins.onError(t);
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (this.get() != ObjectEquality.CANCELLED) {
            this.lazySet(ObjectEquality.CANCELLED);
            try {
                this.onErrorConsumer.accept(t);
            }
            catch (Throwable t2) {
                FatalErrors.throwIfFatal(t2);
                // The original error and the callback's own failure are reported together to the
                // global hook, so neither is lost.
                RxPlugins.onError(new CompositeException(t, t2));
            }
        }
        else {
            // Errors that arrive after termination or cancellation cannot reach the consumer, so
            // they go to the global hook.
            RxPlugins.onError(t);
        }
    }

    @Override
    public final void onNext(final Object o) {
        if (this.get() != ObjectEquality.CANCELLED) {
            try {
                this.onNextConsumer.accept(o);
            }
            catch (Throwable onError) {
                // Fatal throwables are rethrown by throwIfFatal; any other consumer failure
                // cancels upstream and is then delivered through onError.
                FatalErrors.throwIfFatal(onError);
                ((Subscription)this.get()).cancel();
                this.onError(onError);
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription current) {
        // The subscribe action runs only when setOnce reports that it stored this Subscription.
        if (ObjectEquality.setOnce(this, current)) {
            try {
                this.onSubscribeAction.accept(this);
            }
            catch (Throwable onError) {
                FatalErrors.throwIfFatal(onError);
                // The upstream is cancelled through current, the Subscription just received,
                // before the error is signalled.
                current.cancel();
                this.onError(onError);
            }
        }
    }

    @Override
    public final void request(final long n) {
        ((Subscription)this.get()).request(n);
    }
}
