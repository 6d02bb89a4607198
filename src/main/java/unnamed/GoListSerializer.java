/*
 * Converts a GoList to and from its list form for a serialization framework. Reading decodes a
 * plain list and wraps it. Writing opens a collection described by a ListDescriptor over the
 * element descriptor, encodes each element with its index, and then closes the structure. The
 * shared instance and descriptor are static singletons.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GoListSerializer implements Type2 {
    public static final GoListSerializer instance = new GoListSerializer();
    public static final GoListDescriptor descriptor = GoListDescriptor.instance;

    @Override
    public final Object deserialize(ValueReader decoder) {
        // Validates the reader before anything is decoded.
        SerializerChecks.checkReader(decoder);
        GoListIds elementSerializer = GoListIds.instance;
        ListDeserializer deserializer = new ListDeserializer();
        // The decoded list becomes the GoList's value without further conversion.
        List items = (List) deserializer.read(decoder);
        return new GoList(items);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object value) {
        GoList goList = (GoList) value;
        goList.getClass();
        SerializerChecks.checkWriter(encoder);
        GoListIds elementSerializer = GoListIds.instance;
        // Throws NullPointerException if the element descriptor is null.
        ListDescriptor listDescriptor = new ListDescriptor(Objects.requireNonNull(GoListIds.descriptor));
        List items = goList.value;
        // The size is read once and drives the loop, so the iterator is advanced exactly that many
        // times. The index i gives each element its position in the encoded collection.
        int size = items.size();
        Output output = ((Output2) encoder).beginCollection(listDescriptor);
        Iterator iterator = items.iterator();

        for(int i = 0; i < size; ++i) {
            Object it = iterator.next();
            ((Output2) output).encodeElement(listDescriptor, i, elementSerializer, it);
        }

        output.endStructure(listDescriptor);
    }
}
