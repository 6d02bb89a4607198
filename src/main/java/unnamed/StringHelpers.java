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
     * Unknown codes return the four-letter string "null", not a null reference. The same holds for
     * the other name lookups below.
     */
    public static String directionName(int i) {
        if (i != 1) {
            if (i != 2) {
                return "null";
            }
            return "OUTBOUND";
        }
        return "INBOUND";
    }

    public static String matchModeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return "null";
                }
                return "AUTOMATIC";
            }
            return "INEXACT";
        }
        return "EXACT";
    }

    public static String requestMethodName(int i) {
        if (i != 1) {
            if (i != 2) {
                return "null";
            }
            return "POST";
        }
        return "GET";
    }

    /**
     * Codes 1 to 3 are non-final and 4 to 5 are final. Any other code throws a
     * NullPointerException.
     */
    public static boolean isFinalState(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i == 4 || i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * The first argument goes through CodedOutputStream.computeUInt32SizeNoTag. The other two are
     * added as they are.
     */
    public static int addSize(int i, int i2, int i3) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3;
    }

    /**
     * Integer division truncates before scaling: (7 / 2) * 3 + 1 = 10, not 11.5.
     */
    public static int divideThenScale(int i, int i2, int i3, int i4) {
        return (i / i2) * i3 + i4;
    }

    public static Bundle singleStringBundle(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        return bundle;
    }

    /**
     * Output order is str, str2, then c: ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char c, String str, String str2) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    /**
     * ints go after str and str2: (1, 2, "a", "b", "c") gives "a1b2c".
     */
    public static String concatTwoInts(int i, int i2, String str, String str2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String concatIntBetween(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatIntAndStrings(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(i).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Appends to the caller's builder and returns its full contents, not just the appended part.
     */
    public static String appendLongToString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendCanonicalName(Class cls, StringBuilder sb) {
        sb.append(cls.getCanonicalName());
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendListAndString(StringBuilder sb, List list, String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder builderWithTwoInts(int i, int i2, String str, String str2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderOfTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void failIfZero(int i, String str) {
        if (i == 0) {
            ErrorReporter.fail(str);
        }
    }

    /**
     * Mutates the caller's builder and returns nothing. The int is appended last.
     */
    public static void appendStringsAndInt(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(i);
    }

    public static void appendDescribedLong(long j, String str, StringBuilder sb) {
        sb.append((Object) ColorPaletteKt.describeColor(j));
        sb.append(str);
    }

    public static void registerWrapped(BeanDefinition definition, Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
    }

    /**
     * Only the response decides the result. The call is ignored.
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
        return path.toLowerCase(Locale.ROOT);
    }

    public static int addTagSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeTagSize(i) + i2 + i3 + i4;
    }

    /**
     * The multiply happens before the divide to keep precision, so i * i2 can overflow int: (7 *
     * 2) / 4 + 1 = 4.
     */
    public static int scaleThenDivide(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    /**
     * Unlike requestMethodName, unknown codes throw a NullPointerException instead of returning
     * "null".
     */
    public static String requestMethodOrThrow(int i) {
        if (i == 1) {
            return "GET";
        }
        if (i == 2) {
            return "POST";
        }
        throw null;
    }

    public static String networkTypeName(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        if (i != 6) {
            return "null";
        }
        return "TEMPORARILY_UNMETERED";
    }

    public static String securityName(int i) {
        if (i != 1) {
            if (i != 2) {
                return "null";
            }
            return "PLAINTEXT";
        }
        return "TLS";
    }
}
