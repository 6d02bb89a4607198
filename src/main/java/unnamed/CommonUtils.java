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
     * Inserts c before every upper-case char except one at the very start, keeping case;
     * "fooBarBaz" with '_' gives "foo_Bar_Baz", and "ABC" gives "A_B_C".
     */
    public static String splitCamelCase(String str, char c) {
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (Character.isUpperCase(cCharAt)) {
                if (sb2.length() != 0) {
                    sb2.append(c);
                }
                sb2.append(cCharAt);
            } else {
                sb2.append(cCharAt);
            }
        }
        return sb2.toString();
    }

    /**
     * Upper-cases the first letter, skipping leading non-letters: " abc" gives " Abc". A string
     * with no letters is returned as is.
     */
    public static String capitalizeFirst(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetter(str.charAt(i))) {
                // only the first letter is considered; an upper-case one leaves the string unchanged
                if (Character.isUpperCase(str.charAt(i))) {
                    break;
                }
                char upperCase = Character.toUpperCase(str.charAt(i));
                if (i == 0) {
                    return upperCase + str.substring(1);
                }
                return str.substring(0, i) + upperCase + str.substring(i + 1);
            }
        }
        return str;
    }

    /**
     * Only 1 to 4 are valid. Any other value reaches throw null, which raises
     * NullPointerException.
     */
    public static String typeName(int i) {
        if (i == 1) {
            return "events";
        }
        if (i != 2) {
            if (i == 3) {
                return "anonymous_people";
            }
            if (i == 4) {
                return "groups";
            }
            throw null;
        }
        return "people";
    }

    /**
     * One step of a chained hash: the value's hash plus the running total, times the multiplier.
     * int overflow wraps silently.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static int hashInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static int hashFourInts(int i, int i2, int i3, int i4) {
        return IntHashing.hash(i) + i2 + i3 + i4;
    }

    public static int hashObject(HashedValue value, int i, int i2) {
        return (value.hashCode() + i) * i2;
    }

    public static Object getFromUriMap(HashMap map, Uri uri, Uri uri2) {
        AmplificationUtils.checkState(map.containsKey(uri));
        return map.get(uri2);
    }

    /**
     * The output order differs from the parameter order: str, i, str2, i2.
     */
    public static String concatWithInts(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatLong(long j, String str) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatObject(Path fsPath, String str) {
        return new StringBuilder(str).append(fsPath).toString();
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole content, not just the appended part.
     */
    public static String appendIntAndString(StringBuilder sb2, int i, String str) {
        sb2.append(i);
        sb2.append(str);
        return sb2.toString();
    }

    public static String appendStringAndInt(StringBuilder sb2, String str, int i) {
        sb2.append(str);
        sb2.append(i);
        return sb2.toString();
    }

    public static String appendFourStrings(StringBuilder sb2, String str, String str2, String str3, String str4) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(str3);
        sb2.append(str4);
        return sb2.toString();
    }

    public static void requireValid(int i, int i2, int i3, int i4, int i5) {
        ChannelListener.validate(i);
        ChannelListener.validate(i2);
        ChannelListener.validate(i3);
        ChannelListener.validate(i4);
        ChannelListener.validate(i5);
    }

    /**
     * Appends str, i, str2, i2; ("w=", 3, ", h=", 4) appends "w=3, h=4".
     */
    public static void appendPair(int i, int i2, String str, String str2, StringBuilder sb2) {
        sb2.append(str);
        sb2.append(i);
        sb2.append(str2);
        sb2.append(i2);
    }

    /**
     * str2 is the log tag; the message is str followed by i.
     */
    public static void logWarningWithCode(int i, String str, String str2) {
        Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    public static void appendStringIntStrings(int i, String str, String str2, String str3, StringBuilder sb2) {
        sb2.append(str);
        sb2.append(i);
        sb2.append(str2);
        sb2.append(str3);
    }

    public static void putStringPreference(SharedPreferences sharedPreferences, String str, String str2) {
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        // Null check; fails fast if edit() returned null.
        editorEdit.getClass();
        editorEdit.putString(str, str2);
        // apply() updates memory at once and writes to disk in the background; failures are not
        // reported back.
        editorEdit.apply();
    }

    /**
     * Returns normally only for null; any other value goes to Errors.unexpected().
     */
    public static void throwIfNotNull(Object obj) {
        if (obj == null) {
            return;
        }
        Errors.unexpected();
    }

    /**
     * str3 is the tag; the message is str followed by str2.
     */
    public static void logWarning(String str, String str2, String str3) {
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Only str is lowered, so str2 must already be lower case: ("ABC", "abc") is true, ("abc",
     * "ABC") is false.
     */
    public static boolean equalsIgnoreLocaleCase(String str, String str2, Locale locale) {
        String lowerCase = str.toLowerCase(locale);
        lowerCase.getClass();
        return lowerCase.equals(str2);
    }

    /**
     * Unknown codes give the four-letter string "null", not a null reference.
     */
    public static String tokenTypeName(int i) {
        switch (i) {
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
