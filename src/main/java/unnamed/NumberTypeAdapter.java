/*
 * Adapter for floating-point numbers that reads and writes doubles in variant 0 and floats in any
 * other variant. JSON null maps to a null value in both directions.
 */
package unnamed;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {

    public final int variant;
    public final boolean lenient;

    public NumberTypeAdapter(boolean lenient, int variant) {
        this.variant = variant;
        this.lenient = lenient;
    }

    @Override
    public final Object read(JsonReader reader) {
        Number value = null;
        // Variant 0 reads doubles, any other variant reads floats.
        switch (this.variant) {
            case 0:
                // When peekToken returns 9, skipNull consumes the token and null is returned
                // instead of a number.
                if (reader.peekToken() == 9) {
                    reader.skipNull();
                } else {
                    value = reader.readDouble();
                }
                return value;
            default:
                if (reader.peekToken() == 9) {
                    reader.skipNull();
                } else {
                    // Narrowing to float can lose range or precision: 1e40 read here becomes Float
                    // infinity, and 0.1 becomes the nearest float.
                    value = (float) reader.readDouble();
                }
                return value;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        Number value = (Number) object;
        switch (this.variant) {
            case 0:
                if (value == null) {
                    writer.writeNull();
                    return;
                }
                double valueNumber = value.doubleValue();
                if (this.lenient) {
                    com.google.gson.internal.bind.j.a(valueNumber);
                }
                writer.writeDeferredName();
                // Unless strictnessMode is 1, a NaN or infinite value throws. Otherwise the value
                // is written with Double.toString, so 1.5 is written as 1.5 and NaN as NaN.
                if (writer.strictnessMode != 1 && (Double.isNaN(valueNumber) || Double.isInfinite(valueNumber))) {
                    Errors.throwIllegalArgument("Numeric values must be finite, but was ", valueNumber);
                    return;
                }
                writer.prepareValue();
                writer.out.append(Double.toString(valueNumber));
                return;
            default:
                if (value == null) {
                    writer.writeNull();
                    return;
                }
                float f = value.floatValue();
                if (this.lenient) {
                    com.google.gson.internal.bind.j.a(f);
                }
                if (!(value instanceof Float)) {
                    // Any other Number type is boxed as a Float first, so an Integer 3 reaches
                    // writeNumber as Float 3.0.
                    value = Float.valueOf(f);
                }
                writer.writeNumber(value);
        }
    }
}
