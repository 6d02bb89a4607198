package unnamed

/**
 * One onboarding page with every field filled (see OnboardingResponse.toModels).
 */
data class OnboardingItem(
    val title: String,
    val duration: String,
    val description: String,
    val isUpcoming: Boolean
)
