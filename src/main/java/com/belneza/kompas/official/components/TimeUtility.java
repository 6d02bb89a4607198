/*
 * Static helpers that format the current moment, or a day some days back, as text in the device's
 * default time zone and locale.
 */
package com.belneza.kompas.official.components;

import com.belneza.kompas.official.configs.Global;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtility {

    public static String formatCurrentTime(String format) {
        Calendar calendar = Calendar.getInstance();
        // A null or blank pattern falls back to the built-in pattern.
        if(format == null || format.trim().equals("")) {
            format = "dd- MMMMM - yyyy GGG hh:mm aa";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(calendar.getTime());
    }
    
    public static String getDateDaysAgo(int daysAgo) {
        // Subtracts whole days from now in milliseconds: daysAgo 0 gives today as yyyy-MM-dd, 1
        // gives yesterday, and a negative value gives a future day.
        long dateInMilis = System.currentTimeMillis() - (daysAgo * Global.DAY_MILLISECONDS);
        String formatted = "";
        SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");
        formatted += YYYY_MM_DD.format(new Date(dateInMilis));
        return formatted;
    }
}
