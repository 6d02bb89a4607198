/*
 * Runnable whose kind, fixed at construction, selects what the owning presenter's dispatcher does
 * with the stored request. Kinds 1 to 4, 7, 8 and any value outside 0 to 8 dispatch a wrapped
 * command with a kind-specific code. Kinds 5 and 6 call dispatchDefault instead. Kind 0 does not
 * dispatch a command; it updates the presenter's deferred state.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Presenter owner;
    public final Request2 target;

    public DispatchRunnable(Presenter presenter, Request2 request, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.target = request;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Request2 request = this.target;
        Presenter presenter = this.owner;
        // Every dispatch passes Integer.MIN_VALUE as its second argument. For example, kind 8
        // sends code 9 with IndexedCommand(25), and an unknown kind such as 9 sends code 7 with
        // IndexedCommand(21).
        switch (kind) {
            default: {
                presenter.dispatcher.dispatchCommand(request, Integer.MIN_VALUE, 7, CommandUtil.wrap(new IndexedCommand(21)));
                return;
            }
            case 8: {
                presenter.dispatcher.dispatchCommand(request, Integer.MIN_VALUE, 9, CommandUtil.wrap(new IndexedCommand(25)));
                return;
            }
            case 7: {
                presenter.dispatcher.dispatchCommand(request, Integer.MIN_VALUE, 1, CommandUtil.wrap(new IndexedCommand(16)));
                return;
            }
            case 6: {
                presenter.dispatcher.dispatchDefault(request, Integer.MIN_VALUE);
                return;
            }
            case 5: {
                presenter.dispatcher.dispatchDefault(request, Integer.MIN_VALUE);
                return;
            }
            case 4: {
                presenter.dispatcher.dispatchCommand(request, Integer.MIN_VALUE, 1, CommandUtil.wrap(new IndexedCommand(16)));
                return;
            }
            case 3: {
                // Kind 3 is the only case that wraps an ExceptionReporter rather than an
                // IndexedCommand.
                presenter.dispatcher.dispatchCommand(request, Integer.MIN_VALUE, 3, CommandUtil.wrap(new ExceptionReporter(1)));
                return;
            }
            case 2: {
                presenter.dispatcher.dispatchCommand(request, Integer.MIN_VALUE, 11, CommandUtil.wrap(new IndexedCommand(20)));
                return;
            }
            case 1: {
                presenter.dispatcher.dispatchCommand(request, Integer.MIN_VALUE, 12, CommandUtil.wrap(new IndexedCommand(24)));
                return;
            }
            // The empty case 0 falls through to the presenter bookkeeping below the switch.
            case 0: {}
        }
        // Once the presenter is closed, kind 0 does nothing.
        if (presenter.isClosed()) return;
        if (presenter.deferred) {
            if (Presenter.isStale(request)) return;
            // The deferred flag is cleared only when tryDispatch returns true, so a failed attempt
            // stays deferred for a later run.
            if (presenter.tryDispatch(request)) {
                presenter.deferred = false;
            }
        }
        // The getClass call serves only as a null check on the handler, throwing
        // NullPointerException if it is null.
        presenter.handler.getClass();
    }
}
