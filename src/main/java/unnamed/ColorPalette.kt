package unnamed

/**
 * Compose's text of a colour given as its packed value ("Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)"),
 * for Java callers, which can't name a value class's members.
 */
fun describeColor(value: Long): String = androidx.compose.ui.graphics.Color(value.toULong()).toString()
