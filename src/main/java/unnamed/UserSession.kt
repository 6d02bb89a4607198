package unnamed

/**
 * The signed-in reader's session, as the episode screen asks it.
 */
object UserSession {

    /** Whether the reader's subscription is active (the stored subscription status). */
    fun hasActiveSubscription(): Boolean = AppPreferences.isSubscribed
}
