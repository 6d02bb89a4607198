/*
 * Loading the class builds an enum set of RUNNING and READY, and each construction builds two
 * concurrent maps.
 */
package unnamed;

import java.util.EnumSet;
import java.util.concurrent.ConcurrentHashMap;

public final class JobStateRegistry {

    static {

        EnumSet.of(JobState.RUNNING, JobState.READY);

    }

    public JobStateRegistry() {

        new ConcurrentHashMap();
        new ConcurrentHashMap();

    }

}
