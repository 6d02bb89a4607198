package unnamed;

import java.lang.ref.WeakReference;

// The presenter is only held weakly by the binding, so it may already be gone.
public final class WeakCallbackTask implements AsyncStep {
    public final ReportCommentBinding binding;
    public final Request2 request;

    /**
     * The call argument is not stored.
     */
    public WeakCallbackTask(ReportCommentBinding binding, Request2 request, Logger3 call) {
        this.binding = binding;
        this.request = request;
    }

    @Override
    public final ResultFuture run() {

        // If the presenter has been collected the request is dropped, but the task still reports
        // DONE.
        Presenter presenter = (Presenter) ((WeakReference) binding.presenterRef).get();

        if (presenter != null) {
            presenter.onRequest(request);
        }

        return ImmediateResults.DONE;
    }
}
