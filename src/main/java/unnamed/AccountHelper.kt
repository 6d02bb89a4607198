package unnamed

import android.content.Context

/**
 * Holds the context the login screen signs in with; the screen builds one in onCreate.
 */
class AccountHelper(val context: Context)
