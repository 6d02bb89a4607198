/*
 * A task that hands a stored ResultData to a FontSynthesizer presenter when dispatched, together
 * with a fresh NoOpCallback. Both constructors take the context from their host and pass 2 to
 * ResultTask. They differ only in the mode they record, and dispatch does the same thing for
 * either mode.
 */
package unnamed;

public final class DeliverResultTask extends ResultTask {

    public final int mode;
    public final FontSynthesizer presenter;
    public final ResultData result;
    public DeliverResultTask(TaskHost taskHost, FontSynthesizer presenter, ResultData result) {
        super(taskHost.context, 2);
        mode = 0;
        this.presenter = presenter;
        this.result = result;
    }

    public DeliverResultTask(TaskHostAlt taskHostAlt, FontSynthesizer presenter, ResultData result) {
        super(taskHostAlt.context, 2);
        mode = 1;
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final void dispatch() {
        int mode = this.mode;
        ResultData result = this.result;
        FontSynthesizer fontSynthesizer = this.presenter;
        switch (mode) {
            case 0:
                fontSynthesizer.deliverResult(result, new NoOpCallback());
                return;

            default:
                fontSynthesizer.deliverResult(result, new NoOpCallback());
                return;
        }
    }
}
