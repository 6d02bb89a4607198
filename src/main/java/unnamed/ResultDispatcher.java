/*
 * Consumer whose action depends on a kind code. Kind 0 passes a font load result to a callback
 * host, using a result built with -3 when none arrives. Kind 1 removes the waiters registered
 * under a string key and passes the result to each of them. Kind 2 hands a payload to a handler
 * together with two new empty lists. Any other kind reports the payload as a success to an order
 * submitter.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultDispatcher implements ValueConsumer {
    public final Object target;
    public final int kind;

    public ResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ArrayList arrayList;
        switch(this.kind) {
            case 0:
                FontLoadResult result = (FontLoadResult) obj;
                if (result == null) {
                    result = new FontLoadResult(-3);
                }
                ((CallbackHost)this.target).deliverResult(result);
                return;
            case 1:
                final FontLoadResult loaded = (FontLoadResult) obj;
                // The waiter list is removed under the registry lock, so a second result for the
                // same key finds nothing and returns early.
                synchronized (FontRequestRegistry.lock) {
                    KeyedMap replies = FontRequestRegistry.pendingReplies;
                    arrayList = (ArrayList) replies.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    replies.remove((String) this.target);
                }
                // Waiting consumers are notified outside the lock
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ValueConsumer) arrayList.get(i)).accept(loaded);
                }
                return;
            case 2:
                final ResultPayload payload = (ResultPayload)obj;
                ListPair pair = new ListPair(new ArrayList<>(), new ArrayList<>());
                ((ResultHandler) this.target).handle(payload, pair);
                return;
        }

        ((OrderSubmitter)this.target).onSuccess((ResultPayload)obj);
    }
}
