package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's preferences DataStore ("appDataStore"), one per process, where the notification center
 * keeps its newUnreadNotification flag for the screens' toolbars.
 */
val Context.appDataStore: DataStore<Preferences> by preferencesDataStore("appDataStore")
