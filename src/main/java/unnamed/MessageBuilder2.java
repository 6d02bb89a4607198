/*
 * Builder for ProtoMessage: addEntry calls copyOnWrite, then appends the entry to the builder's
 * instance through EntryContainer.
 */
package unnamed;

public final class MessageBuilder2 extends GeneratedBuilder implements ProtoMessageOrBuilder {
    public MessageBuilder2(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }

    public final void addEntry(EntryMessage entry) {
        copyOnWrite();
        EntryContainer.appendEntry((EntryContainer) instance, entry);
    }
}
