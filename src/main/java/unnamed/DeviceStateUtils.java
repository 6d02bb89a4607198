package unnamed;

import android.os.PowerManager;

import java.util.Locale;

public abstract class DeviceStateUtils {

    /**
     * @param powerManager PowerManager object
     * @return true if power save mode is enabled
     */
    public static boolean isPowerSaveEnabled(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    /**
     * @param locale Locale object
     * @return language tag of the locale
     */
    public static String languageTagOf(Locale locale) {
        // Locale.US gives "en-US"; a null locale throws NullPointerException.
        return locale.toLanguageTag();
    }
}
