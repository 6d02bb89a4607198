/*
 * Maps each StreamEvent by passing it, along with the stored manager and app id, to one of two
 * static InAppMessageStreamManager methods.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class InAppMessageStreamMapper implements Subscriber {
    public final int kind;
    public final InAppMessageStreamManager manager;
    public final String key;

    public InAppMessageStreamMapper(InAppMessageStreamManager manager, String appId, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.key = appId;
    }

    @Override
    public final Object apply(Object obj) {
        // kind 0 selects d, and every other value selects p.
        switch (this.kind) {
            case 0:
                return InAppMessageStreamManager.d(this.manager, this.key, (StreamEvent) obj);
            default:
                return InAppMessageStreamManager.p(this.manager, this.key, (StreamEvent) obj);
        }
    }
}
