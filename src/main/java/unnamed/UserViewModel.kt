package unnamed

import androidx.lifecycle.ViewModel

/**
 * The signed-in user's state shared by the login and profile screens through the activity's
 * store. The login screen only holds it; no member is called yet.
 */
class UserViewModel : ViewModel()
