/*
 * Serializer adapter for short arrays that converts between an immutable ShortArrayHolder and a
 * growable ShortArrayBuilder. toBuilder wraps the holder's array, readElement appends each decoded
 * short, and writeElements encodes the first n values inline one by one. DEFAULT uses
 * UShortSerializer as the element type.
 */
package unnamed;

public final class ShortArrayAdapter extends ArrayAdapter2 {
    public static final ShortArrayAdapter DEFAULT;

    static {
        UShortValue.Companion.getClass();
        DEFAULT = new ShortArrayAdapter(UShortSerializer.INSTANCE);
    }

    public ShortArrayAdapter(final Type2 type2) {
        super(type2);
    }

    @Override
    public final int getSerializedSize(final Object o) {
        return ((ShortArrayHolder)o).values.length;
    }

    @Override
    public final void readElement(final Input input, final int index, final Object o) {
        final ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder)o;
        shortArrayBuilder.getClass();
        final short value = input.decodeInlineElement(this.descriptor, index).decodeShort();
        UShortValue.Companion.getClass();
        // Capacity is ensured before the write so that size++ indexes inside values.
        DoubleArrayBase.ensureCapacityForNext(shortArrayBuilder);
        shortArrayBuilder.values[shortArrayBuilder.size++] = value;
    }

    @Override
    public final Object toBuilder(final Object o) {
        final short[] values = ((ShortArrayHolder)o).values;
        final ShortArrayBuilder shortArrayBuilder = new ShortArrayBuilder();
        // size equals the array length, so decoded elements are appended after the existing ones.
        shortArrayBuilder.values = values;
        shortArrayBuilder.size = values.length;
        shortArrayBuilder.ensureCapacity(10);
        return shortArrayBuilder;
    }

    @Override
    public final Object defaultValue() {
        return new ShortArrayHolder(new short[0]);
    }

    @Override
    public final void writeElements(final Output output, final Object o, final int n) {
        final short[] values = ((ShortArrayHolder)o).values;
        output.getClass();
        // n must not exceed values.length, or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < n; ++i) {
            final Writer writer = ((Output2)output).encodeInlineElement(this.descriptor, i);
            final short n2 = values[i];
            UShortValue.Companion.getClass();
            writer.encodeShort(n2);
        }
    }
}
