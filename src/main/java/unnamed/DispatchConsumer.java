/*
 * Sends one stored event to each DispatchListener it receives: kind 0 calls dispatchStarted, and
 * every other kind calls dispatchCompleted, both with the target's source and media period id plus
 * the stored event info and data.
 */
package unnamed;

public final class DispatchConsumer implements ValueConsumer {
    public final int kind;
    public final ActionTarget handle;
    public final EventData sink;
    public final EventInfo pipe;

    /**
     * accept casts mediaPeriodId to PeriodId, so any other type fails there with
     * ClassCastException.
     */
    public DispatchConsumer(ActionTarget actionTarget, EventInfo eventInfo, EventData eventData, int i) {
        this.kind = i;
        this.handle = actionTarget;
        this.pipe = eventInfo;
        this.sink = eventData;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        EventData eventData = this.sink;
        EventInfo eventInfo = this.pipe;
        ActionTarget actionTarget = this.handle;
        DispatchListener dispatchListener = (DispatchListener) obj;
        switch (i) {
            case 0:
                dispatchListener.dispatchStarted(actionTarget.source, (PeriodId) actionTarget.mediaPeriodId, eventInfo, eventData);
                return;
            default:
                dispatchListener.dispatchCompleted(actionTarget.source, (PeriodId) actionTarget.mediaPeriodId, eventInfo, eventData);
                return;
        }
    }
}
