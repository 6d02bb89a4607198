package unnamed

/**
 * A screen the user has opened, as the main activity logs it.
 */
class ScreenEvent(val name: String)
