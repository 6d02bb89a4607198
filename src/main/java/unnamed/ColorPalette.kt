package unnamed

/**
 * Background colours for avatars without a photo, picked by list position.
 */
val COLOR_PALETTE = listOf("#9e2a2b", "#0077b6", "#38a3a5", "#ef476f", "#52489c", "#d8572a", "#40916c")
