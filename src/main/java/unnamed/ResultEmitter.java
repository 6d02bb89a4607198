/*
 * Callback contract that adds attempted and direct emission, error reporting and a plain value
 * hook to ResumableCallback.
 */
package unnamed;

public interface ResultEmitter extends ResumableCallback {
    KeyPrefixType tryEmit(Object obj, ClickCallback2 clickCallback2);

    boolean tryOnError(Throwable th);

    void onResult(Object obj, ClickCallback2 clickCallback2);

    void onValue(Object obj);
}
