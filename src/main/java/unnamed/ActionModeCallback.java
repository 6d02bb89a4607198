/*
 * Callbacks for when a support action mode starts or finishes, and for supplying a handle when a
 * window starts one.
 */
package unnamed;

public interface ActionModeCallback {


    void onSupportActionModeStarted(ActionModeHandle handle);
    void onSupportActionModeFinished(ActionModeHandle handle);
    ActionModeHandle onWindowStartingSupportActionMode(ActionModeRequest request);

}
