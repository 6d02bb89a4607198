/*
 * Serializes a fixed value, given as Unit, as an empty structure. serialize writes a begin and an
 * end with nothing in between. deserialize reads the structure back and returns the stored value
 * only if the first element index is -1, the end-of-structure signal. The descriptor is built
 * lazily on first use and shared by both directions.
 */
package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements Type2
{
    public final Object value;
    public final EmptyValues unitSerializer;
    public final Lazy2 descriptor;
    
    public UnitSerializer(final Unit value) {
        this.value = value;
        this.unitSerializer = EmptyValues.instance;
        this.descriptor = LazyFactory.create(LazyMode.PUBLICATION, new SwitchFunction0(this, 13));
    }
    
    @Override
    public final Object deserialize(final ValueReader valueReader) {
        final ElementDescriptor descriptor = this.getDescriptor();
        final Input beginStructure = valueReader.beginStructure(descriptor);
        final int index = beginStructure.decodeElementIndex(this.getDescriptor());
        // Index -1 means the structure holds no elements, which is the only shape accepted.
        if (index == -1) {
            beginStructure.endStructure(descriptor);
            return this.value;
        }
        // Any real element index means the input has content this object lacks; index 0, for
        // example, fails with "Unexpected index 0".
        throw new SerializationFailure(TextBuilders.appendInt(index, "Unexpected index "));
    }
    
    @Override
    public final ElementDescriptor getDescriptor() {
        return (ElementDescriptor)this.descriptor.getValue();
    }
    
    @Override
    public final void serialize(final Writer writer, final Object o) {
        writer.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
    }
}
