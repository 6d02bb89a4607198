/*
 * Collects a chain of intents that form a back stack and launches them together as one task.
 * addParentStacks walks the parent-activity metadata upward from a component. startActivities then
 * hands the whole array to the context at once, and only the first intent gets the task flags.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityStack implements Iterable {

    public final Context context;
    public final ArrayList intents;

    public ActivityStack(Context context) {
        this.intents = new ArrayList();
        this.context = context;
    }

    public final void addParentStacks(ComponentName componentName) {
        Context c = this.context;
        ArrayList list = this.intents;
        // The insertion index is fixed, so each parent found later goes before the one found
        // earlier. For A with parent B whose parent is C, an empty list becomes [B] and then [C,
        // B], root first. The starting component itself is not added.
        int insertAt = list.size();

        try {
            for (Intent nextIntent = MainHandlerHolder.getParentActivityIntent(c, componentName); nextIntent != null; nextIntent = MainHandlerHolder.getParentActivityIntent(c, nextIntent.getComponent())) {
                list.add(insertAt, nextIntent);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup ends the walk, but parents already inserted stay in the list.
            String message = "Bad ComponentName while traversing activity parent metadata";
            Log.e("TaskStackBuilder", message);
            ExceptionReporter.report(e);
        }
    }

    public final void startActivities() {
        ArrayList list = this.intents;
        if (!list.isEmpty()) {
            // Only a copy of the first intent gets the flags, so the stored list keeps the
            // unflagged original. With an empty list nothing is launched and only a warning is
            // logged.
            Intent[] intentArray = (Intent[]) list.toArray(new Intent[0]);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_TASK_ON_HOME
            intentArray[0] = (new Intent(intentArray[0])).addFlags(268484608);
            this.context.startActivities(intentArray, null);
        } else {
            String message = "No intents added to TaskStackBuilder; cannot startActivities";
            Logger2.warn(message);
        }
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
