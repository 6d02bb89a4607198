/*
 * Three optional JSON callbacks, all empty by default.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallbacks {
    default void onResponse(JSONObject object) {
    }

    default void onUpdate(JSONObject object) {
    }

    default void onDone() {
    }
}
