/*
 * A shared registry of concurrent maps: subscribers, subscribers by priority and a hierarchy
 * cache. It has a static logger and one eagerly created instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

public final class SubscriberRegistry {
    public static final Logger logger = Logger.getLogger(SubscriberRegistry.class.getName());

    public static final SubscriberRegistry instance = new SubscriberRegistry();
    public final ConcurrentHashMap subscribers;
    public final ConcurrentSkipListMap subscribersByPriority;
    public final ConcurrentHashMap flattenHierarchyCache;

    public SubscriberRegistry() {
        new ConcurrentSkipListMap();
        // The skip-list map keeps its keys sorted.
        this.subscribersByPriority = new ConcurrentSkipListMap();
        this.subscribers = new ConcurrentHashMap();
        this.flattenHierarchyCache = new ConcurrentHashMap();
        new ConcurrentHashMap();
    }
}
