/*
 * Callback whose invoke throws the argument after HashUtils.asThrowable converts it, and whose
 * reportMissing ignores null but calls Platform.fail for anything else.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ErrorCallback implements Callback, ReportCallback {
    public final int kind;
    public ErrorCallback(int i) {
        kind = i;
    }
    @Override
    public void reportMissing(Object o, ReportSink reportSink) {
        if (o == null) {
            return;
        }
        Platform.fail();
    }
    @Override
    public void invoke(Object obj) {
        throw HashUtils.asThrowable(obj);
    }
    public static AutofillValue asAutofillValue(Object obj) {
        return (AutofillValue) obj;
    }
}
