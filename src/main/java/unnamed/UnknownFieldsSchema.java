/*
 * Message codec built on a message's unknown fields, using field ops, an extension checker and a
 * default instance for creating messages. Equality, hashing and serialized size all come from the
 * unknownFields object of the message. newInstance uses the default instance's own factory when it
 * is a ProtoMessage.
 */
package unnamed;

public final class UnknownFieldsSchema implements MessageCodec {
    public final UnknownFieldOps messageType;
    public final ExtensionHandler checker;
    public final MessageBase defaultInstance;

    /**
     * A null checker makes getClass throw NullPointerException, while messageType and
     * defaultInstance are stored without a check.
     */
    public UnknownFieldsSchema(UnknownFieldOps messageType, ExtensionHandler checker, MessageBase defaultInstance) {
        this.messageType = messageType;
        checker.getClass();
        this.checker = checker;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public void mergeFrom(Object message, Object message2) {
        // Delegates the merge to SchemaHelpers, passing the field ops and both messages.
        SchemaHelpers.mergeUnknownFields(this.messageType, message, message2);
    }

    @Override
    public void makeImmutable(Object message) {
        UnknownFieldOps fieldOps = this.messageType;
        fieldOps.getClass();
        ((ProtoMessage) message).unknownFields.mutable = false;
        this.checker.getClass();
        CommonUtils.throwIfNotNull(message);
        throw null;
    }

    @Override
    public boolean isInitialized(Object message) {
        this.checker.getClass();
        CommonUtils.throwIfNotNull(message);
        throw null;
    }

    @Override
    public Object newInstance() {
        // A ProtoMessage default creates its own instance; any other default builds one through a
        // fresh builder.
        MessageBase instance = this.defaultInstance;
        if (instance instanceof ProtoMessage) {
            return ((ProtoMessage) instance).createInstance();
        }
        return instance.newBuilder().build();
    }

    @Override
    public void writeTo(Object message, CustomEventModule writer) {
        this.checker.getClass();
        CommonUtils.throwIfNotNull(message);
        throw null;
    }

    @Override
    public boolean fieldsEqual(ProtoMessage message, ProtoMessage messageB) {
        UnknownFieldOps fieldOps = this.messageType;
        fieldOps.getClass();
        // The result depends solely on whether the two unknownFields objects are equal.
        if (!message.unknownFields.equals(messageB.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public void mergeFromReader(Object message, ReadContext byteStringReader, ExtensionLookup extensionRegistryLite) {
        this.messageType.getClass();
        UnknownFieldOps.fieldsOf(message);
        this.checker.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public int getSerializedSize(ProtoMessage message) {
        UnknownFieldOps fieldOps = this.messageType;
        fieldOps.getClass();
        UnknownFields fields = message.unknownFields;
        // A cached size of -1 means it has not been computed yet. Any other value is returned as
        // is, so the cache must be reset whenever the fields change.
        int cached = fields.cachedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < fields.count; i++) {
            // Shifting right by 3 drops the wire-type bits and leaves the field number; for
            // example, tag 26 gives field number 3.
            int fieldNumber = fields.tags[i] >>> 3;
            ByteBlock value = (ByteBlock) fields.values[i];
            // Each entry is sized as two tags for field 1, one tag for field 2, the field number
            // as a varint, and the value as bytes in field 3.
            int itemTagsSize = EncodedSizes.tagSize(1) * 2;
            int typeIdTagSize = EncodedSizes.tagSize(2);
            size += itemTagsSize + typeIdTagSize + EncodedSizes.varintSize(fieldNumber) + EncodedSizes.bytesFieldSize(3, value);
        }
        fields.cachedSize = size;
        return size;
    }

    @Override
    public int hashCodeOf(ProtoMessage message) {
        UnknownFieldOps fieldOps = this.messageType;
        fieldOps.getClass();
        return message.unknownFields.hashCode();
    }

    @Override
    public void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, DecodeState state) {
        ProtoMessage protoMessage = (ProtoMessage) message;
        // Replaces the shared EMPTY instance with a new one, so this message gets its own
        // unknown-field set.
        if (protoMessage.unknownFields == UnknownFields.EMPTY) {
            protoMessage.unknownFields = UnknownFields.create();
        }
        throw HashUtils.unsupported(message);
    }
}
