/*
 * Single-method callback that receives a map through applyHeaders.
 */
package unnamed;

import java.util.Map;

public interface MapConsumer {
    void applyHeaders(Map map);
}
