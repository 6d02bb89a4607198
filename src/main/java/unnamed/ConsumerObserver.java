/*
 * Sits between an upstream source and a downstream observer, and its id picks one of three roles.
 * With id 0 it runs an ActionCallbacks completion or error action before passing the signal on.
 * With id 1 it maps a success value through a Subscriber's apply. In the default branch it runs
 * ConsumerCallbacks success or error consumers. The id 0 and default roles compare upstream with
 * DisposableHelper.DISPOSED, and the default role sets it there as a terminal signal goes down, so
 * later signals are dropped or, for errors, sent to RxPlugins.onError.
 */
package unnamed;

public final class ConsumerObserver implements Downstream, Disposable2, SingleDownstream {
    /**
     * Fixed at construction; every method switches on it, so one object keeps a single role for
     * its lifetime.
     */
    public final int id;
    /**
     * A Downstream for id 0 and a SingleDownstream otherwise; each branch casts it to match.
     */
    public final Object downstream;
    /**
     * ActionCallbacks for id 0, a Subscriber used as a mapper for id 1, and ConsumerCallbacks in
     * the default branch.
     */
    public final Object parent;
    /**
     * Null until onSubscribe stores the received disposable; later replaced by the DISPOSED
     * sentinel on the paths that set it.
     */
    public Disposable2 upstream;

    @Override
    public final void dispose() {
        int i = this.id;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        switch (i) {
            case 0:
                this.upstream.dispose();
                return;
            case 1:
                Disposable2 disposable2 = this.upstream;
                this.upstream = disposableHelper;
                disposable2.dispose();
                return;
            default:
                this.upstream.dispose();
                this.upstream = disposableHelper;
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        int i = this.id;
        Object obj = this.downstream;
        switch (i) {
            case 0:
                Downstream downstream2 = (Downstream) obj;
                // The new disposable is stored, and this object handed downstream as its
                // disposable, only when DisposableHelper.validate accepts it against the current
                // upstream.
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    downstream2.onSubscribe(this);
                    return;
                }
                return;
            case 1:
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    ((SingleDownstream) obj).onSubscribe(this);
                    return;
                }
                return;
            default:
                SingleDownstream singleDownstream = (SingleDownstream) obj;
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    singleDownstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    public ConsumerObserver(ActionCallbacks actionCallbacks, Downstream downstream2) {
        this.id = 0;
        this.parent = actionCallbacks;
        this.downstream = downstream2;
    }

    /**
     * If the error consumer itself throws, FatalErrors.throwIfFatal is given the new throwable
     * first, then both errors are combined into one CompositeException for the downstream.
     * Upstream is marked DISPOSED before forwarding, so any signal that follows is dropped or
     * rerouted.
     */
    public void handleError(Throwable th) {
        try {
            ((ConsumerCallbacks) this.parent).onError.accept(th);
        } catch (Throwable th2) {
            FatalErrors.throwIfFatal(th2);
            th = new CompositeException(th, th2);
        }
        this.upstream = DisposableHelper.DISPOSED;
        ((SingleDownstream) this.downstream).onError(th);
    }

    @Override
    public final void onComplete() {
        int i = this.id;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        Object obj = this.downstream;
        switch (i) {
            case 0:
                Downstream downstream2 = (Downstream) obj;
                // Skipped once upstream is DISPOSED. If the completion action throws, the
                // downstream gets onError in place of onComplete, never both.
                if (this.upstream != disposableHelper) {
                    try {
                        ((ActionCallbacks) this.parent).onComplete.run();
                    } catch (Throwable th) {
                        FatalErrors.throwIfFatal(th);
                        downstream2.onError(th);
                        return;
                    }
                    downstream2.onComplete();
                    return;
                }
                return;
            case 1:
                ((SingleDownstream) obj).onComplete();
                return;
            default:
                if (this.upstream != disposableHelper) {
                    // Marked before forwarding, so a later onError goes to RxPlugins instead of
                    // reaching a finished downstream.
                    this.upstream = disposableHelper;
                    ((SingleDownstream) obj).onComplete();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.id;
        Object obj = this.downstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        switch (i) {
            case 0:
                // An error that arrives after termination can't go downstream, so it is handed to
                // the global RxPlugins handler.
                if (this.upstream == disposableHelper) {
                    RxPlugins.onError(th);
                    return;
                }
                try {
                    ((ActionCallbacks) this.parent).onError.accept(th);
                } catch (Throwable th2) {
                    FatalErrors.throwIfFatal(th2);
                    // Keeps the original error and the callback's failure together so neither is
                    // lost.
                    th = new CompositeException(th, th2);
                }
                ((Downstream) obj).onError(th);
                return;
            case 1:
                ((SingleDownstream) obj).onError(th);
                return;
            default:
                if (this.upstream == disposableHelper) {
                    RxPlugins.onError(th);
                    return;
                } else {
                    handleError(th);
                    return;
                }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.id) {
            case 1:
                SingleDownstream singleDownstream = (SingleDownstream) this.downstream;
                try {
                    // Anything thrown by apply or by the CoroutineLauncher.requireNonNull check
                    // goes to onError, and onSuccess is not called.
                    Object apply = ((Subscriber) this.parent).apply(obj);
                    CoroutineLauncher.requireNonNull(apply, "The mapper returned a null item");
                    obj = apply;
                } catch (Throwable th) {
                    FatalErrors.throwIfFatal(th);
                    singleDownstream.onError(th);
                    return;
                }
                singleDownstream.onSuccess(obj);
                return;
            default:
                if (this.upstream != DisposableHelper.DISPOSED) {
                    // If the success consumer throws, handleError runs the error consumer as well
                    // and sends onError downstream instead of the value.
                    try {
                        ((ConsumerCallbacks) this.parent).onSuccess.accept(obj);
                    } catch (Throwable th2) {
                        FatalErrors.throwIfFatal(th2);
                        handleError(th2);
                        return;
                    }
                    // Set only after the consumer succeeded, so the success value is delivered
                    // once and later signals are ignored.
                    this.upstream = DisposableHelper.DISPOSED;
                    ((SingleDownstream) this.downstream).onSuccess(obj);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Any id is accepted. Only 1 and the default branch expect a SingleDownstream and a parent of
     * the matching callback type.
     */
    public ConsumerObserver(SingleDownstream singleDownstream, Object obj, int i) {
        this.id = i;
        this.downstream = singleDownstream;
        this.parent = obj;
    }
}
