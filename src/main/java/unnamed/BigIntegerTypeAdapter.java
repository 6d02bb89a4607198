/*
 * Converts BigInteger values to and from JSON tokens and reads them back from their string form.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter extends JsonValueAdapter {

	@Override
	public final void write(final JsonTokenWriter jsonWriter, final Object fromValue) throws IOException {
		jsonWriter.value((BigInteger) fromValue);
	}

	@Override
	public final Object read(final JsonTokenReader src) {
			// A null token is consumed and mapped to null, and any other token is read as a
			// string.
			if (src.peek() == 9) {
				src.nextNull();
				return null;
			} else {
				String str = src.nextString();

				try {
					// A NumberFormatException from the length check or the parse is rethrown with
					// the text and JSON path, e.g. "Failed parsing '12x' as BigInteger; at path
					// $.amount".
					NavigationHelper.checkNumberLength(str);
					return new BigInteger(str);
				} catch (NumberFormatException numberFormatException) {
					StringBuilder stringBuilder = new StringBuilder("Failed parsing \'");
					stringBuilder.append(str);
					stringBuilder.append("\' as BigInteger; at path ");
					stringBuilder.append(src.getPath());
					throw new JsonSyntaxFailure(stringBuilder.toString(), numberFormatException, 9);
				}
			}
		}
}
