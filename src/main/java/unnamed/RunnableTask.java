/*
 * Runnable that performs one of three deferred actions chosen by taskId: creating and scheduling a
 * session task, or reporting a load error to one of two listener shapes. The six fields are
 * untyped and each branch casts them to the types it needs. A task's field contents must therefore
 * match its taskId, or run() throws ClassCastException.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class RunnableTask implements Runnable {

    public final Object owner;
    public final Object subject;
    public final Object payload;
    public final Object detail;
    public final boolean flag;
    public final Object error;

    public final int taskId;

    /**
     * Always builds a taskId 0 task, where the error field holds the ErrorCallback rather than an
     * exception.
     */
    public RunnableTask(SessionTarget sessionTarget, SessionRequest sessionRequest, ImmutableList immutableList, Listener listener, boolean flag, ErrorCallback errorCallBack) {
        this.taskId = 0;
        this.owner = sessionTarget;
        this.subject = sessionRequest;
        this.payload = immutableList;
        this.detail = listener;
        this.flag = flag;
        this.error = errorCallBack;
    }

    /**
     * Stores an IOException as error. Id 1 expects ErrorInfo, Type, Loader and Holder, while any
     * id other than 0 or 1 expects Handler, Pair, LoaderInfo and HolderInfo.
     */
    public RunnableTask(Object owner, Object subject, Object payload, Object detail, IOException iOException, boolean flag, int taskId) {

        this.taskId = taskId;

        this.owner = owner;
        this.subject = subject;
        this.payload = payload;
        this.detail = detail;
        this.error = iOException;
        this.flag = flag;
    }


    @Override
    public final void run() {


        int i = this.taskId;
        Object error = this.error;
        Object detail = this.detail;
        Object payload = this.payload;
        Object subject = this.subject;
        Object owner = this.owner;
        if (i == 0) {
            SessionTarget sessionTarget = (SessionTarget) owner;
            SessionRequest sessionRequest = (SessionRequest) subject;
            ImmutableList immutableList = (ImmutableList) payload;
            Listener listener = (Listener) detail;
            boolean flag = this.flag;
            ErrorCallback errorCallback = (ErrorCallback) error;
            try {
                // The factory creates the session on the calling thread, and only the resulting
                // SessionTask runs on the target's executor. A RuntimeException from create or
                // from execute goes to errorCallback. Failures inside SessionTask after it starts
                // running are not caught here.
                sessionTarget.executor.execute(new SessionTask(sessionTarget, sessionRequest, sessionTarget.factory.create(sessionRequest, immutableList, sessionTarget.sessionId, listener), flag, errorCallback));

            } catch (RuntimeException runtimeException) {
                errorCallback.onError(runtimeException);
            }
        } else if (i == 1) {

            ErrorInfo errorInfo = (ErrorInfo) owner;
            Type type = (Type) subject;
            Loader loader = (Loader) payload;
            Holder holder = (Holder) detail;
            IOException iOException = (IOException) error;

            {

                // Passes the window index and media period id from errorInfo, together with the
                // stored loader, holder, exception and flag.
                type.onLoadError(errorInfo.windowIndex, errorInfo.mediaPeriodId, loader, holder, iOException, this.flag);
            }
        } else {
            // The pair provides the Integer index as first and the MediaPeriodId as second. The
            // listener is reached through handler.dispatcher and cast to Listener2.
            Handler handler = (Handler) owner;
            Pair pair = (Pair) subject;
            LoaderInfo loaderInfo = (LoaderInfo) payload;
            HolderInfo holderInfo = (HolderInfo) detail;
            IOException iOException = (IOException) error;

            {

                ((Listener2) handler.dispatcher.listener).onLoadError((Integer) pair.first, (MediaPeriodId) pair.second, loaderInfo, holderInfo, iOException, this.flag);
            }
        }
    }
}
