/*
 * Stateless serializer for doubles: serialize widens any Number to double, deserialize reads a
 * double back, and the descriptor declares the kotlin.Double primitive kind.
 */
package unnamed;

public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", ValueKind.DOUBLE);

    @Override
    public void serialize(ValueWriter writer, Object obj) {
        // An argument that is not a Number fails with ClassCastException.
        writer.writeDouble(((Number) obj).doubleValue());
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public Object deserialize(ValueReader valueReader) {
        return valueReader.readDouble();
    }
}
