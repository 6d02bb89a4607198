/*
 * Setters for a protobuf-style record. Each call runs copyOnWrite first and then writes one field
 * (bytes, metadata, name or timestamp) into the record instance, so no field is ever set without
 * that step.
 */
package unnamed;

public final class ProtoBuilderWrapper2 extends GeneratedBuilder implements ProtoMessageOrBuilder
{
    public ProtoBuilderWrapper2(final DefaultMessage message) {
        super(message);
    }
    
    public final void setBytes(final ByteValue value) {
        this.copyOnWrite();
        ProtoRecord.setBytes((ProtoRecord)this.instance, value);
    }
    
    public final void setMetadata(final MetadataValue value) {
        this.copyOnWrite();
        ProtoRecord.setMetadata((ProtoRecord)this.instance, value);
    }
    
    public final void setName(final String s) {
        this.copyOnWrite();
        ProtoRecord.setName((ProtoRecord)this.instance, s);
    }
    
    public final void setTimestamp(final TimestampValue value) {
        this.copyOnWrite();
        ProtoRecord.setTimestamp((ProtoRecord)this.instance, value);
    }
}
