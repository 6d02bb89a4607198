/*
 * Holds a Gson-mapped filter response and converts its service entries into filters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderHistoryFilterResponse(
  @SerializedName("status") private val status: Boolean,
  @SerializedName("data") private val data: List<Services>
) {
  /**
   * The output keeps the input order, is presized to the list, and is empty for empty data.
   */
  fun toFilters(): ArrayList<OrderHistoryFilter> = data.mapTo(ArrayList(data.size)) {
    OrderHistoryFilter(
      it.id,
      it.code,
      it.title,
      it.icon,
      it.iconDarkMode,
      it.status
    )
  }
}
