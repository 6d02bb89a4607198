/*
 * Maps a preferences name to SharedPreferences. It opens a secure store named "secure_"+name and,
 * while that store is empty, copies in values from the plain store or from a legacy encrypted
 * store. If the secure store cannot be opened it falls back to the plain store, and if that also
 * fails it returns null. Each failure is reported to the app logger rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Function;

public final class SharedPreferencesProvider implements Function {
    public final Context context;
    
    public SharedPreferencesProvider(final PreferencesProvider preferencesProvider, final Context context) {
        super();
        this.context = context;
    }
    
    @Override
    public final Object apply(final Object o) {
        final Context context = this.context;
        final String s = (String)o;
        SharedPreferences preferences = null;
        SharedPreferences encryptedSharedPreferences;
        try {
            // For example, the name "user" gives the secure store "secure_user".
            final String string = "secure_" + s;
            encryptedSharedPreferences = new SecureSharedPreferences(context.getSharedPreferences(string, 0), string);
        }
        catch (final Exception ex) {
            AppInitializer.logger.report(ex);
            try {
                encryptedSharedPreferences = context.getSharedPreferences(s, 0);
            }
            catch (final Exception ex2) {
                AppInitializer.logger.report(ex2);
                encryptedSharedPreferences = null;
            }
        }
        if (encryptedSharedPreferences != null) {
            // Migrates existing values into the secure store when it is still empty
            if (PreferencesProvider.isEmpty(encryptedSharedPreferences)) {
                try {
                    final String string2 = "encrypted_" + s;
                    try {
                        preferences = context.getSharedPreferences(s, 0);
                    }
                    catch (final Exception ex3) {
                        AppInitializer.logger.report(ex3);
                    }
                    // Plain-store entries come first; for example, "user" is copied into
                    // "secure_user". Only when the plain store is empty is the legacy
                    // "encrypted_"+name store migrated, and that happens only if it holds entries.
                    if (!PreferencesProvider.isEmpty(preferences)) {
                        PreferencesProvider.copyAll(preferences, encryptedSharedPreferences);
                    }
                    else if (context == null || !context.getSharedPreferences(string2, 0).getAll().isEmpty()) {
                        PreferencesProvider.copyAll(PreferencesProvider.openLegacy(context, s), encryptedSharedPreferences);
                        try {
                            // The legacy store is emptied after its values are copied; a failure
                            // here is only logged.
                            context.getSharedPreferences(string2, 0).edit().clear().apply();
                        }
                        catch (final Exception ex4) {
                            AppInitializer.logger.report(ex4);
                        }
                    }
                }
                catch (final Exception ex5) {
                    AppInitializer.logger.report(ex5);
                }
            }
            // The opened store is returned whether or not migration succeeded.
            preferences = encryptedSharedPreferences;
        }
        return preferences;
    }
}
