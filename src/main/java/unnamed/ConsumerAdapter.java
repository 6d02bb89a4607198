/*
 * Consumer whose action depends on kind. Kind 0 applies the captured map as headers to the given
 * MapConsumer, 1 gives the captured list to a ResultCallback, and 2 removes an in-app item by its
 * string id. Any other kind tracks an analytics event from a map entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

public final class ConsumerAdapter implements Consumer {
    public final Object target;

    public final int kind;
    
    public ConsumerAdapter(final Object target, final int n) {
        this.kind = n;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Expects a Map.Entry of event to JSON properties; an argument of another type fails
            // with ClassCastException.
            default: {
                final UserSession userSession = (UserSession)target;
                final Map.Entry entry = (Map.Entry)o;
                userSession.track((AnalyticsEvent)entry.getKey(), (JSONObject)entry.getValue());
                return;
            }
            case 2: {
                ((InAppManager)target).removeInApp((String)o);
                return;
            }
            case 1: {
                ((ResultCallback)o).onItemsReceived((ArrayList)target);
                return;
            }
            case 0: {
                ((MapConsumer)o).applyHeaders((Map)target);
                return;
            }
        }
    }
}
