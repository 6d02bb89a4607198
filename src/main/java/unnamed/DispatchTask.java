/*
 * Background task that runs one load request through a handler inside a shared scope, then signals
 * disposal on the engine's binding. The constructor hands the engine's executor and 2 to the base
 * task. runTask enters and prepares the scope, dispatches, and closes the scope whether dispatch
 * succeeds or throws.
 */
package unnamed;

public final class DispatchTask extends BaseTask {
    public final SystemContext holder;
    public final LoadRequest request;
    public final LoadOptions options;

    public DispatchTask(SystemContext holder, LoadRequest request, LoadOptions options) {
        super(((DispatchEngine) holder.engine).executor, 2);
        this.holder = holder;
        this.request = request;
        this.options = options;
    }

    @Override
    public final void runTask() {
        SharedScope.enter();
        ScopeHandle shared;
        try {
            SharedScope.prepare();
            shared = SharedScope.current;
            // fails fast when no scope is set
            shared.getClass();
            dispatch();
        } catch (Throwable throwable1) {
            // A failure while closing is attached to the original error as a suppressed exception,
            // so the dispatch error is the one rethrown.
            try {
                SharedScope.current.close();
            } catch (Throwable throwable2) {
                throwable1.addSuppressed(throwable2);
            }
            throw throwable1;
        }
        // The scope is closed after a successful dispatch as well.
        shared.close();
    }

    public final void dispatch() {
        LoadRequest request = this.request;
        LoadOptions options = this.options;
        LoadRequest override = (LoadRequest) holder.override;
        // An override request on the holder replaces both the request and its options, and fresh
        // default LoadOptions are used.
        if (override != null) {
            options = new LoadOptions();
            request = override;
        }
        ((DispatchEngine) holder.engine).dispatching = true;
        try {
            var formatter = (DateFormatUtils) holder.handler;
            formatter.execute(request, options);
        } finally {
            ((DispatchEngine) holder.engine).release();
            var binding = ((DispatchEngine) holder.engine).binding;
            // Local requests dispose the binding's primary target and all others the secondary
            // one. Because this sits in the finally block, it runs even when execute throws.
            if (request.isLocal()) {
                var event = (Releasable) binding.primary;
                event.onDispose();
            } else {
                var event = (Releasable) binding.secondary;
                event.onDispose();
            }
        }
    }
}
