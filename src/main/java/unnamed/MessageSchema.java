/*
 * Per-type operations on messages passed as Object: create an instance; merge from another
 * message, from a byte range between offset and limit, or from a reader; check initialization;
 * make immutable; compute sizes; write; compare unknown fields.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, PendingEvent event) throws InvalidMessageException;

    void mergeFromReader(Object message, ReadContext reader, ExtensionLookup extensions) throws InvalidMessageException;

    Object newInstance();

    int getSerializedSize(ProtoMessage message);

    int getUnknownFieldsSize(ProtoMessage message);

    void writeTo(Object message, CompositeHolder compositeHolder) throws IOException;

    boolean unknownFieldsEqual(ProtoMessage message, ProtoMessage other);
}
