/*
 * Builds the parts of a table-change tracker for a database. It creates a CoroutineHost from the
 * database, shadow tables, view tables and table names, and points that host's invalidation
 * callback back at this object. It also creates an observer map, a lock, a separate sync monitor
 * and two runnables.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationTracker {
    public final DatabaseBase database;
    public final CoroutineHost tracker;
    public final IndexedValueSupplier refreshRunnable;
    public final IndexedValueSupplier syncTriggersRunnable;
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final Object syncLock;

    public InvalidationTracker(DatabaseBase database, HashMap shadowTablesMap, HashMap viewTables, String... tableNames) {
        this.database = database;
        // The method reference names notifyInvalidatedObservers, taking a Set. The database's
        // useTempTable flag is passed through unchanged.
        this.tracker = new CoroutineHost(database, shadowTablesMap, viewTables, tableNames, database.useTempTable, new MethodReference(1, this, InvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 1));
        // LinkedHashMap keeps observers in the order they were added.
        this.observers = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.refreshRunnable = new IndexedValueSupplier(this, 9);
        this.syncTriggersRunnable = new IndexedValueSupplier(this, 10);
        Collections.newSetFromMap(new IdentityHashMap()).getClass();
        this.syncLock = new Object();
        this.tracker.onInvalidated = new IndexedCallback(this, 28);
    }
}
