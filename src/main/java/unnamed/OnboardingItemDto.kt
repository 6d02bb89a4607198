package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One onboarding page as served under "result". Any field may be missing.
 */
data class OnboardingItemDto(
    @SerializedName("title") val title: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("is_upcoming") val isUpcoming: Boolean?
)
