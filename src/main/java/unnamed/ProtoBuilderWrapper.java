/*
 * Message builder whose clone returns the result of copyBuilder and whose default instance is the
 * one given to the constructor.
 */
package unnamed;

public final class ProtoBuilderWrapper extends MessageBuilder implements MessageAccessor {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoBuilderWrapper(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
