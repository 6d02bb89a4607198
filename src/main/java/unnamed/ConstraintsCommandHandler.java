/*
 * Keeps a command's start id together with a ConstraintsTracker built for the given context from
 * the StartCommand's WorkSpec, with null as its third argument.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public static final String TAG = LogUtils.tag("ConstraintsCmdHandler");
    public final int startId;
    public final ConstraintsTracker constraintsTracker;

    public ConstraintsCommandHandler(Context context, int startId, StartCommand startCommand) {
        this.startId = startId;
        WorkSpec workSpec = startCommand.workSpec;
        this.constraintsTracker = new ConstraintsTracker(context, workSpec, null);
    }
}
