/*
 * Static helpers used across the app's screens, holding only two pieces of shared state: the
 * screen width and height, which are cached in static fields the first time they are measured.
 * Date handling runs from parseDateTimeMillis into formatTimeAgo, which computes the elapsed
 * milliseconds and hands them to TimeUtils for the relative text. Other groups cover strings
 * (title capitalisation, an MD5 hex digest), device checks (connectivity, display size, density,
 * SDK level), the soft keyboard and modal result dialogs. The lookup tables share one category
 * numbering, so getCategoryId, getCategoryName, getNavigationId and clampCategoryId can be
 * chained, with 0 standing for Home, while getContentViewId turns a content kind and an order from
 * 1 to 50 into a view id.
 */
package com.belneza.kompas.official.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * All members are static and callers reach them through the class name; the two int fields below
 * are the only state, and every caller in the process shares them.
 */
public class Util {
    /**
     * Pixel width from getScreenWidth. A value of 0 means not yet measured, so a measurement that
     * itself returns 0 is retried on the next call. Once non-zero, it is never read from the
     * display again for the rest of the process.
     */
    private static int screenWidthCache = 0;
    /**
     * Pixel height from getScreenHeight, following the same rule: 0 means unmeasured, and any
     * non-zero value is kept and never re-read.
     */
    private static int screenHeightCache = 0;

    /**
     * Builds a map with the keys "title" and "image" for a caller that has both values. A new
     * HashMap is created on every call, so the caller owns it and may change it.
     */
    public static Map<String, String> toTitleImageMap(String title, String image) {
        Map<String, String> map = new HashMap();
        // Both values must be non-null or neither key is added, so a reader gets either both
        // entries or an empty map and never sees one key without the other.
        if (!(title == null || image == null)) {
            map.put("title", title);
            map.put("image", image);
        }
        return map;
    }

    /**
     * Parses text in the form year-month-day, a space, then 24-hour hour:minute:second into epoch
     * milliseconds. The time is read in the device's default time zone, and Locale.US keeps
     * parsing independent of the device language. Any failure, including null or text that cannot
     * be parsed from its start, is logged and the method returns 0.
     */
    public static long parseDateTimeMillis(String datetime) {
        long value = 0;
        try {
            // A fresh formatter is built on each call, so no formatter state is shared between
            // threads. SimpleDateFormat holds mutable state while it parses, so moving it to a
            // static field would need locking.
            value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(datetime).getTime();
        } catch (Exception e) {
            // The tag and message are left empty; the logged exception carries the detail.
            Logging.setLog(Logging.LOG_ERROR, "", "", e);
        }
        return value;
    }

    /**
     * Turns a stored date-time string into relative text. The string is parsed with
     * parseDateTimeMillis, the milliseconds elapsed up to now are worked out, and
     * TimeUtils.formatTimeAgo renders them. Example: if the current time is 10,000 ms and the
     * parsed time is 4,000 ms, 6,000 is passed on. Any exception is logged, and whatever text was
     * built by then is returned, which may be empty.
     */
    public static String formatTimeAgo(String datetime) {
        StringBuilder format = new StringBuilder();
        // The clock is read once, before parsing, so the comparison and the subtraction below use
        // the same instant.
        long current_time = System.currentTimeMillis();
        try {
            long timestamp = parseDateTimeMillis(datetime);
            // The test is strictly greater, so a time equal to now or ahead of the device clock
            // gives 0 elapsed instead of a negative value.
            if (current_time > timestamp) {
                timestamp = current_time - timestamp;
            } else {
                timestamp = 0;
            }
            format.append(TimeUtils.formatTimeAgo(timestamp));
            // trim() makes output that is only whitespace count as blank. The whitespace stays in
            // the builder, and the raw datetime is appended after it, so the caller still gets
            // text to show.
            if (format.toString().trim().equals("")) {
                format.append(datetime);
            }
        } catch (Exception e) {
            // Reached only if TimeUtils throws; parse errors are already caught inside
            // parseDateTimeMillis.
            Logging.setLog(Logging.LOG_ERROR, "", "convert datetime to formatted time", e);
        }
        return format.toString();
    }

    /**
     * A screen title as the toolbars show it: the given word with its first letter upper case.
     */
    public static String formatTitle(String title) {
        if (title == null || title.isEmpty()) return Global.EMPTY;
        // Only the first character changes, using the device locale's case rules. For example,
        // "nasional" becomes "Nasional", and the rest of the string, including any capitals, is
        // kept as given.
        return title.substring(0, 1).toUpperCase(Locale.getDefault()) + title.substring(1);
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName. The empty string
     * held in version is returned only when the package manager throws NameNotFoundException.
     */
    public static String getAppVersionName(Context mContext) {
        String version = "";
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return version;
        }
    }

    /**
     * Opens the store page for packageName. It first tries the market scheme, which an installed
     * store app can handle; if no activity accepts that intent, the catch sends a second intent
     * with the web address of the same page. Neither intent sets FLAG_ACTIVITY_NEW_TASK, so
     * mContext needs to be an Activity.
     */
    public static void openPlayStore(Context mContext, String packageName) {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when the first start threw. An exception from this second start is not
            // caught here and goes to the caller.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Hashes the string's bytes with MD5 and returns the 16-byte digest as 32 lower-case hex
     * characters. getBytes() uses the platform default charset, so for non-ASCII text the digest
     * depends on that charset. A null argument throws NullPointerException from getBytes.
     */
    public static final String md5(String s) {
        try {
            // Java platforms are required to provide MD5, so the catch below returns its empty
            // string only on a platform that lacks it.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            // Java bytes are signed, from -128 to 127. Masking with 255 maps each byte to 0 to
            // 255, so toHexString never produces the eight-digit form of a negative int; for
            // example, byte -1 becomes 255 and then "ff".
            for (byte b : messageDigest) {
                String h = Integer.toHexString(b & 255);
                // toHexString drops leading zeros, so byte 10 gives "a", which is padded to "0a".
                // Without the padding the digest would not be a fixed 32 characters.
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Logging.setLog(Logging.LOG_ERROR, "", "md5", e);
            return "";
        }
    }

    /**
     * Walks every network the system reports, not only the active one. It returns true if any
     * network whose type name is WIFI or MOBILE, compared case-insensitively, is connected; other
     * types, such as Ethernet, never make it true. There is no null check here, so a null mContext
     * throws, unlike isInternetConnected.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        boolean wifiAvailable = false;
        boolean mobAvailable = false;
        for (NetworkInfo info : ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            if (info.getTypeName().equalsIgnoreCase("WIFI")) {
                if (info.isConnected()) {
                    wifiAvailable = true;
                }
            }
            if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (info.isConnected()) {
                    mobAvailable = true;
                }
            }
        }
        // The two flags are combined only after the loop, so the result does not depend on the
        // order in which the networks are listed.
        if (wifiAvailable || mobAvailable) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for a null context instead of throwing, then checks only the currently active
     * network. That network must be in DetailedState.CONNECTED, so states such as CONNECTING, or
     * no active network at all, give false.
     */
    public static boolean isInternetConnected(Context mContext) {
        if (mContext == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This may be null when no network is active; the null test below covers that case.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * Converts density-independent pixels to pixels using the system display density, which needs
     * no Context. The product is truncated, not rounded: at density 2.75, 10 dp is 27.5 and
     * returns 27; at density 1.5, 1 dp is 1.5 and returns 1.
     */
    public static int dpToPx(int dp) {
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns the default display's height in pixels, measuring it only while screenHeightCache is
     * 0. The suppression covers the deprecated Display calls used in both branches.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context mContext) {
        if (screenHeightCache == 0) {
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // HONEYCOMB_MR2 is API 13, the level that added Display.getSize. Below it only
            // getHeight exists, so that branch sets just size.y, the only coordinate this method
            // reads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(size);
            } else {
                size.y = display.getHeight();
            }
            // The value is stored even when it is 0, which leaves the guard above open so the next
            // call measures again.
            screenHeightCache = size.y;
        }
        return screenHeightCache;
    }

    /**
     * Works like getScreenHeight but on the x axis. Width and height are cached separately, so a
     * call to one never fills the other.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context mContext) {
        if (screenWidthCache == 0) {
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(size);
            } else {
                // Old versions set only x, the one coordinate read below.
                size.x = display.getWidth();
            }
            screenWidthCache = size.x;
        }
        return screenWidthCache;
    }

    /**
     * True on API levels below 16 (JELLY_BEAN); a caller can use it to choose a fallback for calls
     * added at that level.
     */
    public static boolean isBelowJellyBean() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Asks the input method manager to show the soft keyboard for editText with SHOW_FORCED, which
     * keeps it open until it is hidden explicitly rather than letting it close on its own.
     * editText should be attached to a window, and normally focused, for the request to take
     * effect.
     */
    public static void showKeyboard(Context mContext, EditText editText) {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Hides the soft keyboard using the window token of editText's window. Flags 0 put no
     * condition on how the keyboard was opened.
     */
    public static void hideKeyboard(Context mContext, EditText editText) {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Upper-cases the first character with Character.toUpperCase, which ignores locale, and keeps
     * the rest. Unlike formatTitle it has no guard: an empty string throws
     * StringIndexOutOfBoundsException from charAt(0), and null throws NullPointerException, so
     * callers must pass at least one character.
     */
    public static String capitalize(String title) {
        return Character.toUpperCase(title.charAt(0)) + title.substring(1);
    }

    /**
     * Returns a new Date at 00:00:00.000 on the same calendar day as date, in the device's default
     * time zone and calendar. The argument is left unchanged because the work is done on a fresh
     * Calendar.
     */
    public static Date startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Setting HOUR_OF_DAY rather than HOUR zeroes the hour whatever the AM/PM field holds.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // Minute, second and millisecond are all cleared as well; leaving any of them would make
        // two dates from the same day compare as different.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Shows a modal confirmation dialog built from the dialog_komentar_sukses layout, with the
     * green check icon set in code. setCancelable(false) stops Back and outside taps from closing
     * it, so the OK button's dismiss is the only way out. mContext must be able to host a window,
     * such as an Activity.
     */
    public static void showSuccessDialog(Context mContext) {
        // Inflated with a null parent because the dialog takes the view through setView. As a
        // result, layout parameters on the layout's root element are not applied.
        View bodyComment = LayoutInflater.from(mContext).inflate(R.layout.dialog_komentar_sukses, null);
        ((ImageView) bodyComment.findViewById(R.id.icon_sukses)).setImageResource(R.drawable.ic_check_green);
        // The builder takes its theme from mContext; the androidx AlertDialog needs an AppCompat
        // theme in that context.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(bodyComment);
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is created and shown at once, and no reference is kept or returned, so the
        // caller cannot close it in code.
        builder.create().show();
    }

    /**
     * Works like showSuccessDialog but uses the dialog_komentar_gagal layout and the red cross
     * icon, and also writes errorMessage into the error_message TextView. A null message is shown
     * as empty text.
     */
    public static void showErrorDialog(Context mContext, String errorMessage) {
        View bodyComment = LayoutInflater.from(mContext).inflate(R.layout.dialog_komentar_gagal, null);
        ((ImageView) bodyComment.findViewById(R.id.icon_gagal)).setImageResource(R.drawable.ic_cross_red);
        ((TextView) bodyComment.findViewById(R.id.error_message)).setText(errorMessage);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(bodyComment);
        builder.setTitle("");
        builder.setCancelable(false);
        // As in the success dialog, this listener is the only path that closes the dialog, because
        // it cannot be cancelled.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Returns a remainder that is never negative for a positive modulo, unlike Java's %, which
     * takes the sign of the dividend. Example: for value -7 and modulo 3, -7 % 3 is -1, then -1 +
     * 3 gives 2; value 7 gives 1 directly. With modulo set to a list size, -1 maps to size - 1,
     * the last index. A modulo of 0 throws ArithmeticException.
     */
    public static int floorMod(int value, int modulo) {
        int mod = value % modulo;
        // Adding modulo once is enough, because a negative mod is always greater than -modulo.
        return mod < 0 ? mod + modulo : mod;
    }

    /**
     * Passes category numbers 1 to 32 through unchanged and maps everything else to 0, including
     * 0, negatives and 33 upward. Example: 15 returns 15, 33 returns 0, and -4 returns 0. The
     * range is narrower than getCategoryName, which also names 33 and 34, so clamping first sends
     * those numbers to the Home entries of the other tables.
     */
    public static int clampCategoryId(int id) {
        switch (id) {
            // Each case returns its own number; the switch only decides whether the number is
            // inside the accepted range.
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            case 19:
                return 19;
            case 20:
                return 20;
            case 21:
                return 21;
            case 22:
                return 22;
            case 23:
                return 23;
            case 24:
                return 24;
            case 25:
                return 25;
            case 26:
                return 26;
            case 27:
                return 27;
            case 28:
                return 28;
            case 29:
                return 29;
            case 30:
                return 30;
            case 31:
                return 31;
            case 32:
                return 32;
            // Anything outside 1 to 32 becomes 0, the number that getNavigationId and
            // getCategoryName treat as Home.
            default:
                return 0;
        }
    }

    /**
     * Picks the navigation menu item for a category number. Categories 0, 1, 4, 5, 9, 22 and 27
     * return nav_home explicitly; 29 and 31 are unlisted, and they, along with any other number,
     * fall to the default, also nav_home. Example: 15 gives nav_bola and 30 gives nav_favorites.
     * The result is a resource id, meaningful only against the menu that declares these items.
     */
    public static int getNavigationId(int categoryId) {
        switch (categoryId) {
            // 0 is the Home number shared by all the category tables.
            case 0:
                return R.id.nav_home;
            case 1:
                return R.id.nav_home;
            case 2:
                return R.id.nav_headlines;
            case 3:
                return R.id.nav_terbaru;
            case 4:
                return R.id.nav_home;
            case 5:
                return R.id.nav_home;
            case 6:
                // Numbers 6 to 8 each have their own video item, while 4 and 5 above share Home.
                return R.id.nav_feature_video;
            case 7:
                return R.id.nav_news_video;
            case 8:
                return R.id.nav_sepakbola_video;
            case 9:
                return R.id.nav_home;
            case 10:
                return R.id.nav_nasional;
            case 11:
                return R.id.nav_regional;
            case 12:
                return R.id.nav_megapolitan;
            case 13:
                return R.id.nav_internasional;
            case 14:
                return R.id.nav_ekonomi;
            case 15:
                return R.id.nav_bola;
            case 16:
                return R.id.nav_olahraga;
            case 17:
                return R.id.nav_entertainment;
            case 18:
                return R.id.nav_tekno;
            case 19:
                return R.id.nav_otomotif;
            case 20:
                return R.id.nav_female;
            case 21:
                return R.id.nav_travel;
            case 22:
                return R.id.nav_home;
            case 23:
                return R.id.nav_properti;
            case 24:
                return R.id.nav_edukasi;
            case 25:
                return R.id.nav_sains;
            case 26:
                return R.id.nav_terpopuler;
            case 27:
                return R.id.nav_home;
            case 28:
                return R.id.nav_topikpilihan;
            // There is no case for 29, so that number reaches the default.
            case 30:
                return R.id.nav_favorites;
            // There is no case for 31, so that number also reaches the default.
            case 32:
                return R.id.nav_kolom;
            // The default covers 29, 31 and every number outside 0 to 32, and gives the same item
            // as 0.
            default:
                return R.id.nav_home;
        }
    }

    /**
     * Returns the display name for each category number from 0 to 34; any other number returns
     * "Home", the same text as 0. Names for 0 to 32 round-trip through getCategoryId, but "VIK"
     * (33) and "Settings" (34) have no reverse entry there and come back as 0.
     */
    public static String getCategoryName(int categoryID) {
        switch (categoryID) {
            case 0:
                return "Home";
            case 1:
                return "Berita Pilihan";
            case 2:
                return "Headlines";
            case 3:
                return "Terbaru";
            case 4:
                return "Foto";
            case 5:
                return "Live Streaming Kompas TV";
            case 6:
                return "Video Feature";
            case 7:
                return "Video News";
            case 8:
                return "Video Sports";
            case 9:
                return "News";
            case 10:
                return "Nasional";
            case 11:
                return "Regional";
            case 12:
                return "Megapolitan";
            case 13:
                return "Internasional";
            case 14:
                return "Ekonomi";
            case 15:
                return "Bola";
            case 16:
                return "Olahraga";
            case 17:
                return "Entertainment";
            case 18:
                return "Tekno";
            case 19:
                return "Otomotif";
            case 20:
                return "Female";
            case 21:
                return "Travel";
            case 22:
                return "Health";
            case 23:
                return "Properti";
            case 24:
                return "Edukasi";
            case 25:
                return "Sains";
            case 26:
                return "Terpopuler";
            case 27:
                return "Terkomentari";
            case 28:
                return "Topik Pilihan";
            case 29:
                return "Topik Pilihan Sublist";
            case 30:
                return "Bookmark";
            case 31:
                return "Biz";
            case 32:
                return "Kolom";
            // 33 and 34 exist only in this table; clampCategoryId and getCategoryId both turn them
            // into 0.
            case 33:
                return "VIK";
            case 34:
                return "Settings";
            // Any other number gets the Home name, in line with getNavigationId's default.
            default:
                return "Home";
        }
    }

    /**
     * Reverses getCategoryName for names 0 to 32. It compares the argument case-insensitively with
     * each name in turn and returns the first match, or 0 when none matches. Example: "headlines"
     * returns 2, and "VIK" returns 0. Apart from case, the text must match exactly, so extra
     * spaces do not match, and a null argument throws NullPointerException at the first test.
     * Despite the parameter name, the argument is a name, not a number.
     */
    public static int getCategoryId(String categoryID) {
        if (categoryID.equalsIgnoreCase("Home")) {
            return 0;
        }
        if (categoryID.equalsIgnoreCase("Berita Pilihan")) {
            return 1;
        }
        if (categoryID.equalsIgnoreCase("Headlines")) {
            return 2;
        }
        if (categoryID.equalsIgnoreCase("Terbaru")) {
            return 3;
        }
        if (categoryID.equalsIgnoreCase("Foto")) {
            return 4;
        }
        if (categoryID.equalsIgnoreCase("Live Streaming Kompas TV")) {
            return 5;
        }
        if (categoryID.equalsIgnoreCase("Video Feature")) {
            return 6;
        }
        if (categoryID.equalsIgnoreCase("Video News")) {
            return 7;
        }
        if (categoryID.equalsIgnoreCase("Video Sports")) {
            return 8;
        }
        // This test comes after "Video News", but equalsIgnoreCase compares whole strings, so
        // "Video News" never matches "News" and the order of the tests does not change any result.
        if (categoryID.equalsIgnoreCase("News")) {
            return 9;
        }
        if (categoryID.equalsIgnoreCase("Nasional")) {
            return 10;
        }
        if (categoryID.equalsIgnoreCase("Regional")) {
            return 11;
        }
        if (categoryID.equalsIgnoreCase("Megapolitan")) {
            return 12;
        }
        if (categoryID.equalsIgnoreCase("Internasional")) {
            return 13;
        }
        if (categoryID.equalsIgnoreCase("Ekonomi")) {
            return 14;
        }
        if (categoryID.equalsIgnoreCase("Bola")) {
            return 15;
        }
        if (categoryID.equalsIgnoreCase("Olahraga")) {
            return 16;
        }
        if (categoryID.equalsIgnoreCase("Entertainment")) {
            return 17;
        }
        if (categoryID.equalsIgnoreCase("Tekno")) {
            return 18;
        }
        if (categoryID.equalsIgnoreCase("Otomotif")) {
            return 19;
        }
        if (categoryID.equalsIgnoreCase("Female")) {
            return 20;
        }
        if (categoryID.equalsIgnoreCase("Travel")) {
            return 21;
        }
        if (categoryID.equalsIgnoreCase("Health")) {
            return 22;
        }
        if (categoryID.equalsIgnoreCase("Properti")) {
            return 23;
        }
        if (categoryID.equalsIgnoreCase("Edukasi")) {
            return 24;
        }
        if (categoryID.equalsIgnoreCase("Sains")) {
            return 25;
        }
        if (categoryID.equalsIgnoreCase("Terpopuler")) {
            return 26;
        }
        if (categoryID.equalsIgnoreCase("Terkomentari")) {
            return 27;
        }
        // Both "Topik Pilihan" and "Topik Pilihan Sublist" are compared in full, so the shorter
        // name never captures the longer one.
        if (categoryID.equalsIgnoreCase("Topik Pilihan")) {
            return 28;
        }
        if (categoryID.equalsIgnoreCase("Topik Pilihan Sublist")) {
            return 29;
        }
        if (categoryID.equalsIgnoreCase("Bookmark")) {
            return 30;
        }
        if (categoryID.equalsIgnoreCase("Biz")) {
            return 31;
        }
        if (categoryID.equalsIgnoreCase("Kolom")) {
            return 32;
        }
        // Reached for "VIK", "Settings" and any unknown text. Since 0 is also the Home number,
        // unknown names lead to Home in the other tables.
        return 0;
    }

    /**
     * Returns the generated view id for one slot of a content kind. contentViewId chooses the
     * family (contentText, contentImg, contentVid, contentIframe, captionLayout, imgCredit or
     * infoImg), and order, from 1 to 50, chooses the numbered id, written with two digits.
     * Example: contentImg with order 3 gives R.id.contentImg03, and order 12 gives
     * R.id.contentImg12. An order outside 1 to 50, or a kind that no test accepts, returns 0.
     */
    public static int getContentViewId(String contentViewId, int order) {
        // 0 is the result whenever no family block and case below assigns an id.
        int id = 0;
        // Text family: order n selects the contentText id ending in the two-digit n.
        if (contentViewId == "contentText" ) {
            switch (order) {
                case 1:
                    id = R.id.contentText01;
                    break;
                case 2:
                    id = R.id.contentText02;
                    break;
                case 3:
                    id = R.id.contentText03;
                    break;
                case 4:
                    id = R.id.contentText04;
                    break;
                case 5:
                    id = R.id.contentText05;
                    break;
                case 6:
                    id = R.id.contentText06;
                    break;
                case 7:
                    id = R.id.contentText07;
                    break;
                case 8:
                    id = R.id.contentText08;
                    break;
                // Orders below 10 map to ids with a leading zero, so 9 gives contentText09 and 10
                // below gives contentText10.
                case 9:
                    id = R.id.contentText09;
                    break;
                case 10:
                    id = R.id.contentText10;
                    break;
                case 11:
                    id = R.id.contentText11;
                    break;
                case 12:
                    id = R.id.contentText12;
                    break;
                case 13:
                    id = R.id.contentText13;
                    break;
                case 14:
                    id = R.id.contentText14;
                    break;
                case 15:
                    id = R.id.contentText15;
                    break;
                case 16:
                    id = R.id.contentText16;
                    break;
                case 17:
                    id = R.id.contentText17;
                    break;
                case 18:
                    id = R.id.contentText18;
                    break;
                case 19:
                    id = R.id.contentText19;
                    break;
                case 20:
                    id = R.id.contentText20;
                    break;
                case 21:
                    id = R.id.contentText21;
                    break;
                case 22:
                    id = R.id.contentText22;
                    break;
                case 23:
                    id = R.id.contentText23;
                    break;
                case 24:
                    id = R.id.contentText24;
                    break;
                case 25:
                    id = R.id.contentText25;
                    break;
                case 26:
                    id = R.id.contentText26;
                    break;
                case 27:
                    id = R.id.contentText27;
                    break;
                case 28:
                    id = R.id.contentText28;
                    break;
                case 29:
                    id = R.id.contentText29;
                    break;
                case 30:
                    id = R.id.contentText30;
                    break;
                case 31:
                    id = R.id.contentText31;
                    break;
                case 32:
                    id = R.id.contentText32;
                    break;
                case 33:
                    id = R.id.contentText33;
                    break;
                case 34:
                    id = R.id.contentText34;
                    break;
                case 35:
                    id = R.id.contentText35;
                    break;
                case 36:
                    id = R.id.contentText36;
                    break;
                case 37:
                    id = R.id.contentText37;
                    break;
                case 38:
                    id = R.id.contentText38;
                    break;
                case 39:
                    id = R.id.contentText39;
                    break;
                case 40:
                    id = R.id.contentText40;
                    break;
                case 41:
                    id = R.id.contentText41;
                    break;
                case 42:
                    id = R.id.contentText42;
                    break;
                case 43:
                    id = R.id.contentText43;
                    break;
                case 44:
                    id = R.id.contentText44;
                    break;
                case 45:
                    id = R.id.contentText45;
                    break;
                case 46:
                    id = R.id.contentText46;
                    break;
                case 47:
                    id = R.id.contentText47;
                    break;
                case 48:
                    id = R.id.contentText48;
                    break;
                case 49:
                    id = R.id.contentText49;
                    break;
                // 50 is the highest slot. The switch has no default, so order 0, a negative order
                // or 51 and above leaves id at 0.
                case 50:
                    id = R.id.contentText50;
                    break;
            }
        }
        // Each family is a separate if, not an else-if. Because the kind literals all differ, at
        // most one block assigns id in a call, and the order of the blocks does not matter.
        if (contentViewId == "contentImg" ) {
            switch (order) {
                // Image family: same numbering, with order n selecting contentImg followed by two
                // digits.
                case 1:
                    id = R.id.contentImg01;
                    break;
                case 2:
                    id = R.id.contentImg02;
                    break;
                case 3:
                    id = R.id.contentImg03;
                    break;
                case 4:
                    id = R.id.contentImg04;
                    break;
                case 5:
                    id = R.id.contentImg05;
                    break;
                case 6:
                    id = R.id.contentImg06;
                    break;
                case 7:
                    id = R.id.contentImg07;
                    break;
                case 8:
                    id = R.id.contentImg08;
                    break;
                // Leading-zero ids end at 09; from 10 onward the number is written as it is.
                case 9:
                    id = R.id.contentImg09;
                    break;
                case 10:
                    id = R.id.contentImg10;
                    break;
                case 11:
                    id = R.id.contentImg11;
                    break;
                case 12:
                    id = R.id.contentImg12;
                    break;
                case 13:
                    id = R.id.contentImg13;
                    break;
                case 14:
                    id = R.id.contentImg14;
                    break;
                case 15:
                    id = R.id.contentImg15;
                    break;
                case 16:
                    id = R.id.contentImg16;
                    break;
                case 17:
                    id = R.id.contentImg17;
                    break;
                case 18:
                    id = R.id.contentImg18;
                    break;
                case 19:
                    id = R.id.contentImg19;
                    break;
                case 20:
                    id = R.id.contentImg20;
                    break;
                case 21:
                    id = R.id.contentImg21;
                    break;
                case 22:
                    id = R.id.contentImg22;
                    break;
                case 23:
                    id = R.id.contentImg23;
                    break;
                case 24:
                    id = R.id.contentImg24;
                    break;
                case 25:
                    id = R.id.contentImg25;
                    break;
                case 26:
                    id = R.id.contentImg26;
                    break;
                case 27:
                    id = R.id.contentImg27;
                    break;
                case 28:
                    id = R.id.contentImg28;
                    break;
                case 29:
                    id = R.id.contentImg29;
                    break;
                case 30:
                    id = R.id.contentImg30;
                    break;
                case 31:
                    id = R.id.contentImg31;
                    break;
                case 32:
                    id = R.id.contentImg32;
                    break;
                case 33:
                    id = R.id.contentImg33;
                    break;
                case 34:
                    id = R.id.contentImg34;
                    break;
                case 35:
                    id = R.id.contentImg35;
                    break;
                case 36:
                    id = R.id.contentImg36;
                    break;
                case 37:
                    id = R.id.contentImg37;
                    break;
                case 38:
                    id = R.id.contentImg38;
                    break;
                case 39:
                    id = R.id.contentImg39;
                    break;
                case 40:
                    id = R.id.contentImg40;
                    break;
                case 41:
                    id = R.id.contentImg41;
                    break;
                case 42:
                    id = R.id.contentImg42;
                    break;
                case 43:
                    id = R.id.contentImg43;
                    break;
                case 44:
                    id = R.id.contentImg44;
                    break;
                case 45:
                    id = R.id.contentImg45;
                    break;
                case 46:
                    id = R.id.contentImg46;
                    break;
                case 47:
                    id = R.id.contentImg47;
                    break;
                case 48:
                    id = R.id.contentImg48;
                    break;
                case 49:
                    id = R.id.contentImg49;
                    break;
                // Last image slot; higher orders match no case and leave id unchanged.
                case 50:
                    id = R.id.contentImg50;
                    break;
            }
        }
        // Video family: order n again selects the id whose two-digit suffix equals n.
        if (contentViewId == "contentVid" ) {
            switch (order) {
                case 1:
                    id = R.id.contentVid01;
                    break;
                case 2:
                    id = R.id.contentVid02;
                    break;
                case 3:
                    id = R.id.contentVid03;
                    break;
                case 4:
                    id = R.id.contentVid04;
                    break;
                case 5:
                    id = R.id.contentVid05;
                    break;
                case 6:
                    id = R.id.contentVid06;
                    break;
                case 7:
                    id = R.id.contentVid07;
                    break;
                case 8:
                    id = R.id.contentVid08;
                    break;
                // As in the other families, orders 1 to 9 map to ids padded with a zero.
                case 9:
                    id = R.id.contentVid09;
                    break;
                case 10:
                    id = R.id.contentVid10;
                    break;
                case 11:
                    id = R.id.contentVid11;
                    break;
                case 12:
                    id = R.id.contentVid12;
                    break;
                case 13:
                    id = R.id.contentVid13;
                    break;
                case 14:
                    id = R.id.contentVid14;
                    break;
                case 15:
                    id = R.id.contentVid15;
                    break;
                case 16:
                    id = R.id.contentVid16;
                    break;
                case 17:
                    id = R.id.contentVid17;
                    break;
                case 18:
                    id = R.id.contentVid18;
                    break;
                case 19:
                    id = R.id.contentVid19;
                    break;
                case 20:
                    id = R.id.contentVid20;
                    break;
                case 21:
                    id = R.id.contentVid21;
                    break;
                case 22:
                    id = R.id.contentVid22;
                    break;
                case 23:
                    id = R.id.contentVid23;
                    break;
                case 24:
                    id = R.id.contentVid24;
                    break;
                case 25:
                    id = R.id.contentVid25;
                    break;
                case 26:
                    id = R.id.contentVid26;
                    break;
                case 27:
                    id = R.id.contentVid27;
                    break;
                case 28:
                    id = R.id.contentVid28;
                    break;
                case 29:
                    id = R.id.contentVid29;
                    break;
                case 30:
                    id = R.id.contentVid30;
                    break;
                case 31:
                    id = R.id.contentVid31;
                    break;
                case 32:
                    id = R.id.contentVid32;
                    break;
                case 33:
                    id = R.id.contentVid33;
                    break;
                case 34:
                    id = R.id.contentVid34;
                    break;
                case 35:
                    id = R.id.contentVid35;
                    break;
                case 36:
                    id = R.id.contentVid36;
                    break;
                case 37:
                    id = R.id.contentVid37;
                    break;
                case 38:
                    id = R.id.contentVid38;
                    break;
                case 39:
                    id = R.id.contentVid39;
                    break;
                case 40:
                    id = R.id.contentVid40;
                    break;
                case 41:
                    id = R.id.contentVid41;
                    break;
                case 42:
                    id = R.id.contentVid42;
                    break;
                case 43:
                    id = R.id.contentVid43;
                    break;
                case 44:
                    id = R.id.contentVid44;
                    break;
                case 45:
                    id = R.id.contentVid45;
                    break;
                case 46:
                    id = R.id.contentVid46;
                    break;
                case 47:
                    id = R.id.contentVid47;
                    break;
                case 48:
                    id = R.id.contentVid48;
                    break;
                case 49:
                    id = R.id.contentVid49;
                    break;
                // Last video slot; there is no default, so other orders fall through with id
                // unchanged.
                case 50:
                    id = R.id.contentVid50;
                    break;
            }
        }
        // Iframe family: numbering from 1 to 50, as in the families above.
        if (contentViewId == "contentIframe" ) {
            switch (order) {
                case 1:
                    id = R.id.contentIframe01;
                    break;
                case 2:
                    id = R.id.contentIframe02;
                    break;
                case 3:
                    id = R.id.contentIframe03;
                    break;
                case 4:
                    id = R.id.contentIframe04;
                    break;
                case 5:
                    id = R.id.contentIframe05;
                    break;
                case 6:
                    id = R.id.contentIframe06;
                    break;
                case 7:
                    id = R.id.contentIframe07;
                    break;
                case 8:
                    id = R.id.contentIframe08;
                    break;
                // Ids for single-digit orders carry a leading zero, for example contentIframe09.
                case 9:
                    id = R.id.contentIframe09;
                    break;
                case 10:
                    id = R.id.contentIframe10;
                    break;
                case 11:
                    id = R.id.contentIframe11;
                    break;
                case 12:
                    id = R.id.contentIframe12;
                    break;
                case 13:
                    id = R.id.contentIframe13;
                    break;
                case 14:
                    id = R.id.contentIframe14;
                    break;
                case 15:
                    id = R.id.contentIframe15;
                    break;
                case 16:
                    id = R.id.contentIframe16;
                    break;
                case 17:
                    id = R.id.contentIframe17;
                    break;
                case 18:
                    id = R.id.contentIframe18;
                    break;
                case 19:
                    id = R.id.contentIframe19;
                    break;
                case 20:
                    id = R.id.contentIframe20;
                    break;
                case 21:
                    id = R.id.contentIframe21;
                    break;
                case 22:
                    id = R.id.contentIframe22;
                    break;
                case 23:
                    id = R.id.contentIframe23;
                    break;
                case 24:
                    id = R.id.contentIframe24;
                    break;
                case 25:
                    id = R.id.contentIframe25;
                    break;
                case 26:
                    id = R.id.contentIframe26;
                    break;
                case 27:
                    id = R.id.contentIframe27;
                    break;
                case 28:
                    id = R.id.contentIframe28;
                    break;
                case 29:
                    id = R.id.contentIframe29;
                    break;
                case 30:
                    id = R.id.contentIframe30;
                    break;
                case 31:
                    id = R.id.contentIframe31;
                    break;
                case 32:
                    id = R.id.contentIframe32;
                    break;
                case 33:
                    id = R.id.contentIframe33;
                    break;
                case 34:
                    id = R.id.contentIframe34;
                    break;
                case 35:
                    id = R.id.contentIframe35;
                    break;
                case 36:
                    id = R.id.contentIframe36;
                    break;
                case 37:
                    id = R.id.contentIframe37;
                    break;
                case 38:
                    id = R.id.contentIframe38;
                    break;
                case 39:
                    id = R.id.contentIframe39;
                    break;
                case 40:
                    id = R.id.contentIframe40;
                    break;
                case 41:
                    id = R.id.contentIframe41;
                    break;
                case 42:
                    id = R.id.contentIframe42;
                    break;
                case 43:
                    id = R.id.contentIframe43;
                    break;
                case 44:
                    id = R.id.contentIframe44;
                    break;
                case 45:
                    id = R.id.contentIframe45;
                    break;
                case 46:
                    id = R.id.contentIframe46;
                    break;
                case 47:
                    id = R.id.contentIframe47;
                    break;
                case 48:
                    id = R.id.contentIframe48;
                    break;
                case 49:
                    id = R.id.contentIframe49;
                    break;
                // Last iframe slot; any order past 50 matches nothing here.
                case 50:
                    id = R.id.contentIframe50;
                    break;
            }
        }
        // Caption layout family: order n selects captionLayout with a two-digit n.
        if (contentViewId == "captionLayout" ) {
            switch (order) {
                case 1:
                    id = R.id.captionLayout01;
                    break;
                case 2:
                    id = R.id.captionLayout02;
                    break;
                case 3:
                    id = R.id.captionLayout03;
                    break;
                case 4:
                    id = R.id.captionLayout04;
                    break;
                case 5:
                    id = R.id.captionLayout05;
                    break;
                case 6:
                    id = R.id.captionLayout06;
                    break;
                case 7:
                    id = R.id.captionLayout07;
                    break;
                case 8:
                    id = R.id.captionLayout08;
                    break;
                // Single-digit orders are zero-padded here as well, so 9 gives captionLayout09.
                case 9:
                    id = R.id.captionLayout09;
                    break;
                case 10:
                    id = R.id.captionLayout10;
                    break;
                case 11:
                    id = R.id.captionLayout11;
                    break;
                case 12:
                    id = R.id.captionLayout12;
                    break;
                case 13:
                    id = R.id.captionLayout13;
                    break;
                case 14:
                    id = R.id.captionLayout14;
                    break;
                case 15:
                    id = R.id.captionLayout15;
                    break;
                case 16:
                    id = R.id.captionLayout16;
                    break;
                case 17:
                    id = R.id.captionLayout17;
                    break;
                case 18:
                    id = R.id.captionLayout18;
                    break;
                case 19:
                    id = R.id.captionLayout19;
                    break;
                case 20:
                    id = R.id.captionLayout20;
                    break;
                case 21:
                    id = R.id.captionLayout21;
                    break;
                case 22:
                    id = R.id.captionLayout22;
                    break;
                case 23:
                    id = R.id.captionLayout23;
                    break;
                case 24:
                    id = R.id.captionLayout24;
                    break;
                case 25:
                    id = R.id.captionLayout25;
                    break;
                case 26:
                    id = R.id.captionLayout26;
                    break;
                case 27:
                    id = R.id.captionLayout27;
                    break;
                case 28:
                    id = R.id.captionLayout28;
                    break;
                case 29:
                    id = R.id.captionLayout29;
                    break;
                case 30:
                    id = R.id.captionLayout30;
                    break;
                case 31:
                    id = R.id.captionLayout31;
                    break;
                case 32:
                    id = R.id.captionLayout32;
                    break;
                case 33:
                    id = R.id.captionLayout33;
                    break;
                case 34:
                    id = R.id.captionLayout34;
                    break;
                case 35:
                    id = R.id.captionLayout35;
                    break;
                case 36:
                    id = R.id.captionLayout36;
                    break;
                case 37:
                    id = R.id.captionLayout37;
                    break;
                case 38:
                    id = R.id.captionLayout38;
                    break;
                case 39:
                    id = R.id.captionLayout39;
                    break;
                case 40:
                    id = R.id.captionLayout40;
                    break;
                case 41:
                    id = R.id.captionLayout41;
                    break;
                case 42:
                    id = R.id.captionLayout42;
                    break;
                case 43:
                    id = R.id.captionLayout43;
                    break;
                case 44:
                    id = R.id.captionLayout44;
                    break;
                case 45:
                    id = R.id.captionLayout45;
                    break;
                case 46:
                    id = R.id.captionLayout46;
                    break;
                case 47:
                    id = R.id.captionLayout47;
                    break;
                case 48:
                    id = R.id.captionLayout48;
                    break;
                case 49:
                    id = R.id.captionLayout49;
                    break;
                // Last caption slot; orders outside 1 to 50 leave id at 0.
                case 50:
                    id = R.id.captionLayout50;
                    break;
            }
        }
        // Image credit family: the same 1-to-50 numbering, with ids ending in a two-digit order.
        if (contentViewId == "imgCredit" ) {
            switch (order) {
                case 1:
                    id = R.id.imgCredit01;
                    break;
                case 2:
                    id = R.id.imgCredit02;
                    break;
                case 3:
                    id = R.id.imgCredit03;
                    break;
                case 4:
                    id = R.id.imgCredit04;
                    break;
                case 5:
                    id = R.id.imgCredit05;
                    break;
                case 6:
                    id = R.id.imgCredit06;
                    break;
                case 7:
                    id = R.id.imgCredit07;
                    break;
                case 8:
                    id = R.id.imgCredit08;
                    break;
                // Orders 1 to 9 map to imgCredit01 through imgCredit09.
                case 9:
                    id = R.id.imgCredit09;
                    break;
                case 10:
                    id = R.id.imgCredit10;
                    break;
                case 11:
                    id = R.id.imgCredit11;
                    break;
                case 12:
                    id = R.id.imgCredit12;
                    break;
                case 13:
                    id = R.id.imgCredit13;
                    break;
                case 14:
                    id = R.id.imgCredit14;
                    break;
                case 15:
                    id = R.id.imgCredit15;
                    break;
                case 16:
                    id = R.id.imgCredit16;
                    break;
                case 17:
                    id = R.id.imgCredit17;
                    break;
                case 18:
                    id = R.id.imgCredit18;
                    break;
                case 19:
                    id = R.id.imgCredit19;
                    break;
                case 20:
                    id = R.id.imgCredit20;
                    break;
                case 21:
                    id = R.id.imgCredit21;
                    break;
                case 22:
                    id = R.id.imgCredit22;
                    break;
                case 23:
                    id = R.id.imgCredit23;
                    break;
                case 24:
                    id = R.id.imgCredit24;
                    break;
                case 25:
                    id = R.id.imgCredit25;
                    break;
                case 26:
                    id = R.id.imgCredit26;
                    break;
                case 27:
                    id = R.id.imgCredit27;
                    break;
                case 28:
                    id = R.id.imgCredit28;
                    break;
                case 29:
                    id = R.id.imgCredit29;
                    break;
                case 30:
                    id = R.id.imgCredit30;
                    break;
                case 31:
                    id = R.id.imgCredit31;
                    break;
                case 32:
                    id = R.id.imgCredit32;
                    break;
                case 33:
                    id = R.id.imgCredit33;
                    break;
                case 34:
                    id = R.id.imgCredit34;
                    break;
                case 35:
                    id = R.id.imgCredit35;
                    break;
                case 36:
                    id = R.id.imgCredit36;
                    break;
                case 37:
                    id = R.id.imgCredit37;
                    break;
                case 38:
                    id = R.id.imgCredit38;
                    break;
                case 39:
                    id = R.id.imgCredit39;
                    break;
                case 40:
                    id = R.id.imgCredit40;
                    break;
                case 41:
                    id = R.id.imgCredit41;
                    break;
                case 42:
                    id = R.id.imgCredit42;
                    break;
                case 43:
                    id = R.id.imgCredit43;
                    break;
                case 44:
                    id = R.id.imgCredit44;
                    break;
                case 45:
                    id = R.id.imgCredit45;
                    break;
                case 46:
                    id = R.id.imgCredit46;
                    break;
                case 47:
                    id = R.id.imgCredit47;
                    break;
                case 48:
                    id = R.id.imgCredit48;
                    break;
                case 49:
                    id = R.id.imgCredit49;
                    break;
                // Last credit slot; no default case follows.
                case 50:
                    id = R.id.imgCredit50;
                    break;
            }
        }
        // Info image family, the last of the seven; it also numbers from 1 to 50.
        if (contentViewId == "infoImg" ) {
            switch (order) {
                case 1:
                    id = R.id.infoImg01;
                    break;
                case 2:
                    id = R.id.infoImg02;
                    break;
                case 3:
                    id = R.id.infoImg03;
                    break;
                case 4:
                    id = R.id.infoImg04;
                    break;
                case 5:
                    id = R.id.infoImg05;
                    break;
                case 6:
                    id = R.id.infoImg06;
                    break;
                case 7:
                    id = R.id.infoImg07;
                    break;
                case 8:
                    id = R.id.infoImg08;
                    break;
                // Zero padding applies here too, so order 9 gives infoImg09.
                case 9:
                    id = R.id.infoImg09;
                    break;
                case 10:
                    id = R.id.infoImg10;
                    break;
                case 11:
                    id = R.id.infoImg11;
                    break;
                case 12:
                    id = R.id.infoImg12;
                    break;
                case 13:
                    id = R.id.infoImg13;
                    break;
                case 14:
                    id = R.id.infoImg14;
                    break;
                case 15:
                    id = R.id.infoImg15;
                    break;
                case 16:
                    id = R.id.infoImg16;
                    break;
                case 17:
                    id = R.id.infoImg17;
                    break;
                case 18:
                    id = R.id.infoImg18;
                    break;
                case 19:
                    id = R.id.infoImg19;
                    break;
                case 20:
                    id = R.id.infoImg20;
                    break;
                case 21:
                    id = R.id.infoImg21;
                    break;
                case 22:
                    id = R.id.infoImg22;
                    break;
                case 23:
                    id = R.id.infoImg23;
                    break;
                case 24:
                    id = R.id.infoImg24;
                    break;
                case 25:
                    id = R.id.infoImg25;
                    break;
                case 26:
                    id = R.id.infoImg26;
                    break;
                case 27:
                    id = R.id.infoImg27;
                    break;
                case 28:
                    id = R.id.infoImg28;
                    break;
                case 29:
                    id = R.id.infoImg29;
                    break;
                case 30:
                    id = R.id.infoImg30;
                    break;
                case 31:
                    id = R.id.infoImg31;
                    break;
                case 32:
                    id = R.id.infoImg32;
                    break;
                case 33:
                    id = R.id.infoImg33;
                    break;
                case 34:
                    id = R.id.infoImg34;
                    break;
                case 35:
                    id = R.id.infoImg35;
                    break;
                case 36:
                    id = R.id.infoImg36;
                    break;
                case 37:
                    id = R.id.infoImg37;
                    break;
                case 38:
                    id = R.id.infoImg38;
                    break;
                case 39:
                    id = R.id.infoImg39;
                    break;
                case 40:
                    id = R.id.infoImg40;
                    break;
                case 41:
                    id = R.id.infoImg41;
                    break;
                case 42:
                    id = R.id.infoImg42;
                    break;
                case 43:
                    id = R.id.infoImg43;
                    break;
                case 44:
                    id = R.id.infoImg44;
                    break;
                case 45:
                    id = R.id.infoImg45;
                    break;
                case 46:
                    id = R.id.infoImg46;
                    break;
                case 47:
                    id = R.id.infoImg47;
                    break;
                case 48:
                    id = R.id.infoImg48;
                    break;
                case 49:
                    id = R.id.infoImg49;
                    break;
                // Last info image slot; higher orders leave id unchanged.
                case 50:
                    id = R.id.infoImg50;
                    break;
            }
        }
        // Returns the id set by the one matching block, or 0 when the kind or the order matched
        // nothing, so callers can test for 0 before using the result.
        return id;
    }
}
