package unnamed

/** Whether the reader has turned the app's notifications off (the "notification" setting the push code reads). */
fun areNotificationsDisabled(): Boolean = !AppPreferences.isNotificationEnabled
