/*
 * Holds the work database and task executor it is constructed with, plus a logging tag derived
 * from the class name.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {

    public static final String TAG = LogUtils.tagFor("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final ObjectHolder taskExecutor;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            ObjectHolder taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
