package unnamed;

public final class ProtoMessageWrapper extends MessageBuilder implements ProtoBuilder {

    public ProtoMessageWrapper(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public Object clone() {
        // Cloning goes through copyBuilder, not Object.clone.
        return this.copyBuilder();
    }

    @Override
    public GeneratedMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
