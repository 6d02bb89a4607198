/*
 * Base class for a task that has a name, an enabled flag and an item list; subclasses implement
 * execute to turn a list of results into a result.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedListTask {
    public final String name;
    public final List items;
    public final boolean enabled;

    public NamedListTask(List items, String name, boolean enabled) {
        this.name = name;
        // The list is wrapped in a read-only view, so later changes to the caller's list still
        // show through.
        this.items = Collections.unmodifiableList(items);
        this.enabled = enabled;
    }

    public abstract Object execute(List results);
}
