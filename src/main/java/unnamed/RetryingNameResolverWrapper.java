/*
 * Listener wrapper that forwards name-resolution results and errors to a delegate listener. Errors
 * are passed on first, and then a ResolverRunnable is queued on the resolver's sync executor.
 * Results are passed on with a ResultListener for the resolver attached under RESULT_LISTENER_KEY.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RetryingNameResolverWrapper extends ResolverListener {
    public final ResolverListener delegate;
    public final RetryingResolver resolver;

    public RetryingNameResolverWrapper(RetryingResolver resolver, ResolverListener delegate) {
        this.resolver = resolver;
        this.delegate = delegate;
    }

    @Override
    public final void onError(ResolverStatus status) {
        this.delegate.onError(status);
        this.resolver.syncExecutor.execute(new ResolverRunnable(this, 4));
    }

    @Override
    public final void onResult(ResolutionOutcome result) {
        ResolverAttributes attributes = result.attributes;
        AttributeKey key = RetryingResolver.RESULT_LISTENER_KEY;
        // A result that already carries the key goes to failState and is not forwarded.
        if (attributes.data.get(key) != null) {
            Logger2.failState("RetryingNameResolver can only be used once to wrap a NameResolver");
            return;
        }
        List addresses = result.addresses;
        ConfigResult serviceConfig = result.serviceConfig;
        ResultListener listener = new ResultListener(this.resolver);
        // copy the attributes with the listener added under its key
        IdentityHashMap map = new IdentityHashMap<>(1);
        map.put(key, listener);
        for (Map.Entry entry : (Set<Map.Entry>) attributes.data.entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                map.put((AttributeKey) entry.getKey(), entry.getValue());
            }
        }
        ResolverAttributes newAttributes = new ResolverAttributes(map);
        this.delegate.onResult(new ResolutionOutcome(addresses, newAttributes, serviceConfig));
    }
}
