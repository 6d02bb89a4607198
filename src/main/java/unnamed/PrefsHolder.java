/*
 * Pairs a SharedPreferences instance, which the getClass check requires to be non-null, with a set
 * of keys.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsHolder {
    public final SharedPreferences preferences;
    public final Set keys;

    public PrefsHolder(SharedPreferences preferences, Set keys) {
        preferences.getClass();
        this.preferences = preferences;
        this.keys = keys;
    }
}
