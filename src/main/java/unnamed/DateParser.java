/*
 * Converts date-like values to Unix epoch seconds as a Long. A string is tried against six
 * ISO-8601 patterns in order and the first that parses wins; null, empty or unmatched strings give
 * null. A Date converts directly, a number passes through as its long value, and a boolean always
 * gives null.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public final class DateParser implements ValueConverter {
    public static final SimpleDateFormat[] formats;
    static {
        ArrayList list = new ArrayList();
        Locale locale = Locale.US;
        list.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale));
        list.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale));
        // The quoted 'Z' patterns match a literal Z and not an offset, so only the UTC zone set
        // below makes such input read as UTC.
        list.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale));
        list.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale));
        list.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale));
        list.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", locale));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((SimpleDateFormat)it.next()).setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        formats = (SimpleDateFormat[]) list.toArray(new SimpleDateFormat[0]);
    }

    @Override
    public final Object fromString(String str) {
        Long result = null;
        if (str != null && !str.isEmpty()) {
            SimpleDateFormat[] formatArray = formats;
            int length = formatArray.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    // Each attempt parses with a clone because SimpleDateFormat holds mutable
                    // state and is not thread-safe. This keeps the shared instances untouched.
                    SimpleDateFormat simpleDateFormat = (SimpleDateFormat)formatArray[index].clone();
                    try {
                        Date date = simpleDateFormat.parse(str);
                        if (date != null) {
                            // Milliseconds are divided down to seconds, so
                            // 2020-01-01T00:00:01.500Z gives 1577836801.
                            result = Long.valueOf(date.getTime() / 1000);
                            break;
                        }
                    } catch (ParseException ignored) {
                    }
                    index++;
                } else {
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final Object fromObject(Object obj) {
        if (obj instanceof Date) {
            return Long.valueOf(((Date)obj).getTime() / 1000);
        }
        return null;
    }

    @Override
    public final Object fromNumber(Number number) {
        return number.longValue();
    }

    @Override
    public final Object fromBoolean(Boolean bool) {
        return null;
    }
}
