/*
 * Maps a Class to a ServiceEntry that builds its instance. When the provider is a Class, the entry
 * calls its no-argument constructor by reflection; otherwise it calls the provider's get. Mode 1
 * entries cache their instance. register always makes mode 1 entries and drops any old cached
 * instance. get and register are synchronized, and getInstance lazily builds one shared locator.
 */
package unnamed;

import java.util.HashMap;

public final class ServiceLocator {

    public static volatile ServiceLocator instance;
    public final HashMap factories;
    public final HashMap cachedInstances;

    /**
     * Both branches build two empty maps, whatever the variant.
     */
    public ServiceLocator(int variant) {
        switch (variant) {
            case 1:
                this.factories = new HashMap();
                this.cachedInstances = new HashMap();
                return;
            default:
                this.factories = new HashMap();
                this.cachedInstances = new HashMap();
                return;
        }
    }

    public static Object createInstance(ServiceEntry serviceEntry, Class type) {
        try {
            LifecycleListener2 provider = serviceEntry.provider;
            Object created;
            if ((Object) provider instanceof Class) {
                created = ((Class) (Object) provider).getDeclaredConstructor().newInstance();
            } else {
                if (provider == null) {
                    Log2.logType(type, "Unsupported provider type: ");
                    return null;
                }
                created = provider.get();
            }
            // A mismatched instance raises ClassCastException, which get rethrows instead of
            // logging.
            if (!type.isInstance(created)) {
                throw new ClassCastException("Registered type does not match instance type for: " + type);
            }
            return created;
        } catch (Throwable th) {
            // Rethrows any failure unwrapped, including checked reflection exceptions, through the
            // unchecked cast in sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                // Checking again inside the lock stops two threads from both creating a locator,
                // and the volatile field publishes the finished object.
                if (instance == null) {
                    instance = new ServiceLocator(0);
                }
            }
        }
        return instance;
    }

    public synchronized Object get(Class type) {
        ServiceEntry serviceEntry = (ServiceEntry) this.factories.get(type);
        if (serviceEntry == null) {
            AppInitializer.logger.logError(new IllegalStateException("No entry registered for type: " + type));
            return null;
        }
        try {
            // Non-cached entries are rebuilt on every call, and so is a cached entry whose stored
            // value is null.
            Object service = serviceEntry.mode == 1 ? this.cachedInstances.get(type) : null;
            if (service == null) {
                service = createInstance(serviceEntry, type);
                if (serviceEntry.mode == 1) {
                    this.cachedInstances.put(type, service);
                }
            }
            return type.cast(service);
        } catch (ClassCastException e) {
            throw e;
        } catch (Exception e) {
            AppInitializer.logger.logError(e);
            return null;
        }
    }

    public synchronized void register(LifecycleListener2 provider, Class type) {
        ServiceEntry serviceEntry = new ServiceEntry();
        serviceEntry.provider = provider;
        serviceEntry.mode = 1;
        this.factories.put(type, serviceEntry);
        this.cachedInstances.remove(type);
    }

    public EventTracker getEventTracker() {
        return (EventTracker) get(EventTracker.class);
    }

    public synchronized UserSession getUserSession() {
        // Checks registration first, so a missing UserSession returns null without logging an
        // error.
        return this.factories.get(UserSession.class) == null ? null : (UserSession) get(UserSession.class);
    }

    public SessionTracker getSessionTracker() {
        return (SessionTracker) get(SessionTracker.class);
    }

    public ServiceLocator(ServiceConfig config) {
        // Copies the config maps, so later changes on either side don't affect the other.
        this.factories = new HashMap(config.factories);
        this.cachedInstances = new HashMap(config.instances);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
