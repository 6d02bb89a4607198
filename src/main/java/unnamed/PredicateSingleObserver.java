/*
 * Reports to a single-result downstream whether any item from the upstream passes the predicate.
 * The first match disposes the upstream and emits TRUE, and completion without a match emits
 * FALSE. The done flag makes sure the downstream gets exactly one terminal signal. An error
 * arriving after that goes to k06.v instead.
 */
package unnamed;

public final class PredicateSingleObserver implements fc5, ls1 {
    public final yv6 downstream;
    public boolean done;
    public final lb predicate;
    public ls1 upstream;

    public PredicateSingleObserver(yv6 downstream, lb predicate) {
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public final void a() {
        this.upstream.a();
    }

    @Override
    public final void b(ls1 disposable) {
        // The disposable is kept only when rs1.f accepts it. This observer is then handed
        // downstream, so disposing it there disposes the upstream through a().
        if (rs1.f(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.b(this);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        boolean matches;
        try {
            matches = this.predicate.test(value);
        } catch (Throwable error) {
            xn4.M(error);
            this.upstream.a();
            onError(error);
            return;
        }
        if (matches) {
            this.done = true;
            this.upstream.a();
            this.downstream.onSuccess(Boolean.TRUE);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            k06.v(error);
        } else {
            this.done = true;
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onSuccess(Boolean.FALSE);
    }
}
