package unnamed

/**
 * One onboarding page with every field filled (see OnboardingResponse.toModels).
 */
data class OnboardingItem(
    val title: String,
    val duration: String,
    val description: String,
    val isUpcoming: Boolean,
    /** The page this item is for ("welcome", ...) and its closing/opening images, as the pages read them. */
    val key: String = "",
    val outImageUrl: String = "",
    val inImageUrl: String = ""
)
