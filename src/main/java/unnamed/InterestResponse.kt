/*
 * Gson-mapped response that toInterest converts to an Interest. A null title yields null, and
 * values whose toValue returns null are dropped.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InterestResponse(
    @SerializedName("title") var title: String?,
    @SerializedName("value") private var value: List<ValueDto>?
) {
    fun toInterest(): Interest? {
        val interest = this.title ?: return null
        return Interest(interest, ArrayList<Any>(value.orEmpty().mapNotNull { it.toValue() }))
    }
}
