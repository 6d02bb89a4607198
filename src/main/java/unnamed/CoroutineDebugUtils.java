/*
 * At class load, builds a synthetic stack frame whose class is "_COROUTINE." plus a simple class
 * name, then resolves two class names by canonical-name lookup. Each lookup result is boxed either
 * as the name or as a failure, and a fixed fallback string replaces it on failure.
 */
package unnamed;

public abstract class CoroutineDebugUtils {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        Throwable exception = new Exception();
        String simpleName = ViewFinder.class.getSimpleName();
        // The top frame of a fresh exception is this initializer's own location, whose file name
        // and line number are borrowed for the synthetic frame.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        // Class names used to recognise coroutine frames, falling back to fixed names when lookup fails.
        Object baseName;
        try {
            ResultBoxCompanion companion = ResultBox.Companion;
            baseName = ContinuationBase.class.getCanonicalName();
        }
        catch (Throwable failure) {
            ResultBoxCompanion companion = ResultBox.Companion;
            baseName = new ResultFailure(failure);
        }
        // exceptionOrNull is non-null only when the catch branch stored a ResultFailure, so the
        // String cast is applied only to a successful lookup value.
        String baseContinuationClassName = (String) (ResultBox.exceptionOrNull(baseName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseName);
        Object recoveryName;
        try {
            recoveryName = CoroutineDebugUtils.class.getCanonicalName();
        }
        catch (Throwable failure) {
            ResultBoxCompanion companion = ResultBox.Companion;
            recoveryName = new ResultFailure(failure);
        }
        String stackTraceRecoveryClassName = (String) (ResultBox.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
