/*
 * Static helpers: code-to-name mappings for small int codes, protobuf size arithmetic, and string
 * building with StringBuilder, plus one-line wrappers over Bundle, Koin, Retrofit and a colour
 * describer. The name mappers return the four-letter string "null", not a null reference, for
 * unknown codes. isFinalState and requestMethodOrThrow throw instead.
 */
package unnamed;

import android.os.Bundle;

import com.google.protobuf.CodedOutputStream;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public abstract class StringHelpers {
    /**
     * 1 gives INBOUND and 2 gives OUTBOUND; 0, negative numbers and anything above 2 give "null".
     */
    public static String directionName(int code) {
        if (code != 1) {
            if (code != 2) {
                return "null";
            }
            return "OUTBOUND";
        }
        return "INBOUND";
    }

    /**
     * Codes 1 to 3 map to EXACT, INEXACT and AUTOMATIC in that order.
     */
    public static String matchModeName(int code) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return "null";
                }
                return "AUTOMATIC";
            }
            return "INEXACT";
        }
        return "EXACT";
    }

    public static String requestMethodName(int code) {
        if (code != 1) {
            if (code != 2) {
                return "null";
            }
            return "POST";
        }
        return "GET";
    }

    /**
     * Codes 1 to 3 are not final, while 4 and 5 are. Any other code reaches throw null and raises
     * a NullPointerException.
     */
    public static boolean isFinalState(int code) {
        if (code == 1 || code == 2 || code == 3) {
            return false;
        }
        if (code == 4 || code == 5) {
            return true;
        }
        throw null;
    }

    /**
     * The first argument goes through CodedOutputStream.computeUInt32SizeNoTag. The other two are
     * added as they are.
     */
    public static int addSize(int value, int size, int extra) {
        // The varint length grows with the value: 1 takes one byte and 300 takes two.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + size + extra;
    }

    /**
     * The divide truncates before the multiply, so (7 / 2) * 3 + 1 = 10. A zero divisor throws
     * ArithmeticException.
     */
    public static int divideThenScale(int dividend, int divisor, int factor, int offset) {
        return (dividend / divisor) * factor + offset;
    }

    public static Bundle singleStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Output order is first, second, then last: ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char last, String first, String second) {
        return new StringBuilder(first).append(second).append(last).toString();
    }

    /**
     * ints go after prefix and middle: (1, 2, "a", "b", "c") gives "a1b2c".
     */
    public static String concatTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String concatIntBetween(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatIntAndStrings(int value, String prefix, String first, String second, String third) {
        return new StringBuilder(prefix).append(value).append(first).append(second).append(third).toString();
    }

    /**
     * The append-and-return helpers change the caller's builder and return its whole content,
     * including anything appended before the call.
     */
    public static String appendLongToString(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * getCanonicalName returns null for local and anonymous classes, and in that case the text
     * "null" is appended.
     */
    public static String appendCanonicalName(Class cls, StringBuilder builder) {
        builder.append(cls.getCanonicalName());
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendListAndString(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Uses the same order as concatTwoInts but returns the builder, so callers can keep appending.
     */
    public static StringBuilder builderWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * A zero value calls ErrorReporter.fail with the message; any other value returns with no
     * effect.
     */
    public static void failIfZero(int value, String message) {
        if (value == 0) {
            ErrorReporter.fail(message);
        }
    }

    /**
     * Returns nothing. The three strings go in first and value goes last, so (5, "a", "b", "c",
     * sb) adds "abc5".
     */
    public static void appendStringsAndInt(int value, String first, String second, String third, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(value);
    }

    /**
     * Appends the text ColorPaletteKt.describeColor gives for the long value, then the suffix.
     */
    public static void appendDescribedLong(long color, String suffix, StringBuilder builder) {
        builder.append(ColorPaletteKt.describeColor(color));
        builder.append(suffix);
    }

    /**
     * Wraps the definition in a FactoryInstanceFactory and indexes it under its primary type in
     * the module.
     */
    public static void registerWrapped(BeanDefinition definition, Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
    }

    /**
     * Both this method and isSuccessfulResponse ignore the call and report only
     * response.isSuccessful().
     */
    public static boolean isSuccessful(Call call, Response response) {
        return response.isSuccessful();
    }

    public static boolean isSuccessfulResponse(Call call, Response response) {
        return response.isSuccessful();
    }

    /** The name a menu entry's screen is logged under: its title as it stands. */
    public static String screenTitle(String title) {
        return title;
    }

    /** The article list a menu entry opens: its path in lower case. */
    public static String articlePath(String path) {
        // Locale.ROOT keeps lower-casing the same on every device, so a default locale with
        // special casing rules, such as Turkish dotted and dotless I, cannot change the path.
        return path.toLowerCase(Locale.ROOT);
    }

    /**
     * Adds the encoded tag length for fieldNumber to three sizes that are already computed.
     */
    public static int addTagSize(int fieldNumber, int first, int second, int third) {
        return CodedOutputStream.computeTagSize(fieldNumber) + first + second + third;
    }

    /**
     * The multiply happens before the divide to keep precision, so value * factor can overflow int: (7 *
     * 2) / 4 + 1 = 4.
     */
    public static int scaleThenDivide(int value, int factor, int divisor, int offset) {
        return ((value * factor) / divisor) + offset;
    }

    /**
     * Unlike requestMethodName, codes other than 1 and 2 raise a NullPointerException instead of
     * returning "null".
     */
    public static String requestMethodOrThrow(int code) {
        if (code == 1) {
            return "GET";
        }
        if (code == 2) {
            return "POST";
        }
        throw null;
    }

    /**
     * Codes 1 to 6 map in order to the six names below, and any other code gives "null".
     */
    public static String networkTypeName(int code) {
        if (code == 1) {
            return "NOT_REQUIRED";
        }
        if (code == 2) {
            return "CONNECTED";
        }
        if (code == 3) {
            return "UNMETERED";
        }
        if (code == 4) {
            return "NOT_ROAMING";
        }
        if (code == 5) {
            return "METERED";
        }
        if (code != 6) {
            return "null";
        }
        return "TEMPORARILY_UNMETERED";
    }

    /**
     * 1 gives TLS, 2 gives PLAINTEXT, and any other code gives "null".
     */
    public static String securityName(int code) {
        if (code != 1) {
            if (code != 2) {
                return "null";
            }
            return "PLAINTEXT";
        }
        return "TLS";
    }
}
