package unnamed

/**
 * States of the onboarding notification page's button: offered, sending the token, subscribed,
 * failed.
 */
enum class NotificationState {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED
}
