/*
 * Static helpers that share no state: string building and case changes, hash-mixing steps, int
 * codes mapped to names, SharedPreferences writes and warning logs, and argument checks handed to
 * other classes. Each method stands alone, and none needs another to be called first.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Locale;

import okio.Path;

public abstract class CommonUtils {
    /**
     * Inserts separator before every upper-case char except one at the very start, keeping case;
     * "fooBarBaz" with '_' gives "foo_Bar_Baz", and "ABC" gives "A_B_C".
     */
    public static String splitCamelCase(String text, char separator) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isUpperCase(ch)) {
                if (result.length() != 0) {
                    result.append(separator);
                }
                result.append(ch);
            } else {
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * Upper-cases the first letter found, skipping leading non-letters: "1abc" gives "1Abc" and "
     * x" gives "  X". Text with no letter comes back unchanged.
     */
    public static String capitalizeFirst(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))) {
                // only the first letter is considered; an upper-case one leaves the string unchanged
                if (Character.isUpperCase(text.charAt(i))) {
                    break;
                }
                char upperCase = Character.toUpperCase(text.charAt(i));
                // A letter at index 0 needs no leading substring; both branches rebuild the string
                // around the one changed char.
                if (i == 0) {
                    return upperCase + text.substring(1);
                }
                return text.substring(0, i) + upperCase + text.substring(i + 1);
            }
        }
        return text;
    }

    /**
     * Maps 1 to "events", 2 to "people", 3 to "anonymous_people" and 4 to "groups". Any other
     * value throws a NullPointerException through throw null.
     */
    public static String typeName(int type) {
        if (type == 1) {
            return "events";
        }
        if (type != 2) {
            if (type == 3) {
                return "anonymous_people";
            }
            if (type == 4) {
                return "groups";
            }
            throw null;
        }
        return "people";
    }

    /**
     * One step of a polynomial hash, (hash of value + running total) * multiplier. For example,
     * hashInt(5, 0, 31) gives 155, because Integer.hashCode(5) is 5.
     */
    public static int hashFloat(float value, int total, int multiplier) {
        return (Float.hashCode(value) + total) * multiplier;
    }

    public static int hashInt(int value, int total, int multiplier) {
        return (Integer.hashCode(value) + total) * multiplier;
    }

    /**
     * Only the first argument goes through IntHashing.hash; the other three are added unchanged.
     */
    public static int hashFourInts(int i, int i2, int i3, int i4) {
        return IntHashing.hash(i) + i2 + i3 + i4;
    }

    public static int hashObject(HashedValue value, int total, int multiplier) {
        return (value.hashCode() + total) * multiplier;
    }

    /**
     * The state check is on checkedUri, but the value returned is the one for uri, which may be a
     * different key; a uri that is absent yields null.
     */
    public static Object getFromUriMap(HashMap map, Uri checkedUri, Uri uri) {
        AmplificationUtils.checkState(map.containsKey(checkedUri));
        return map.get(uri);
    }

    /**
     * The output order differs from the parameter order: prefix, first, separator, second.
     */
    public static String concatWithInts(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatObject(Path fsPath, String prefix) {
        return new StringBuilder(prefix).append(fsPath).toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * The number and text are appended to the caller's builder and stay there, and the whole
     * builder content is returned, not only the new part.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendStringAndInt(StringBuilder builder, String text, int number) {
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    /**
     * Runs ChannelListener.validate on each of the five values in argument order; what a failing
     * value causes is up to validate.
     */
    public static void requireValid(int i, int i2, int i3, int i4, int i5) {
        ChannelListener.validate(i);
        ChannelListener.validate(i2);
        ChannelListener.validate(i3);
        ChannelListener.validate(i4);
        ChannelListener.validate(i5);
    }

    /**
     * Appends prefix, first, separator, second; ("w=", 3, ", h=", 4) appends "w=3, h=4".
     */
    public static void appendPair(int first, int second, String prefix, String separator, StringBuilder builder) {
        builder.append(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * The last argument is the log tag; the message is message followed by code.
     */
    public static void logWarningWithCode(int code, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(code).toString());
    }

    /**
     * The append order is str, number, str2, str3, so number is written second although it is the
     * first parameter.
     */
    public static void appendStringIntStrings(int number, String str, String str2, String str3, StringBuilder builder) {
        builder.append(str);
        builder.append(number);
        builder.append(str2);
        builder.append(str3);
    }

    public static void putStringPreference(SharedPreferences sharedPreferences, String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // getClass() only forces a NullPointerException if edit() returned null.
        editor.getClass();
        editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * Only null passes quietly; any non-null value reaches Errors.unexpected.
     */
    public static void throwIfNotNull(Object value) {
        if (value == null) {
            return;
        }
        Errors.unexpected();
    }

    /**
     * The last argument is the tag; the message is message followed by detail.
     */
    public static void logWarning(String message, String detail, String tag) {
        Log.w(tag, new StringBuilder(message).append(detail).toString());
    }

    /**
     * Only text is lowered, so lowerCaseText must already be lower case: ("ABC", "abc") is true,
     * ("abc", "ABC") is false.
     */
    public static boolean equalsIgnoreLocaleCase(String text, String lowerCaseText, Locale locale) {
        String lowerCase = text.toLowerCase(locale);
        lowerCase.getClass();
        return lowerCase.equals(lowerCaseText);
    }

    /**
     * Names JSON token codes 1 to 10. Any other code returns the four-letter string "null", not a
     * null reference, which differs from code 9's "NULL".
     */
    public static String tokenTypeName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}
