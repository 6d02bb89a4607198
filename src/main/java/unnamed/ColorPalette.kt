package unnamed

/**
 * Background colours for avatars without a photo, picked by list position.
 */
val COLOR_PALETTE = listOf("#9e2a2b", "#0077b6", "#38a3a5", "#ef476f", "#52489c", "#d8572a", "#40916c")

/**
 * Compose's text of a colour given as its packed value ("Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)"),
 * for Java callers, which can't name a value class's members.
 */
fun describeColor(value: Long): String = androidx.compose.ui.graphics.Color(value.toULong()).toString()
