package unnamed

/**
 * The window insets of one type (a WindowInsetsCompat.Type mask), under a name.
 */
class TypedInsets(val type: Int, val name: String)
