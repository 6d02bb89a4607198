/*
 * Protobuf lite builder for ProtoMessage; clone delegates to copy, and getDefaultInstanceForType
 * returns defaultInstance.
 */
package unnamed;

public final class MessageBuilder3 extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageOrBuilder {

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public MessageBuilder3(ProtoMessage message) {
        super(message);
    }
}
