/*
 * Builder for MetadataMessage whose three setters each call copyOnWrite before writing one string
 * field into the held instance; keep that order in any new setter.
 */
package unnamed;

public final class MetadataBuilder extends GeneratedBuilder implements ProtoMessageOrBuilder {
    public final void setIdentifier(final String s) {
        this.copyOnWrite();
        MetadataMessage.setIdentifier((MetadataMessage)this.instance, s);
    }

    public final void setPrimaryText(final String s) {
        this.copyOnWrite();
        MetadataMessage.setPrimaryText((MetadataMessage)this.instance, s);
    }

    public final void setSecondaryText(final String s) {
        this.copyOnWrite();
        MetadataMessage.setSecondaryText((MetadataMessage)this.instance, s);
    }

    public MetadataBuilder(final GeneratedMessage message) {
        super(message);
    }
}
