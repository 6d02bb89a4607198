/*
 * Holds one static pendingItems list shared across the whole process.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PendingQueue {
    public static final ArrayList pendingItems = new ArrayList<>();
}
