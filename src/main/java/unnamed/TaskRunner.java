/*
 * Writes search history entries to the database. insert and delete each wrap the entry in a
 * HistoryWriteBlock, with mode 0 or 1, and run it in a transaction through runInTransaction.
 */
package unnamed;

import kotlin.Unit;

public final class TaskRunner implements SearchHistoryStore {
    public final HistoryDatabase database;
    public final InsertionAdapter insertionAdapter;
    public final DeletionAdapter deletionAdapter;

    public TaskRunner(HistoryDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(2);
        this.deletionAdapter = new DeletionAdapter(3);
    }

    public final Object insert(SearchHistoryEntry entry, SuspendContinuation continuation) {
        HistoryWriteBlock block = new HistoryWriteBlock(this, entry, 0);
        Object result = InteractivePushHelper.runInTransaction(continuation, this.database, block, false, true);
        // COROUTINE_SUSPENDED is passed back so the caller suspends. Any finished result is
        // reported as Unit, whatever the block returned.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object delete(SearchHistoryEntry entry, SuspendContinuation continuation) {
        HistoryWriteBlock block = new HistoryWriteBlock(this, entry, 1);
        Object result = InteractivePushHelper.runInTransaction(continuation, this.database, block, false, true);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
