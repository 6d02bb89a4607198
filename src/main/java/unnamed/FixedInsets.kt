package unnamed

/**
 * Insets that keep the values they were given, under a name.
 */
class FixedInsets(val value: EdgeInsets, val name: String)
