/*
 * Callback that receives a single change event as its result.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ChangeEvent event);
}
