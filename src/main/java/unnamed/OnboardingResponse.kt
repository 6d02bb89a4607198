/*
 * Gson-mapped response whose result list becomes OnboardingItem models. A missing title, duration
 * or description becomes an empty string, and a missing isUpcoming becomes false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OnboardingResponse(
    @SerializedName("result")
    private val data: List<OnboardingItemDto>
) {
    fun toModels(): ArrayList<OnboardingItem> {
        return data.mapTo(ArrayList(data.size)) { item ->
            OnboardingItem(
                title = item.title ?: "",
                duration = item.duration ?: "",
                description = item.description ?: "",
                isUpcoming = item.isUpcoming ?: false
            )
        }
    }
}
