/*
 * Reads JSON strings as java.util.Currency by ISO 4217 code and writes currencies back as their
 * codes.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(final JsonReader jsonReader) {
        final String code = jsonReader.nextString();
        try {
            // An unknown code makes getInstance throw IllegalArgumentException, rethrown as a
            // JsonParseException naming the code and reader path.
            return Currency.getInstance(code);
        }
        catch (IllegalArgumentException ex) {
            throw new JsonParseException(AnalyticsLogger.stringBuilderOf("Failed parsing '", code, "' as Currency; at path ").append(jsonReader.getPath()).toString(), ex, 9);
        }
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object currency) throws IOException {
        jsonWriter.value(((Currency)currency).getCurrencyCode());
    }
}
