/*
 * Builder for EventPayload messages; all its behaviour comes from the base class.
 */
package unnamed;

public final class EventWrapper extends GeneratedBuilder implements ProtoMessageOrBuilder {
    public EventWrapper(EventPayload defaultInstance) {
        super(defaultInstance);
    }
}
