/*
 * Collects the single message of a unary call and settles the call's future when the call closes.
 */
package unnamed;

public final class UnaryResponseObserver extends DateFormatUtils {
    public boolean hasValue = false;
    public final UnaryCallFuture callObserver;
    /**
     * Receipt is marked by hasValue rather than by a null check, so a null message still counts as
     * received.
     */
    public Object value;

    public UnaryResponseObserver(UnaryCallFuture callObserver) {
        this.callObserver = callObserver;
    }

    @Override
    public final void handleClose(CallStatus status, Headers trailers) {
        boolean ok = status.isOk();
        CompletableResult result = this.callObserver;
        if (!ok) {
            result.fail(new StatusException(status, trailers));
        } else {
            // On an OK close with no message, fail is called, and complete is still called
            // afterwards with the value, which is null in this case.
            if (!this.hasValue) {
                CallStatus missing = CallStatus.FAILURE.describe("No value received for unary call");
                result.fail(new StatusException(missing, trailers));
            }
            result.complete(this.value);
        }
    }

    @Override
    public final void handleHeaders(Headers headers) {
    }

    @Override
    public final void handleMessage(Object message) {
        if (this.hasValue) {
            // A second message throws from the message handler instead of replacing the first.
            throw CallStatus.FAILURE.describe("More than one value received for unary call").toException();
        }
        this.value = message;
        this.hasValue = true;
    }
}
