/*
 * Action that queues a request on the owner's API client, built from the stored index; the request
 * argument is ignored.
 */
package unnamed;

public final class IndexedAction implements Action {
    public final int kind;
    public final Host2 owner;
    public final int index;

    public IndexedAction(Host2 owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void perform(Request2 req) {
        switch (this.kind) {
            case 0:
                // Kind 0 uses create and enqueue; every other kind uses the alternate factory and
                // enqueueAlt.
                this.owner.delegate.apiClient.enqueue(ActionFactory.create(this.index));
                break;
            default:
                this.owner.delegate.apiClient.enqueueAlt(ActionFactory.createAlt(this.index));
        }
    }
}
