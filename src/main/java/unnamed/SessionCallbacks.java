/*
 * Three callbacks for a session: when it begins, when it ends and when it is cancelled.
 */
package unnamed;

public interface SessionCallbacks {
    void onBegin();
    void onEnd();
    void onCancel();
}
