/*
 * Builds Indonesian date labels: a full weekday, date and time line fixed to Jakarta time, and a
 * coarse elapsed-time phrase. formatFullDate takes its weekday and month words from getDayName and
 * getShortMonthName, so those stay Indonesian whatever the device locale is. getMonthName gives
 * full month names by the same 0-based index.
 */
package com.belneza.kompas.official.components;

import com.belneza.kompas.official.configs.Logging;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    public static StringBuilder formatFullDate(long timestamp) {
        StringBuilder date = new StringBuilder();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Jakarta"));
        // The timestamp is taken in seconds and scaled to milliseconds here, so a caller passing
        // milliseconds would get a date far in the future.
        cal.setTimeInMillis(timestamp*1000);

        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 matches the array
        // index, where 0 is Minggu.
        date.append(getDayName(cal.get(Calendar.DAY_OF_WEEK) - 1)).append(", ");

        Locale locale = Locale.US;
        try {
            locale = Locale.getDefault();
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "get default locale", e);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
        dateFormat.setTimeZone(cal.getTimeZone());
        String declaredDate = dateFormat.format(cal.getTime());
        String[] dateParts = declaredDate.split(" ");
        String month = getShortMonthName(cal.get(Calendar.MONTH));
        // Only the day and year come from the locale-formatted text, as parts 0 and 2 of the space
        // split; the month is replaced by the Indonesian abbreviation for Calendar.MONTH.
        declaredDate = dateParts[0] + " " + month + " " + dateParts[2];
        date.append(declaredDate).append(" | ");

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        // Both formatters take the Jakarta zone from the calendar; without setTimeZone they would
        // print device-zone values next to a Jakarta weekday. The result has the shape weekday, dd
        // Mon yyyy | HH:mm WIB.
        timeFormat.setTimeZone(cal.getTimeZone());
        declaredDate = timeFormat.format(cal.getTime());
        date.append(declaredDate).append(" WIB");

        return date;
    }

    public static String formatTimeAgo(long timestamp) {
        StringBuilder result = new StringBuilder();
        // timestamp is an elapsed span in milliseconds, and each unit is derived from the one
        // before it, so any span under a minute reports 0 minutes.
        int secs = timestamp >= 1000 ? (int) (timestamp / 1000) : 0;
        int mins = (secs >= 60) ? secs / 60 : 0;
        int hours = (mins >= 60) ? mins / 60 : 0;
        int days = (hours >= 24) ? hours / 24 : 0;
        int months = (days >= 30) ? days / 30 : 0;
        int years = (days >= 365) ? days / 365 : 0;

        // The largest nonzero unit wins. For 90,000,000 ms the steps give 90,000 s, 1,500 min, 25
        // h and 1 day, so the text is 1 hari lalu; 364 days gives 12 bulan, because years stays 0
        // until day 365.
        if (years > 0) {
            result.append(years + " tahun");
        } else {
            if (months > 0) {
                result.append(months + " bulan");
            } else {
                if (days > 0) {
                    result.append(days + " hari");
                } else {
                    if (hours > 0) {
                        result.append(hours + " jam");
                    } else {
                        result.append(mins + " menit");
                    }
                }
            }
        }
        result.append(" lalu");
        return result.toString();
    }

    public static String getDayName(int dayOfWeek) {
        String days[] = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};
        // An out-of-range index gives an empty string instead of throwing.
        return (dayOfWeek >= 0 && dayOfWeek < 7) ? days[dayOfWeek] : "";
    }

    public static String getShortMonthName(int month) {
        String months[] = {"Jan", "Feb", "Mar", "Apr", "Mei", "Jun", "Jul", "Ags", "Sep", "Okt", "Nov", "Des"};
        return (month >= 0 && month < months.length) ? months[month] : "";
    }

    public static String getMonthName(int month) {
        String months[] = {
                "Januari", "Februari", "Maret", "April", "Mei", "Juni",
                "Juli", "Agustus", "September", "Oktober", "November", "Desember"
        };
        return (month >= 0 && month < months.length) ? months[month] : "";
    }
}
