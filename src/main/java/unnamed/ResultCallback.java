/*
 * Single callback that receives a list of results.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList results);
}
